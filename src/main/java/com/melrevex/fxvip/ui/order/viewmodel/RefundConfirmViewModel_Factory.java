/*
 * Builds `RefundConfirmViewModel` instances for the injection graph, each given a
 * `RefundConfirmRepository` pulled from the stored provider. Components call `create` once to wrap
 * the provider and then `get` each time a new view model is required.
 */
package com.melrevex.fxvip.ui.order.viewmodel;

import com.melrevex.fxvip.ui.order.repository.RefundConfirmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RefundConfirmViewModel_Factory implements Factory<RefundConfirmViewModel> {
  /**
   * Asked for a repository on every `get`; whether the same repository comes back depends on that
   * provider's scope.
   */
  private final Provider<RefundConfirmRepository> repositoryProvider;

  public RefundConfirmViewModel_Factory(Provider<RefundConfirmRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundConfirmViewModel get() {
    // Returns a new view model per call with no caching; reuse is left to the ViewModel store.
    return newInstance(repositoryProvider.get());
  }

  public static RefundConfirmViewModel_Factory create(
      Provider<RefundConfirmRepository> repositoryProvider) {
    return new RefundConfirmViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so the component can construct the view model directly from a repository it already
   * holds.
   */
  public static RefundConfirmViewModel newInstance(RefundConfirmRepository repository) {
    return new RefundConfirmViewModel(repository);
  }
}
