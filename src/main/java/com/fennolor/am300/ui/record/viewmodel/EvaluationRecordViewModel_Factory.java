/*
 * Builds EvaluationRecordViewModel instances for Dagger from a held HomeService provider. The
 * static create method wraps a provider in a new factory, and newInstance lets a caller pass a
 * HomeService directly.
 */
package com.fennolor.am300.ui.record.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationRecordViewModel_Factory implements Factory<EvaluationRecordViewModel> {
  private final Provider<HomeService> homeServiceProvider;

  public EvaluationRecordViewModel_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public EvaluationRecordViewModel get() {
    // The provider is queried on every call and each call constructs a new view model, so the
    // factory itself keeps no view model between calls.
    return newInstance(homeServiceProvider.get());
  }

  public static EvaluationRecordViewModel_Factory create(Provider<HomeService> homeServiceProvider) {
    return new EvaluationRecordViewModel_Factory(homeServiceProvider);
  }

  public static EvaluationRecordViewModel newInstance(HomeService homeService) {
    return new EvaluationRecordViewModel(homeService);
  }
}
