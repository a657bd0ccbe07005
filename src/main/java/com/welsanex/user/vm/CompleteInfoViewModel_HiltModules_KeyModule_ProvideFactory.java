/*
 * Adapts KeyModule.provide() for CompleteInfoViewModel into a Factory<String>. It holds no state,
 * so create() always returns one shared instance, and get() delegates to provide().
 */
package com.welsanex.user.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if the key comes back null.
    return Preconditions.checkNotNullFromProvides(CompleteInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
