/*
 * Builds SelfQueryRecordViewModel instances for Dagger from a held HomeService provider. The
 * static create method wraps a provider in a new factory, and newInstance lets a caller pass a
 * HomeService directly.
 */
package com.fennolor.am300.ui.record.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfQueryRecordViewModel_Factory implements Factory<SelfQueryRecordViewModel> {
  private final Provider<HomeService> homeServiceProvider;

  public SelfQueryRecordViewModel_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public SelfQueryRecordViewModel get() {
    // The provider is queried on every call and each call constructs a new view model, so the
    // factory itself keeps no view model between calls.
    return newInstance(homeServiceProvider.get());
  }

  public static SelfQueryRecordViewModel_Factory create(Provider<HomeService> homeServiceProvider) {
    return new SelfQueryRecordViewModel_Factory(homeServiceProvider);
  }

  public static SelfQueryRecordViewModel newInstance(HomeService homeService) {
    return new SelfQueryRecordViewModel(homeService);
  }
}
