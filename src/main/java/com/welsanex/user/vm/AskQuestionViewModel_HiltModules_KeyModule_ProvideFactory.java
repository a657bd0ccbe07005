/*
 * Supplies the AskQuestionViewModel key string to Dagger as a Factory<String>. Since it keeps no
 * state, create() always returns one shared instance.
 */
package com.welsanex.user.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so callers can rely on a non-null
    // key.
    return Preconditions.checkNotNullFromProvides(AskQuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
