/*
 * Dagger factory for CompleteInfoViewModel, whose constructor takes a UserInfoService and a
 * DataRepository. The instance holds a provider for each and builds a new view model on each
 * get(). The static create() and newInstance() let a component either defer resolution to those
 * providers or construct from ready values.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;
import com.welsanex.user.util.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompleteInfoViewModel_Factory implements Factory<CompleteInfoViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public CompleteInfoViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CompleteInfoViewModel get() {
    // Providers resolve in argument order: the service first, then the repository.
    return newInstance(userInfoServiceProvider.get(), dataRepositoryProvider.get());
  }

  public static CompleteInfoViewModel_Factory create(
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new CompleteInfoViewModel_Factory(userInfoServiceProvider, dataRepositoryProvider);
  }

  public static CompleteInfoViewModel newInstance(UserInfoService userInfoService,
      DataRepository dataRepository) {
    return new CompleteInfoViewModel(userInfoService, dataRepository);
  }
}
