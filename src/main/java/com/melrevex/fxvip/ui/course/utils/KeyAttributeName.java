/*
 * Names the key course attributes shown for a product, lesson count, video validity in days and
 * video validity end date, each with its display label; getEntries returns them in declaration
 * order.
 */
package com.melrevex.fxvip.ui.course.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KeyAttributeName {
    VideoCount("课节数"),
    ValidDays("视频课有效天数"),
    ValidTime("视频课有效截止日期");

    private static final EnumEntries<KeyAttributeName> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    KeyAttributeName(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<KeyAttributeName> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

}
