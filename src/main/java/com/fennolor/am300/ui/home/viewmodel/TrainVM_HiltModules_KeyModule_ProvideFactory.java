/*
 * Wraps KeyModule.provide as a Dagger Factory of String, served from one lazily created shared
 * instance. get() returns the TrainVM key through the static provide().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrainVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TrainVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
