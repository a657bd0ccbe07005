/*
 * Builds ConnectDevViewModel objects for Dagger; the view model takes no dependencies, so each
 * get() call constructs a fresh one through newInstance().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

public final class ConnectDevViewModel_Factory implements Factory<ConnectDevViewModel> {
  @Override
  public ConnectDevViewModel get() {
    return newInstance();
  }

  public static ConnectDevViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectDevViewModel newInstance() {
    return new ConnectDevViewModel();
  }

  /**
   * Lazy holder: the JVM creates this one shared, stateless factory on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ConnectDevViewModel_Factory INSTANCE = new ConnectDevViewModel_Factory();
  }
}
