/*
 * Package-private two-state preview flag, LOADING or READY; getEntries returns the constants built
 * once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum BadgePosterPreviewState {
    LOADING,
    READY;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgePosterPreviewState> getEntries() {
        return $ENTRIES;
    }
}
