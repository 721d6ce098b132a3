/*
 * Defines two tones, PRIMARY and INFO, with a Kotlin EnumEntries list that is built once from
 * values() and returned by getEntries.
 */
package com.melrevex.fxvip.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CouponReceiveTimeTone {
    PRIMARY,
    INFO;

    @NotNull
    private static final EnumEntries<CouponReceiveTimeTone> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CouponReceiveTimeTone> getEntries() {
        return entries;
    }
}
