/*
 * Builds CureRecordViewModel for Dagger from two providers, one for DataRepository and one for
 * CourseImageRepository, which are stored when the factory is constructed. Each get() call asks
 * both providers for a value, the data repository first, and passes the two to newInstance.
 * Whether repositories are shared between view models therefore depends on the providers passed to
 * create().
 */
package com.fennolor.am300a.ui.record.viewmodel;

import com.fennolor.am300a.db.local.DataRepository;
import com.fennolor.am300a.repository.CourseImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CureRecordViewModel_Factory implements Factory<CureRecordViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CourseImageRepository> courseImageRepositoryProvider;

  public CureRecordViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.courseImageRepositoryProvider = courseImageRepositoryProvider;
  }

  @Override
  public CureRecordViewModel get() {
    return newInstance(dataRepositoryProvider.get(), courseImageRepositoryProvider.get());
  }

  // Unlike the factories for view models without dependencies, create() returns a new factory on
  // each call, because each factory wraps its own providers.
  public static CureRecordViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CourseImageRepository> courseImageRepositoryProvider) {
    return new CureRecordViewModel_Factory(dataRepositoryProvider, courseImageRepositoryProvider);
  }

  // newInstance takes dependencies that are already built, so a caller that holds both
  // repositories can skip the providers.
  public static CureRecordViewModel newInstance(DataRepository dataRepository,
      CourseImageRepository courseImageRepository) {
    return new CureRecordViewModel(dataRepository, courseImageRepository);
  }
}
