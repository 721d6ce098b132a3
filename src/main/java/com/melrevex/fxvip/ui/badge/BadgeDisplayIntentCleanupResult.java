/*
 * Two-outcome result for display-intent cleanup, CONFIRMED or RETRY_REQUIRED; getEntries returns
 * the constants as a list built once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeDisplayIntentCleanupResult {
    CONFIRMED,
    RETRY_REQUIRED;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeDisplayIntentCleanupResult> getEntries() {
        return $ENTRIES;
    }
}
