/*
 * Dagger factory for LogoutViewModel, whose only dependency is a LoginRegisterService. A component
 * keeps the factory from create() and calls get(), which resolves the provider and returns a new
 * view model. newInstance() serves callers that already hold the service.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.LoginRegisterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<LoginRegisterService> loginRegisterServiceProvider;

  public LogoutViewModel_Factory(Provider<LoginRegisterService> loginRegisterServiceProvider) {
    this.loginRegisterServiceProvider = loginRegisterServiceProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Nothing is cached here, so two get() calls give two view models.
    return newInstance(loginRegisterServiceProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<LoginRegisterService> loginRegisterServiceProvider) {
    return new LogoutViewModel_Factory(loginRegisterServiceProvider);
  }

  public static LogoutViewModel newInstance(LoginRegisterService loginRegisterService) {
    return new LogoutViewModel(loginRegisterService);
  }
}
