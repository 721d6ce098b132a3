/*
 * Binds the ShoppingCartRepository interface to RealShoppingCartRepository in the singleton
 * component, so any injection of the interface receives the real implementation. Dagger takes the
 * binding from the method's parameter and return types.
 */
package com.melrevex.fxvip.ui.cart.di;

import com.melrevex.fxvip.ui.cart.repository.RealShoppingCartRepository;
import com.melrevex.fxvip.ui.cart.repository.ShoppingCartRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface ShoppingCartRepositoryModule {
    @Binds
    @NotNull
    ShoppingCartRepository bindShoppingCartRepository(@NotNull RealShoppingCartRepository repository);
}
