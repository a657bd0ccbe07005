/*
 * Dagger factory for KeyModule's key string. Both get and the static provide call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which fails on a null.
 * create returns one lazily built shared instance.
 */
package com.welsanex.upgrade.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
