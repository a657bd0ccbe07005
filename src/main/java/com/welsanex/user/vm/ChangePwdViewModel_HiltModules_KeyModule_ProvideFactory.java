/*
 * Turns KeyModule.provide() into a singleton Factory<String>, so a component can obtain the
 * ChangePwdViewModel key without creating new factories.
 */
package com.welsanex.user.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePwdViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is set on first access to InstanceHolder, which gives lazy, thread-safe creation
  // through class initialization.
  private static final class InstanceHolder {
    private static final ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
