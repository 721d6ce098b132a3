/*
 * Eight outcomes of a progress-report decision: SENT, QUEUED_LATEST, or one of six SKIPPED_
 * reasons. getEntries lists them in declaration order.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 用途：描述播放器侧进度上报决策命中的具体分支
 */
public enum PlaybackProgressDecision {
    SENT,
    QUEUED_LATEST,
    SKIPPED_NOT_PLAYING,
    SKIPPED_DUPLICATE,
    SKIPPED_MIN_PROGRESS,
    SKIPPED_THROTTLED,
    SKIPPED_INVALID,
    SKIPPED_PERSIST_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackProgressDecision> getEntries() {
        return $ENTRIES;
    }
}
