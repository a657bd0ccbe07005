/*
 * Builds TriggerCureViewModel instances for Dagger from two repository providers that the factory
 * keeps. Each get pulls one CureReviewRepository and one CourseImageRepository and passes them to
 * newInstance, which calls the constructor with them in that order.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import com.fennolor.am300a.repository.CourseImageRepository;
import com.fennolor.am300a.repository.CureReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggerCureViewModel_Factory implements Factory<TriggerCureViewModel> {
  private final Provider<CureReviewRepository> cureReviewRepositoryProvider;

  private final Provider<CourseImageRepository> courseImageRepositoryProvider;

  public TriggerCureViewModel_Factory(Provider<CureReviewRepository> cureReviewRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    this.cureReviewRepositoryProvider = cureReviewRepositoryProvider;
    this.courseImageRepositoryProvider = courseImageRepositoryProvider;
  }

  @Override
  public TriggerCureViewModel get() {
    // The argument order follows the constructor: review repository first, then image repository.
    // Each provider is asked again on every call, so sharing depends on the bindings.
    return newInstance(cureReviewRepositoryProvider.get(), courseImageRepositoryProvider.get());
  }

  public static TriggerCureViewModel_Factory create(
      Provider<CureReviewRepository> cureReviewRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    return new TriggerCureViewModel_Factory(cureReviewRepositoryProvider, courseImageRepositoryProvider);
  }

  /**
   * Static entry point that builds a view model from repositories already in hand, without going
   * through the providers.
   */
  public static TriggerCureViewModel newInstance(CureReviewRepository cureReviewRepository,
      CourseImageRepository courseImageRepository) {
    return new TriggerCureViewModel(cureReviewRepository, courseImageRepository);
  }
}
