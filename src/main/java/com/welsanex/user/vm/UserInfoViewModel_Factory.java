/*
 * Builds UserInfoViewModel instances for Dagger from providers of UserInfoService and
 * DataRepository. get() pulls one value from each provider on every call and passes them to
 * newInstance, so each call yields a new view model. create() only stores the two providers.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;
import com.welsanex.user.util.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UserInfoViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // UserInfoService is fetched first and DataRepository second, the order the constructor takes
    // them.
    return newInstance(userInfoServiceProvider.get(), dataRepositoryProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<UserInfoService> userInfoServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new UserInfoViewModel_Factory(userInfoServiceProvider, dataRepositoryProvider);
  }

  /**
   * Constructs the view model straight from supplied dependencies, with no provider involved.
   */
  public static UserInfoViewModel newInstance(UserInfoService userInfoService,
      DataRepository dataRepository) {
    return new UserInfoViewModel(userInfoService, dataRepository);
  }
}
