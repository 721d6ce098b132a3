/*
 * Lists three badge popup phases in declared order, PREPARATION, ACHIEVEMENT then SHARE, and
 * builds their Kotlin EnumEntries list once for getEntries.
 */
package com.melrevex.fxvip.ui.main.popup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomePopupBadgePhase {
    PREPARATION,
    ACHIEVEMENT,
    SHARE;

    private static final EnumEntries<HomePopupBadgePhase> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<HomePopupBadgePhase> getEntries() {
        return entries;
    }
}
