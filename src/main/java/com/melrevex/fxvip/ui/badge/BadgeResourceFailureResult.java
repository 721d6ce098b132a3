/*
 * Three outcomes after a badge resource failure: RETAINED, EXHAUSTED or STALE_OR_UNAVAILABLE;
 * getEntries lists them in declaration order.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeResourceFailureResult {
    RETAINED,
    EXHAUSTED,
    STALE_OR_UNAVAILABLE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeResourceFailureResult> getEntries() {
        return $ENTRIES;
    }
}
