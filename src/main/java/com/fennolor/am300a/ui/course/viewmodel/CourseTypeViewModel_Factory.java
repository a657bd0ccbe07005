/*
 * Builds CourseTypeViewModel instances for Dagger from a DataRepository provider that the factory
 * keeps. Each get asks that provider for a repository and passes it to newInstance, which calls
 * the constructor.
 */
package com.fennolor.am300a.ui.course.viewmodel;

import com.fennolor.am300a.db.local.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTypeViewModel_Factory implements Factory<CourseTypeViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CourseTypeViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CourseTypeViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how the repository is bound.
    return newInstance(dataRepositoryProvider.get());
  }

  public static CourseTypeViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CourseTypeViewModel_Factory(dataRepositoryProvider);
  }

  public static CourseTypeViewModel newInstance(DataRepository dataRepository) {
    return new CourseTypeViewModel(dataRepository);
  }
}
