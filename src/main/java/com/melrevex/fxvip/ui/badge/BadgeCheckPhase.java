/*
 * Two-phase marker, STARTED then TERMINAL; getEntries returns the list built once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeCheckPhase {
    STARTED,
    TERMINAL;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeCheckPhase> getEntries() {
        return $ENTRIES;
    }
}
