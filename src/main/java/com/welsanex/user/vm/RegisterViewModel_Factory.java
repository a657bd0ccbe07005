/*
 * Builds RegisterViewModel instances for Dagger from providers of LoginRegisterService and
 * DataRepository. get() asks both providers for a value on every call and hands them to
 * newInstance, so each get() constructs a new view model. create() only stores the two providers
 * for later use.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.LoginRegisterService;
import com.welsanex.user.util.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<LoginRegisterService> loginRegisterServiceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public RegisterViewModel_Factory(Provider<LoginRegisterService> loginRegisterServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.loginRegisterServiceProvider = loginRegisterServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The service provider is queried before the repository provider, matching the constructor's
    // parameter order.
    return newInstance(loginRegisterServiceProvider.get(), dataRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<LoginRegisterService> loginRegisterServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new RegisterViewModel_Factory(loginRegisterServiceProvider, dataRepositoryProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly, without going through
   * either provider.
   */
  public static RegisterViewModel newInstance(LoginRegisterService loginRegisterService,
      DataRepository dataRepository) {
    return new RegisterViewModel(loginRegisterService, dataRepository);
  }
}
