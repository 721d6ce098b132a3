package com.melrevex.fxvip.ui.mine.notification;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * One-shot flag: the first tryAcquire returns true and every later call returns false until
 * release clears it, so the guarded entry runs once per acquire.
 */
@StabilityInferred(parameters = 0)
public final class MyMessageNotificationEntryGate {
    public static final int STABLE = 8;

    /**
     * Tries to acquire the one-time entry lock.
     */
    public final boolean tryAcquire() {
        if (guideShown) {
            return false;
        }
        guideShown = true;
        return true;
    }

    /**
     * Releases the lock.
     */
    public final void release() {
        guideShown = false;
    }

    /**
     * Returns whether the entry is locked.
     */
    public final boolean isAcquired() {
        return guideShown;
    }

    private boolean guideShown;
}
