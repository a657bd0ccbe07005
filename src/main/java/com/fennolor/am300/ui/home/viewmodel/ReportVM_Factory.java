/*
 * Dagger Factory that builds ReportVM with no arguments. create() always returns the same shared
 * factory, while each get() or newInstance() call makes a fresh ReportVM.
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReportVM_Factory implements Factory<ReportVM> {
  @Override
  public ReportVM get() {
    return newInstance();
  }

  public static ReportVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportVM newInstance() {
    return new ReportVM();
  }

  private static final class InstanceHolder {
    private static final ReportVM_Factory INSTANCE = new ReportVM_Factory();
  }
}
