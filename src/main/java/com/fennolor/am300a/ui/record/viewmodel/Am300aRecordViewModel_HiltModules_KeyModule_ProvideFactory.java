/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. There is one shared instance, and its
 * get() delegates to the static provide() for the record view model's key.
 */
package com.fennolor.am300a.ui.record.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the @Provides method returns null, so callers never receive
  // a null key.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(Am300aRecordViewModel_HiltModules.KeyModule.provide());
  }

  // The holder builds the shared instance lazily, the first time create() runs.
  private static final class InstanceHolder {
    private static final Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Am300aRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
