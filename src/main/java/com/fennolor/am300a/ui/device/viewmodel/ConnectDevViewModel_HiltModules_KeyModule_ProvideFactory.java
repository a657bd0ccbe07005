/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. There is one shared instance, and its
 * get() delegates to the static provide().
 */
package com.fennolor.am300a.ui.device.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the @Provides method returns null, so callers never receive
  // a null key.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectDevViewModel_HiltModules.KeyModule.provide());
  }

  // The holder builds the shared instance lazily, the first time create() runs.
  private static final class InstanceHolder {
    private static final ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectDevViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
