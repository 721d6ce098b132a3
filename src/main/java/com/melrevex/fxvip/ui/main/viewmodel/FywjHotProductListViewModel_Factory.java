/*
 * Dagger factory for the hot-product list view model: it keeps a provider for the repository and,
 * on each get, pulls a repository from it and passes it to the view model's constructor.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.ui.main.repository.FywjHotProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FywjHotProductListViewModel_Factory implements Factory<FywjHotProductListViewModel> {
  private final Provider<FywjHotProductListRepository> repositoryProvider;

  public FywjHotProductListViewModel_Factory(Provider<FywjHotProductListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FywjHotProductListViewModel get() {
    // Asks the provider on every call, so each view model gets whatever instance the repository
    // binding yields, new or shared according to its scope.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds a new factory on each call, unlike the repository factory, because this one must carry
   * the provider it is given.
   */
  public static FywjHotProductListViewModel_Factory create(
      Provider<FywjHotProductListRepository> repositoryProvider) {
    return new FywjHotProductListViewModel_Factory(repositoryProvider);
  }

  public static FywjHotProductListViewModel newInstance(FywjHotProductListRepository repository) {
    return new FywjHotProductListViewModel(repository);
  }
}
