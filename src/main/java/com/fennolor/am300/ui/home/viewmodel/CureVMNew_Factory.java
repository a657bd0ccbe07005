/*
 * Builds CureVMNew objects for Dagger; with no dependencies, each get() call constructs a fresh
 * one through newInstance().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

public final class CureVMNew_Factory implements Factory<CureVMNew> {
  @Override
  public CureVMNew get() {
    return newInstance();
  }

  public static CureVMNew_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CureVMNew newInstance() {
    return new CureVMNew();
  }

  /**
   * Lazy holder: the JVM creates this shared, stateless factory on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CureVMNew_Factory INSTANCE = new CureVMNew_Factory();
  }
}
