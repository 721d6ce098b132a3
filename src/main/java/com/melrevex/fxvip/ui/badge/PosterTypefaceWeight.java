/*
 * Lists three typeface weights; ENTRIES is built once from values(), so getEntries hands out the
 * same list in declaration order.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PosterTypefaceWeight {
    NORMAL,
    MEDIUM,
    BOLD;

    @NotNull
    private static final EnumEntries<PosterTypefaceWeight> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PosterTypefaceWeight> getEntries() {
        return ENTRIES;
    }
}
