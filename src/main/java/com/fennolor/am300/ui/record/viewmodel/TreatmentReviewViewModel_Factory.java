/*
 * Builds TreatmentReviewViewModel instances for Dagger without dependencies. Each get call goes
 * through newInstance and yields a new view model, while create returns one shared factory held in
 * a lazily initialized nested class.
 */
package com.fennolor.am300.ui.record.viewmodel;

import dagger.internal.Factory;

public final class TreatmentReviewViewModel_Factory implements Factory<TreatmentReviewViewModel> {
  @Override
  public TreatmentReviewViewModel get() {
    return newInstance();
  }

  public static TreatmentReviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreatmentReviewViewModel newInstance() {
    return new TreatmentReviewViewModel();
  }

  private static final class InstanceHolder {
    private static final TreatmentReviewViewModel_Factory INSTANCE = new TreatmentReviewViewModel_Factory();
  }
}
