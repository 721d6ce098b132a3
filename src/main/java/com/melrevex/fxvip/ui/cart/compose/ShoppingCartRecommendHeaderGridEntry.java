/*
 * Grid entry for the header of the recommendation section, taking a full line with a constant key
 * and an index given by the caller.
 */
package com.melrevex.fxvip.ui.cart.compose;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ShoppingCartRecommendHeaderGridEntry implements ShoppingCartGridEntry {
    public static final int $stable = 0;
    private final int index;

    /**
     * Constant across instances, so it tells the kind of row rather than where it sits.
     */
    @NotNull
    private final String key = "shopping_cart_recommend_header";

    @NotNull
    private final ShoppingCartGridEntrySpan span = ShoppingCartGridEntrySpan.FullLine;

    public ShoppingCartRecommendHeaderGridEntry(int index) {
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
