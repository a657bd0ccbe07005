/*
 * Exposes the class-name string from KeyModule to Dagger as a Factory: get and provide both return
 * it after Dagger's non-null check, and create returns one shared factory.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TriggerCureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first runs, so the shared factory is built lazily,
   * once.
   */
  private static final class InstanceHolder {
    private static final TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TriggerCureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
