/*
 * Names the two bounds, MIN and MAX, that a cart quantity stepper can reach; getEntries returns
 * both in declaration order from a list built once.
 */
package com.melrevex.fxvip.widget.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 购物车数量选择器可触发的边界方向。
 */
public enum CartNumberStepperLimit {
    MIN,
    MAX;

    private static final EnumEntries<CartNumberStepperLimit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CartNumberStepperLimit> getEntries() {
        return $ENTRIES;
    }
}
