/*
 * Builds HelpVM objects for Dagger, handing each new instance a HomeService taken from the
 * supplied provider.
 */
package com.fennolor.am300.ui.home.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpVM_Factory implements Factory<HelpVM> {
  /**
   * Holds a provider rather than a service, and get() asks it again on every call, so sharing of
   * HomeService depends on that provider's scope.
   */
  private final Provider<HomeService> homeServiceProvider;

  public HelpVM_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HelpVM get() {
    return newInstance(homeServiceProvider.get());
  }

  public static HelpVM_Factory create(Provider<HomeService> homeServiceProvider) {
    return new HelpVM_Factory(homeServiceProvider);
  }

  public static HelpVM newInstance(HomeService homeService) {
    return new HelpVM(homeService);
  }
}
