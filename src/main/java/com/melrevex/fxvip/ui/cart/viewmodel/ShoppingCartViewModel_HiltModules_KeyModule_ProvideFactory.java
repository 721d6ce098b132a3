/*
 * Exposes KeyModule's key-set entry for ShoppingCartViewModel as a Factory<Boolean>, through one
 * lazily created shared instance.
 */
package com.melrevex.fxvip.ui.cart.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        private static final ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // Delegates to provideViewModelKey, so the result is always true.
        return ShoppingCartViewModel_HiltModules.KeyModule.provideViewModelKey();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive for the Factory<Boolean> contract; Boolean.valueOf returns the
        // cached Boolean.TRUE instance.
        return Boolean.valueOf(provide());
    }
}
