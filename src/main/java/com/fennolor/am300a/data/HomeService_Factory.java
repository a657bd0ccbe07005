/*
 * Dagger factory for HomeService: get and newInstance build a new HomeService on every call, while
 * create returns one shared factory held in a lazily loaded holder class.
 */
package com.fennolor.am300a.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeService_Factory implements Factory<HomeService> {
  @Override
  public HomeService get() {
    return newInstance();
  }

  public static HomeService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeService newInstance() {
    return new HomeService();
  }

  private static final class InstanceHolder {
    private static final HomeService_Factory INSTANCE = new HomeService_Factory();
  }
}
