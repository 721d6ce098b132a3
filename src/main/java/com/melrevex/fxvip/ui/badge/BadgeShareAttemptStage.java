/*
 * Stages of a badge share attempt: RENDERING, then authorization and permission waits, third-party
 * preparation or its cancellation, dispatch and saving, ending in CANCELLED or TERMINAL.
 * getEntries lists them in declaration order.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeShareAttemptStage {
    RENDERING,
    WAITING_THIRD_PARTY_AUTHORIZATION,
    WAITING_SAVE_PERMISSION,
    PREPARING_THIRD_PARTY,
    PREPARING_THIRD_PARTY_CANCELLED,
    DISPATCHING_THIRD_PARTY,
    SAVING,
    CANCELLED,
    TERMINAL;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeShareAttemptStage> getEntries() {
        return $ENTRIES;
    }
}
