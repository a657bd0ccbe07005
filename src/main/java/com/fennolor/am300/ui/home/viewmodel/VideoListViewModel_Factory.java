/*
 * Dagger Factory that builds VideoListViewModel from a UserInfoService supplied by a Provider. The
 * static newInstance lets a caller build the view model directly from a service it already holds.
 */
package com.fennolor.am300.ui.home.viewmodel;

import com.fennolor.am300.data.source.remote.UserInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VideoListViewModel_Factory implements Factory<VideoListViewModel> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  public VideoListViewModel_Factory(Provider<UserInfoService> userInfoServiceProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public VideoListViewModel get() {
    // Calls the provider anew each time, so every get() returns a new VideoListViewModel. Whether
    // the service is shared depends on the provider.
    return newInstance(userInfoServiceProvider.get());
  }

  public static VideoListViewModel_Factory create(Provider<UserInfoService> userInfoServiceProvider) {
    // Returns a new factory on each call, because each factory keeps its own provider.
    return new VideoListViewModel_Factory(userInfoServiceProvider);
  }

  public static VideoListViewModel newInstance(UserInfoService userInfoService) {
    return new VideoListViewModel(userInfoService);
  }
}
