/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * that key after Preconditions.checkNotNullFromProvides rejects a null result.
 */
package com.fennolor.am300.ui.record.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TreatmentReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class on the first create call, so every caller shares one
   * lazily built factory.
   */
  private static final class InstanceHolder {
    private static final TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreatmentReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
