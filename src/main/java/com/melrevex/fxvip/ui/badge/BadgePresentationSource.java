/*
 * Three possible origins of a badge presentation; BadgePresentationModelKt maps the first two to
 * true and EPHEMERAL_PREVIEW to false.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgePresentationSource {
    FRESH_SUCCESS,
    RESTORED_PENDING,
    EPHEMERAL_PREVIEW;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgePresentationSource> getEntries() {
        return $ENTRIES;
    }
}
