/*
 * Playback media kinds, each with a lowercase string code. getValue gives "video" or "audio", and
 * getEntries lists both constants in declaration order.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 视频或音频：video，audio
 */
public enum CoursePlayType {
    Video("video"),
    Audio("audio");

    /**
     * Built once from values(), so each call to getEntries returns this same list.
     */
    private static final EnumEntries<CoursePlayType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    CoursePlayType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<CoursePlayType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        // Returns the lowercase code, for example "audio" for Audio, not the enum name.
        return value;
    }

}
