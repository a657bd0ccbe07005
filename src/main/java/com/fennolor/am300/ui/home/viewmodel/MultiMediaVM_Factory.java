/*
 * Builds MultiMediaVM objects for Dagger; with no dependencies, each get() call constructs a fresh
 * one through newInstance().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

public final class MultiMediaVM_Factory implements Factory<MultiMediaVM> {
  @Override
  public MultiMediaVM get() {
    return newInstance();
  }

  public static MultiMediaVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiMediaVM newInstance() {
    return new MultiMediaVM();
  }

  /**
   * Lazy holder: the JVM creates this shared, stateless factory on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MultiMediaVM_Factory INSTANCE = new MultiMediaVM_Factory();
  }
}
