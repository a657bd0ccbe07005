/*
 * Dagger factory for AskQuestionViewModel that holds only a provider of UserInfoService. create()
 * wraps that provider so a component can call get() later, and newInstance() builds the view model
 * from a service already in hand.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskQuestionViewModel_Factory implements Factory<AskQuestionViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public AskQuestionViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public AskQuestionViewModel get() {
    // The provider is consulted on each call, and this factory caches neither the service nor the
    // view model.
    return newInstance(userInfoServiceProvider.get());
  }

  public static AskQuestionViewModel_Factory create(
      Provider<UserInfoService> userInfoServiceProvider) {
    return new AskQuestionViewModel_Factory(userInfoServiceProvider);
  }

  public static AskQuestionViewModel newInstance(UserInfoService userInfoService) {
    return new AskQuestionViewModel(userInfoService);
  }
}
