/*
 * Builds SpasticCureViewModel instances for Dagger from two repository providers that the factory
 * keeps. Each get pulls one CourseImageRepository and one CureReviewRepository and passes them to
 * newInstance, which calls the constructor with them in that order.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import com.fennolor.am300a.repository.CourseImageRepository;
import com.fennolor.am300a.repository.CureReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpasticCureViewModel_Factory implements Factory<SpasticCureViewModel> {
  private final Provider<CourseImageRepository> courseImageRepositoryProvider;

  private final Provider<CureReviewRepository> cureReviewRepositoryProvider;

  public SpasticCureViewModel_Factory(
      Provider<CourseImageRepository> courseImageRepositoryProvider,
      Provider<CureReviewRepository> cureReviewRepositoryProvider) {
    this.courseImageRepositoryProvider = courseImageRepositoryProvider;
    this.cureReviewRepositoryProvider = cureReviewRepositoryProvider;
  }

  @Override
  public SpasticCureViewModel get() {
    // Here the image repository comes first and the review repository second, the reverse of the
    // other cure factories. Each provider is asked again on every call.
    return newInstance(courseImageRepositoryProvider.get(), cureReviewRepositoryProvider.get());
  }

  public static SpasticCureViewModel_Factory create(
      Provider<CourseImageRepository> courseImageRepositoryProvider,
      Provider<CureReviewRepository> cureReviewRepositoryProvider) {
    return new SpasticCureViewModel_Factory(courseImageRepositoryProvider, cureReviewRepositoryProvider);
  }

  /**
   * Static entry point that builds a view model from repositories already in hand, without going
   * through the providers.
   */
  public static SpasticCureViewModel newInstance(CourseImageRepository courseImageRepository,
      CureReviewRepository cureReviewRepository) {
    return new SpasticCureViewModel(courseImageRepository, cureReviewRepository);
  }
}
