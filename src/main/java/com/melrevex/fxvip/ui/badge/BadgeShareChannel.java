/*
 * Four share destination constants, SAVE_IMAGE among them; getEntries returns them in declaration
 * order as a list built once from values().
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeShareChannel {
    WECHAT,
    MOMENTS,
    QQ,
    SAVE_IMAGE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeShareChannel> getEntries() {
        return $ENTRIES;
    }
}
