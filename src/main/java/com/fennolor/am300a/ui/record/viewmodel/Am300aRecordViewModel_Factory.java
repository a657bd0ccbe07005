/*
 * Supplies Am300aRecordViewModel to Dagger through one shared factory that holds no state. Each
 * get() call builds a new view model, because its constructor takes no dependencies.
 */
package com.fennolor.am300a.ui.record.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Am300aRecordViewModel_Factory implements Factory<Am300aRecordViewModel> {
  @Override
  public Am300aRecordViewModel get() {
    return newInstance();
  }

  public static Am300aRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Am300aRecordViewModel newInstance() {
    return new Am300aRecordViewModel();
  }

  // The holder defers building the shared factory until create() first touches it, and relies on
  // JVM class initialization to make that thread-safe.
  private static final class InstanceHolder {
    private static final Am300aRecordViewModel_Factory INSTANCE = new Am300aRecordViewModel_Factory();
  }
}
