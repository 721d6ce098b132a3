/*
 * Supplies RealShoppingCartRepository to the dependency graph. One shared factory object is
 * created lazily, and each get() builds a fresh repository with no caching.
 */
package com.melrevex.fxvip.ui.cart.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealShoppingCartRepository_Factory implements Factory<RealShoppingCartRepository> {

    /**
     * The holder class defers creating INSTANCE until create() first touches it, and JVM class
     * initialization runs only once.
     */
    private static final class InstanceHolder {
        private static final RealShoppingCartRepository_Factory INSTANCE = new RealShoppingCartRepository_Factory();
    }

    public static RealShoppingCartRepository_Factory create() {
        return RealShoppingCartRepository_Factory.InstanceHolder.INSTANCE;
    }

    public static RealShoppingCartRepository newInstance() {
        return new RealShoppingCartRepository();
    }

    @Override
    public RealShoppingCartRepository get() {
        return newInstance();
    }
}
