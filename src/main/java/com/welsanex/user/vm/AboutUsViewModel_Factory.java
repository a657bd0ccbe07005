/*
 * Dagger factory that builds an AboutUsViewModel from a UserInfoService provider. A component can
 * wrap its provider with create() and call get() later. A caller that already holds the service
 * can call newInstance() instead.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public AboutUsViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // The provider is resolved on each call, so every get() yields a new view model.
    return newInstance(userInfoServiceProvider.get());
  }

  public static AboutUsViewModel_Factory create(
      Provider<UserInfoService> userInfoServiceProvider) {
    return new AboutUsViewModel_Factory(userInfoServiceProvider);
  }

  public static AboutUsViewModel newInstance(UserInfoService userInfoService) {
    return new AboutUsViewModel(userInfoService);
  }
}
