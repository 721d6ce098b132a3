/*
 * Access to a legacy progress record: read returns an UploadVideoBean or null, and
 * removeIfSnapshotMatches takes a snapshot and returns a boolean.
 */
package com.melrevex.fxvip.player.progress;

import com.melrevex.fxvip.bean.UploadVideoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LegacyPlaybackProgressStore {
    @Nullable
    UploadVideoBean read();

    boolean removeIfSnapshotMatches(@NotNull PlaybackProgressSnapshotBean snapshot);
}
