/*
 * Entry point installed in the activity component; inject casts that component to this interface
 * to fill a ShoppingCartActivity's fields.
 */
package com.melrevex.fxvip.ui.cart.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ShoppingCartActivity.class)
@GeneratedEntryPoint
public interface ShoppingCartActivity_GeneratedInjector {
    void injectShoppingCartActivity(ShoppingCartActivity shoppingCartActivity);
}
