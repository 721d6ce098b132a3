/*
 * Four outcomes for a share dismissal: COMPLETE_FALSE, WAIT_FOR_THIRD_PARTY_PREPARATION,
 * CONTINUE_SAVE or NONE. getEntries lists them in declaration order.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeShareDismissDecision {
    COMPLETE_FALSE,
    WAIT_FOR_THIRD_PARTY_PREPARATION,
    CONTINUE_SAVE,
    NONE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeShareDismissDecision> getEntries() {
        return $ENTRIES;
    }
}
