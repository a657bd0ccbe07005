/*
 * Dagger Factory that builds TrainVM from a HomeService obtained through a Provider held by the
 * factory.
 */
package com.fennolor.am300.ui.home.viewmodel;

import com.fennolor.am300.data.source.remote.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrainVM_Factory implements Factory<TrainVM> {
  private final Provider<HomeService> courseServiceProvider;

  public TrainVM_Factory(Provider<HomeService> courseServiceProvider) {
    this.courseServiceProvider = courseServiceProvider;
  }

  @Override
  public TrainVM get() {
    // Queries the provider on every call and builds a new TrainVM each time. Whether the
    // HomeService instance is shared depends on the provider's own binding.
    return newInstance(courseServiceProvider.get());
  }

  public static TrainVM_Factory create(Provider<HomeService> courseServiceProvider) {
    // Makes a new factory per call, since each one holds its own provider.
    return new TrainVM_Factory(courseServiceProvider);
  }

  public static TrainVM newInstance(HomeService courseService) {
    return new TrainVM(courseService);
  }
}
