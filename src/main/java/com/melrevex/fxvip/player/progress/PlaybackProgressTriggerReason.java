/*
 * Seven reasons a progress report can be requested, each with a fixed forceFlush flag read through
 * isForceFlush. PERIODIC and SEEK are false, while COMPLETION, SECTION_SWITCH, EXIT, STOP and
 * STARTUP_RECOVERY are true.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 用途：定义播放器层请求执行播放进度上报时的触发原因
 */
public enum PlaybackProgressTriggerReason {
    PERIODIC(false),
    SEEK(false),
    COMPLETION(true),
    SECTION_SWITCH(true),
    EXIT(true),
    STOP(true),
    STARTUP_RECOVERY(true);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean forceFlush;

    PlaybackProgressTriggerReason(boolean forceFlush) {
        this.forceFlush = forceFlush;
    }

    @NotNull
    public static EnumEntries<PlaybackProgressTriggerReason> getEntries() {
        return $ENTRIES;
    }

    public final boolean isForceFlush() {
        return this.forceFlush;
    }
}
