/*
 * Builds MessageInterationViewModel instances for Dagger from a Provider of UserInfoService. get()
 * asks the provider for a service on every call and passes it to newInstance, so each get()
 * constructs a new view model. create() only wraps a provider, and newInstance takes a ready
 * service without any provider.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageInterationViewModel_Factory implements Factory<MessageInterationViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public MessageInterationViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public MessageInterationViewModel get() {
    return newInstance(userInfoServiceProvider.get());
  }

  public static MessageInterationViewModel_Factory create(
      Provider<UserInfoService> userInfoServiceProvider) {
    return new MessageInterationViewModel_Factory(userInfoServiceProvider);
  }

  public static MessageInterationViewModel newInstance(UserInfoService userInfoService) {
    return new MessageInterationViewModel(userInfoService);
  }
}
