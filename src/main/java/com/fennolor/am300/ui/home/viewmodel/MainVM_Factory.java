/*
 * Builds MainVM objects for Dagger, handing each new instance a HomeService taken from the
 * supplied provider.
 */
package com.fennolor.am300.ui.home.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVM> {
  /**
   * Holds a provider rather than a service, and get() asks it again on every call, so sharing of
   * HomeService depends on that provider's scope.
   */
  private final Provider<HomeService> homeServiceProvider;

  public MainVM_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public MainVM get() {
    return newInstance(homeServiceProvider.get());
  }

  public static MainVM_Factory create(Provider<HomeService> homeServiceProvider) {
    return new MainVM_Factory(homeServiceProvider);
  }

  public static MainVM newInstance(HomeService homeService) {
    return new MainVM(homeService);
  }
}
