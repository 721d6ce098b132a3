/*
 * Sends one progress snapshot with an explicit auth token and passes a Boolean outcome to the
 * callback.
 */
package com.melrevex.fxvip.player.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface AuthenticatedPlaybackProgressSender {
    void sendAuthenticated(@NotNull PlaybackProgressSnapshotBean snapshot, @NotNull String authToken, @NotNull Function1<? super Boolean, Unit> callback);
}
