/*
 * Dagger Factory that builds QuestionDetialViewModel from a HomeService supplied by a Provider.
 * get() resolves the service and hands it to newInstance, which calls the constructor directly.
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
public final class QuestionDetialViewModel_Factory implements Factory<QuestionDetialViewModel> {
  private final Provider<HomeService> homeServiceProvider;

  public QuestionDetialViewModel_Factory(Provider<HomeService> homeServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public QuestionDetialViewModel get() {
    // Each call asks the provider again and yields a new QuestionDetialViewModel. Whether the
    // HomeService is shared depends on the provider's binding.
    return newInstance(homeServiceProvider.get());
  }

  public static QuestionDetialViewModel_Factory create(Provider<HomeService> homeServiceProvider) {
    // Returns a new factory per call, because each factory holds its own provider.
    return new QuestionDetialViewModel_Factory(homeServiceProvider);
  }

  public static QuestionDetialViewModel newInstance(HomeService homeService) {
    return new QuestionDetialViewModel(homeService);
  }
}
