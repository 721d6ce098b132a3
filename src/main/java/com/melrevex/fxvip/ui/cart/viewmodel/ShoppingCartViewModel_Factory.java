/*
 * Builds ShoppingCartViewModel for the dependency graph, taking its ShoppingCartRepository from an
 * injected Provider.
 */
package com.melrevex.fxvip.ui.cart.viewmodel;

import com.melrevex.fxvip.ui.cart.repository.ShoppingCartRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {

    /**
     * The Provider is kept rather than resolved up front, so a repository is requested only when a
     * view model is built.
     */
    private final Provider<ShoppingCartRepository> repositoryProvider;

    public ShoppingCartViewModel_Factory(Provider<ShoppingCartRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static ShoppingCartViewModel_Factory create(Provider<ShoppingCartRepository> provider) {
        return new ShoppingCartViewModel_Factory(provider);
    }

    public static ShoppingCartViewModel newInstance(ShoppingCartRepository shoppingCartRepository) {
        return new ShoppingCartViewModel(shoppingCartRepository);
    }

    @Override
    public ShoppingCartViewModel get() {
        // Every get() calls repositoryProvider.get(), so whether view models share a repository
        // depends on the provider's binding. The repository factory shown returns a new instance
        // each time.
        return newInstance(repositoryProvider.get());
    }
}
