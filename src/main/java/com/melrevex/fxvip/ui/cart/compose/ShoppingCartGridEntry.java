/*
 * Cart grid row contract: a position index, a key and a lane span.
 */
package com.melrevex.fxvip.ui.cart.compose;

import org.jetbrains.annotations.NotNull;

public interface ShoppingCartGridEntry {
    int getIndex();

    @NotNull
    String getKey();

    @NotNull
    ShoppingCartGridEntrySpan getSpan();
}
