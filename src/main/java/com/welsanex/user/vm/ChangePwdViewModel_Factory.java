/*
 * Dagger factory for ChangePwdViewModel, which depends on a LoginRegisterService and a
 * DataRepository. Each get() resolves both providers and constructs a new view model. create()
 * wraps providers for use by a component, and newInstance() builds directly from instances already
 * resolved.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.LoginRegisterService;
import com.welsanex.user.util.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePwdViewModel_Factory implements Factory<ChangePwdViewModel> {
  private final Provider<LoginRegisterService> loginRegisterServiceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public ChangePwdViewModel_Factory(Provider<LoginRegisterService> loginRegisterServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.loginRegisterServiceProvider = loginRegisterServiceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ChangePwdViewModel get() {
    // Arguments evaluate left to right, so the service provider is called before the repository
    // provider, matching the order of the constructor's parameters.
    return newInstance(loginRegisterServiceProvider.get(), dataRepositoryProvider.get());
  }

  public static ChangePwdViewModel_Factory create(
      Provider<LoginRegisterService> loginRegisterServiceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new ChangePwdViewModel_Factory(loginRegisterServiceProvider, dataRepositoryProvider);
  }

  public static ChangePwdViewModel newInstance(LoginRegisterService loginRegisterService,
      DataRepository dataRepository) {
    return new ChangePwdViewModel(loginRegisterService, dataRepository);
  }
}
