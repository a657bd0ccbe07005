/*
 * Dagger factory that builds a ChatViewModel around a UserInfoService provider. A component keeps
 * the factory from create() and calls get() per request, while newInstance() serves callers that
 * already hold the service.
 */
package com.welsanex.user.vm;

import com.welsanex.user.source.UserInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public ChatViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(userInfoServiceProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<UserInfoService> userInfoServiceProvider) {
    return new ChatViewModel_Factory(userInfoServiceProvider);
  }

  public static ChatViewModel newInstance(UserInfoService userInfoService) {
    // A new view model is constructed on every call.
    return new ChatViewModel(userInfoService);
  }
}
