/*
 * Two request sources, BACKGROUND_PREFETCH or MINE_PAGE; getEntries returns them as a list built
 * once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MineInfoRequestOrigin {
    BACKGROUND_PREFETCH,
    MINE_PAGE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MineInfoRequestOrigin> getEntries() {
        return $ENTRIES;
    }
}
