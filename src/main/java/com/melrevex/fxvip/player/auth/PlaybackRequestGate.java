/*
 * Guard that lets only the latest playback request complete, with every method synchronized on the
 * instance. beginRequest bumps a generation counter, marks a request pending and returns the new
 * number. tryConsume with that number succeeds once, and only if no newer beginRequest or
 * invalidate has happened since.
 */
package com.melrevex.fxvip.player.auth;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PlaybackRequestGate {
    public static final int $stable = 8;
    private long generation;
    private boolean pending;

    public final synchronized boolean isPending() {
        return this.pending;
    }

    public final synchronized boolean isCurrent(long generation) {
        return this.generation == generation;
    }

    public final synchronized long beginRequest() {
        this.pending = true;
        this.generation++;
        return this.generation;
    }

    public final synchronized boolean tryConsume(long generation) {
        boolean consumed;
        if (this.generation == generation && this.pending) {
            this.pending = false;
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    public final synchronized void invalidate() {
        this.generation++;
        this.pending = false;
    }
}
