/*
 * Includes ShoppingCartRepositoryModule and installs it in the singleton component, so its
 * bindings reach application-wide injection.
 */
package com.melrevex.fxvip.ui.cart.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(includes = {ShoppingCartRepositoryModule.class})
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = ShoppingCartRepositoryModule.class)
public final class HiltWrapper_ShoppingCartRepositoryModule {
}
