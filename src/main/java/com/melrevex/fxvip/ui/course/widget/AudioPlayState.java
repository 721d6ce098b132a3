/*
 * Lists the three playback states an audio control can be in, none, playing and paused, and
 * getEntries returns them in that order.
 */
package com.melrevex.fxvip.ui.course.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AudioPlayState {
    None,
    Playing,
    Paused;

    private static final EnumEntries<AudioPlayState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioPlayState> getEntries() {
        return $ENTRIES;
    }
}
