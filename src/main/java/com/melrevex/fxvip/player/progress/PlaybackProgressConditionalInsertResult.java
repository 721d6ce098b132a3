/*
 * Four outcomes of a conditional insert. getEntries returns them as a fixed list in declaration
 * order, from INSERTED to WRITE_FAILED.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 用途：描述条件插入的结果
 */
public enum PlaybackProgressConditionalInsertResult {
    INSERTED,
    ALREADY_PRESENT,
    CONFLICT,
    WRITE_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackProgressConditionalInsertResult> getEntries() {
        return $ENTRIES;
    }
}
