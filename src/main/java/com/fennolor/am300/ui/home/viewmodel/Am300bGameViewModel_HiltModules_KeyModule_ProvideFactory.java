/*
 * Exposes the class-name string from KeyModule as a Dagger Factory; one shared instance serves all
 * callers because the string never changes.
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which keeps null out of
    // the multibound string set.
    return Preconditions.checkNotNullFromProvides(Am300bGameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Am300bGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
