/*
 * Tracks a seek position during a drag gesture and keeps it within 0 to the video duration.
 */
package com.melrevex.fxvip.widget.newplayer;

final class GestureSeekSession {

    private boolean started;
    private int position;

    /**
     * A negative duration counts as 0. With 60000 ms, a target of 65000 becomes 60000 and a target
     * of -500 becomes 0.
     */
    private static int clampPosition(long targetPosition, int videoDuration) {
        int safeDuration = Math.max(0, videoDuration);
        return (int) Math.max(0, Math.min(safeDuration, targetPosition));
    }

    /**
     * A second call before reset is ignored and returns false, keeping the accumulated position.
     */
    boolean begin(int currentPosition, int videoDuration) {
        if (started) {
            return false;
        }
        started = true;
        position = clampPosition(currentPosition, videoDuration);
        return true;
    }

    int getPosition() {
        return position;
    }

    int seekBy(long deltaMs, int videoDuration) {
        if (!started) {
            begin(0, videoDuration);
        }
        position = clampPosition(position + deltaMs, videoDuration);
        return position;
    }

    void reset() {
        started = false;
        position = 0;
    }
}
