/*
 * Three outcomes for share preparation: DISPATCH, COMPLETE_FALSE or IGNORE. getEntries returns
 * them as a list built once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeSharePreparationDecision {
    DISPATCH,
    COMPLETE_FALSE,
    IGNORE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeSharePreparationDecision> getEntries() {
        return $ENTRIES;
    }
}
