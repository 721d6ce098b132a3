/*
 * Seven outcomes of a progress migration, from EMPTY through LEGACY_CLEAR_FAILED. getEntries
 * returns them in declaration order.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 用途：描述进度迁移的结果
 */
public enum PlaybackProgressMigrationResult {
    EMPTY,
    IMPORTED,
    ALREADY_IMPORTED,
    CONFLICT,
    INVALID,
    WRITE_FAILED,
    LEGACY_CLEAR_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackProgressMigrationResult> getEntries() {
        return $ENTRIES;
    }
}
