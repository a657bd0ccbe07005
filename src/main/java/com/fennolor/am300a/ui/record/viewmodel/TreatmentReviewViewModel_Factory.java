/*
 * Builds TreatmentReviewViewModel for Dagger from providers of CourseImageRepository and
 * CureReviewRepository, which are kept in final fields. Each get() call pulls one value from each
 * provider, the image repository first, and passes both to newInstance. Whether those repositories
 * are shared between view models depends on the providers handed to create().
 */
package com.fennolor.am300a.ui.record.viewmodel;

import com.fennolor.am300a.repository.CourseImageRepository;
import com.fennolor.am300a.repository.CureReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TreatmentReviewViewModel_Factory implements Factory<TreatmentReviewViewModel> {
  private final Provider<CourseImageRepository> courseImageRepositoryProvider;

  private final Provider<CureReviewRepository> cureReviewRepositoryProvider;

  public TreatmentReviewViewModel_Factory(
      Provider<CourseImageRepository> courseImageRepositoryProvider,
      Provider<CureReviewRepository> cureReviewRepositoryProvider) {
    this.courseImageRepositoryProvider = courseImageRepositoryProvider;
    this.cureReviewRepositoryProvider = cureReviewRepositoryProvider;
  }

  @Override
  public TreatmentReviewViewModel get() {
    // The argument order has to match the constructor: course images first, then cure reviews.
    // Both parameters are distinct types, so a swap would not compile.
    return newInstance(courseImageRepositoryProvider.get(), cureReviewRepositoryProvider.get());
  }

  // Each call makes a new factory that wraps the given providers. Unlike the factories for view
  // models without dependencies, nothing here is shared.
  public static TreatmentReviewViewModel_Factory create(
      Provider<CourseImageRepository> courseImageRepositoryProvider,
      Provider<CureReviewRepository> cureReviewRepositoryProvider) {
    return new TreatmentReviewViewModel_Factory(courseImageRepositoryProvider, cureReviewRepositoryProvider);
  }

  // newInstance accepts repositories that are already built, so it can construct the view model
  // without any providers.
  public static TreatmentReviewViewModel newInstance(CourseImageRepository courseImageRepository,
      CureReviewRepository cureReviewRepository) {
    return new TreatmentReviewViewModel(courseImageRepository, cureReviewRepository);
  }
}
