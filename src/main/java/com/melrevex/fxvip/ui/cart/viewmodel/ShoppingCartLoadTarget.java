/*
 * Names three load targets, CART, RECOMMEND and NONE, and exposes them as a Kotlin EnumEntries
 * list built once from values().
 */
package com.melrevex.fxvip.ui.cart.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShoppingCartLoadTarget {

    CART,
    RECOMMEND,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShoppingCartLoadTarget> getEntries() {
        return $ENTRIES;
    }
}
