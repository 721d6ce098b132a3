/*
 * Two payload forms for third-party sharing, IMAGE_PATH or IMAGE_DATA; getEntries returns them in
 * declaration order.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeThirdPartyPayloadKind {
    IMAGE_PATH,
    IMAGE_DATA;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeThirdPartyPayloadKind> getEntries() {
        return $ENTRIES;
    }
}
