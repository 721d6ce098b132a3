/*
 * Dagger factory that builds CollegeDetailViewModel from a CollegeDetailRepository. The repository
 * comes from a Provider that is asked when get() runs, not when the factory is made. create()
 * wraps a provider in a new factory, and newInstance() builds the view model straight from a
 * repository the caller already holds.
 */
package com.melrevex.fxvip.ui.service.viewmodel;

import com.melrevex.fxvip.ui.service.repository.CollegeDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollegeDetailViewModel_Factory implements Factory<CollegeDetailViewModel> {
  private final Provider<CollegeDetailRepository> repositoryProvider;

  public CollegeDetailViewModel_Factory(Provider<CollegeDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollegeDetailViewModel get() {
    // The provider is asked once per get(), so the repository each view model receives depends on
    // how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CollegeDetailViewModel_Factory create(
      Provider<CollegeDetailRepository> repositoryProvider) {
    return new CollegeDetailViewModel_Factory(repositoryProvider);
  }

  public static CollegeDetailViewModel newInstance(CollegeDetailRepository repository) {
    return new CollegeDetailViewModel(repository);
  }
}
