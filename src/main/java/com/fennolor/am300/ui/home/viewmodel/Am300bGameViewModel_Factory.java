/*
 * Builds Am300bGameViewModel objects for Dagger; the view model takes no dependencies, so each
 * get() call constructs a fresh one through newInstance().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

public final class Am300bGameViewModel_Factory implements Factory<Am300bGameViewModel> {
  @Override
  public Am300bGameViewModel get() {
    return newInstance();
  }

  public static Am300bGameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Am300bGameViewModel newInstance() {
    return new Am300bGameViewModel();
  }

  /**
   * Lazy holder: the JVM creates this one shared, stateless factory on the first create() call.
   */
  private static final class InstanceHolder {
    private static final Am300bGameViewModel_Factory INSTANCE = new Am300bGameViewModel_Factory();
  }
}
