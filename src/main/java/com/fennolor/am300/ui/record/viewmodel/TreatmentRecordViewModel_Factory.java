/*
 * Builds TreatmentRecordViewModel instances for Dagger without dependencies. Each get call goes
 * through newInstance and yields a new view model, while create returns one shared factory held in
 * a lazily initialized nested class.
 */
package com.fennolor.am300.ui.record.viewmodel;

import dagger.internal.Factory;

public final class TreatmentRecordViewModel_Factory implements Factory<TreatmentRecordViewModel> {
  @Override
  public TreatmentRecordViewModel get() {
    return newInstance();
  }

  public static TreatmentRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreatmentRecordViewModel newInstance() {
    return new TreatmentRecordViewModel();
  }

  private static final class InstanceHolder {
    private static final TreatmentRecordViewModel_Factory INSTANCE = new TreatmentRecordViewModel_Factory();
  }
}
