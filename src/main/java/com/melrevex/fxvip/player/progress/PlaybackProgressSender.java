/*
 * Sends one progress snapshot without an explicit token and passes a Boolean outcome to the
 * callback.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface PlaybackProgressSender {
    void send(@NotNull PlaybackProgressSnapshotBean snapshot, @NotNull Function1<? super Boolean, Unit> callback);
}
