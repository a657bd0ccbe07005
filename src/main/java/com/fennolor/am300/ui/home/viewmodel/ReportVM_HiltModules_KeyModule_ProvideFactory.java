/*
 * Wraps KeyModule.provide as a Dagger Factory of String. One shared instance serves every create()
 * call, and get() returns the ReportVM key through the static provide().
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
public final class ReportVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method becomes a NullPointerException here instead of a null set
    // entry.
    return Preconditions.checkNotNullFromProvides(ReportVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportVM_HiltModules_KeyModule_ProvideFactory();
  }
}
