/*
 * Tells how wide a cart grid row is: FullLine takes the whole row and SingleLane takes one lane;
 * getEntries returns them in declaration order.
 */
package com.melrevex.fxvip.ui.cart.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShoppingCartGridEntrySpan {
    FullLine,
    SingleLane;

    @NotNull
    private static final EnumEntries<ShoppingCartGridEntrySpan> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShoppingCartGridEntrySpan> getEntries() {
        return ENTRIES;
    }
}
