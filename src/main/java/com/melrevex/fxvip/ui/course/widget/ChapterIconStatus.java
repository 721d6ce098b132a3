/*
 * Enumerates the icon kinds a chapter row can show, normal, audition and audio, and exposes them
 * in declaration order through getEntries, whose list is built once.
 */
package com.melrevex.fxvip.ui.course.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Chapter row icon states.
 */
public enum ChapterIconStatus {
    NORMAL,
    AUDITION,
    AUDIO;

    private static final EnumEntries<ChapterIconStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChapterIconStatus> getEntries() {
        return $ENTRIES;
    }
}
