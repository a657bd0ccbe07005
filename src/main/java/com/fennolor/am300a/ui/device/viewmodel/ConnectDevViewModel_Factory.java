/*
 * Supplies ConnectDevViewModel to Dagger through one shared factory that holds no state. Each
 * get() call builds a new view model, because the view model's constructor takes no dependencies.
 */
package com.fennolor.am300a.ui.device.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // The holder defers building the shared factory until create() first touches it, and relies on
  // JVM class initialization to make that thread-safe.
  private static final class InstanceHolder {
    private static final ConnectDevViewModel_Factory INSTANCE = new ConnectDevViewModel_Factory();
  }
}
