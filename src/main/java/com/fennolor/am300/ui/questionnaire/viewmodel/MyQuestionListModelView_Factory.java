/*
 * Dagger Factory that builds MyQuestionListModelView from a HomeService supplied by a Provider.
 * get() resolves the service and delegates to newInstance, which calls the constructor directly.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel;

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
public final class MyQuestionListModelView_Factory implements Factory<MyQuestionListModelView> {
  private final Provider<HomeService> homeServiceProvider;

  public MyQuestionListModelView_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public MyQuestionListModelView get() {
    // Each call asks the provider again and returns a new MyQuestionListModelView. Whether the
    // HomeService is shared depends on the provider's binding.
    return newInstance(homeServiceProvider.get());
  }

  public static MyQuestionListModelView_Factory create(Provider<HomeService> homeServiceProvider) {
    // Creates a new factory per call, since each factory stores its own provider.
    return new MyQuestionListModelView_Factory(homeServiceProvider);
  }

  public static MyQuestionListModelView newInstance(HomeService homeService) {
    return new MyQuestionListModelView(homeService);
  }
}
