/*
 * Builds `OrderDetailViewModel` instances for the injection graph, each with an
 * `OrderDetailRepository` taken from the held provider. The component calls `create` once with the
 * provider and then calls `get` for each view model it needs.
 */
package com.melrevex.fxvip.ui.order.viewmodel;

import com.melrevex.fxvip.ui.order.repository.OrderDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  /**
   * Resolved again on every `get`, so the provider's own scope decides whether repositories are
   * shared.
   */
  private final Provider<OrderDetailRepository> repositoryProvider;

  public OrderDetailViewModel_Factory(Provider<OrderDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Each call builds a new view model and never caches it. Any reuse comes from the ViewModel
    // store that asks for it.
    return newInstance(repositoryProvider.get());
  }

  public static OrderDetailViewModel_Factory create(
      Provider<OrderDetailRepository> repositoryProvider) {
    return new OrderDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so the component can also build the view model directly from a repository it already
   * holds.
   */
  public static OrderDetailViewModel newInstance(OrderDetailRepository repository) {
    return new OrderDetailViewModel(repository);
  }
}
