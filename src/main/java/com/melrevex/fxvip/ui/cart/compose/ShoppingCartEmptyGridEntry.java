/*
 * Grid entry for the empty cart state. It spans the full line and carries a fixed key, and only
 * the index differs between instances.
 */
package com.melrevex.fxvip.ui.cart.compose;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ShoppingCartEmptyGridEntry implements ShoppingCartGridEntry {
    public static final int $stable = 0;
    private final int index;

    /**
     * Shared by every instance, so the key names this kind of entry rather than its position.
     */
    @NotNull
    private final String key = "shopping_cart_empty";

    @NotNull
    private final ShoppingCartGridEntrySpan span = ShoppingCartGridEntrySpan.FullLine;

    public ShoppingCartEmptyGridEntry(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public ShoppingCartGridEntrySpan getSpan() {
        return this.span;
    }
}
