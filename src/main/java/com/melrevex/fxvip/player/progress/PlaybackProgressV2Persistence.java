/*
 * Loads and saves the whole list of progress snapshots stored under one usernameHash string.
 */
package com.melrevex.fxvip.player.progress;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 用途：抽象 V2 播放进度快照的持久化读写接口
 */
public interface PlaybackProgressV2Persistence {
    @NotNull
    List<PlaybackProgressSnapshotBean> load(@NotNull String usernameHash);

    void save(@NotNull String usernameHash, @NotNull List<PlaybackProgressSnapshotBean> snapshots);
}
