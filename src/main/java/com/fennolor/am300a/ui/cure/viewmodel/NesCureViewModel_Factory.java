/*
 * Builds NesCureViewModel instances for Dagger from two repository providers that the factory
 * keeps. Each get pulls one CureReviewRepository and one CourseImageRepository and passes them to
 * newInstance, which calls the constructor with them in that order.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import com.fennolor.am300a.repository.CourseImageRepository;
import com.fennolor.am300a.repository.CureReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NesCureViewModel_Factory implements Factory<NesCureViewModel> {
  private final Provider<CureReviewRepository> cureReviewRepositoryProvider;

  private final Provider<CourseImageRepository> courseImageRepositoryProvider;

  public NesCureViewModel_Factory(Provider<CureReviewRepository> cureReviewRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    this.cureReviewRepositoryProvider = cureReviewRepositoryProvider;
    this.courseImageRepositoryProvider = courseImageRepositoryProvider;
  }

  @Override
  public NesCureViewModel get() {
    // The argument order follows the constructor: review repository first, then image repository.
    // Each provider is asked again on every call.
    return newInstance(cureReviewRepositoryProvider.get(), courseImageRepositoryProvider.get());
  }

  public static NesCureViewModel_Factory create(
      Provider<CureReviewRepository> cureReviewRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    return new NesCureViewModel_Factory(cureReviewRepositoryProvider, courseImageRepositoryProvider);
  }

  /**
   * Static entry point that builds a view model from repositories already in hand, without going
   * through the providers.
   */
  public static NesCureViewModel newInstance(CureReviewRepository cureReviewRepository,
      CourseImageRepository courseImageRepository) {
    return new NesCureViewModel(cureReviewRepository, courseImageRepository);
  }
}
