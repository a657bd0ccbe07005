/*
 * Builds CureReviewDetailViewModel for Dagger from a DataRepository provider that is stored when
 * the factory is constructed. Each get() call fetches a repository from that provider and hands it
 * to newInstance. A caller that already holds a repository can also call newInstance directly.
 */
package com.fennolor.am300a.ui.record.viewmodel;

import com.fennolor.am300a.db.local.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CureReviewDetailViewModel_Factory implements Factory<CureReviewDetailViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CureReviewDetailViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CureReviewDetailViewModel get() {
    // The provider is queried on every call, so a provider without scoping could give each view
    // model a different repository.
    return newInstance(dataRepositoryProvider.get());
  }

  // Returns a new factory on each call, because each factory holds its own provider.
  public static CureReviewDetailViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CureReviewDetailViewModel_Factory(dataRepositoryProvider);
  }

  public static CureReviewDetailViewModel newInstance(DataRepository dataRepository) {
    return new CureReviewDetailViewModel(dataRepository);
  }
}
