/*
 * Builds DailyCheckViewModel objects for Dagger, passing each new instance a HomeService pulled
 * from the supplied provider.
 */
package com.fennolor.am300.ui.home.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyCheckViewModel_Factory implements Factory<DailyCheckViewModel> {
  /**
   * Holds a provider rather than a service, and get() asks it again on every call, so whether view
   * models share one HomeService depends on that provider's scope.
   */
  private final Provider<HomeService> homeServiceProvider;

  public DailyCheckViewModel_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public DailyCheckViewModel get() {
    return newInstance(homeServiceProvider.get());
  }

  /**
   * Returns a new factory on each call instead of a shared one, because every factory carries its
   * own provider.
   */
  public static DailyCheckViewModel_Factory create(Provider<HomeService> homeServiceProvider) {
    return new DailyCheckViewModel_Factory(homeServiceProvider);
  }

  public static DailyCheckViewModel newInstance(HomeService homeService) {
    return new DailyCheckViewModel(homeService);
  }
}
