/*
 * Builds `PayResultViewModel` instances for the injection graph, each from a `PayResultRepository`
 * drawn from the held provider. `create` wraps the provider once, and every `get` afterwards
 * yields a fresh view model.
 */
package com.melrevex.fxvip.ui.order.viewmodel;

import com.melrevex.fxvip.ui.order.repository.PayResultRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PayResultViewModel_Factory implements Factory<PayResultViewModel> {
  /**
   * Queried anew on each `get`; any sharing of repositories depends on how that provider is
   * scoped.
   */
  private final Provider<PayResultRepository> repositoryProvider;

  public PayResultViewModel_Factory(Provider<PayResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayResultViewModel get() {
    // No caching happens here; each call constructs another view model.
    return newInstance(repositoryProvider.get());
  }

  public static PayResultViewModel_Factory create(
      Provider<PayResultRepository> repositoryProvider) {
    return new PayResultViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so the component can build the view model directly from a repository it already holds.
   */
  public static PayResultViewModel newInstance(PayResultRepository repository) {
    return new PayResultViewModel(repository);
  }
}
