/*
 * Detects whether playback moved across a chapter marker between two position updates, keeping the
 * last position between calls.
 */
package com.melrevex.fxvip.widget.newplayer.marker;

import java.util.List;

public final class ChapterMarkerCrossingTracker {

    /**
     * Null until the first position arrives; the first call to hasCrossedMarker only records that
     * position and reports no crossing.
     */
    private Long lastPosition;

    public void setLastPosition(long positionMs) {
        // Negative positions are clamped to 0.
        lastPosition = Math.max(0L, positionMs);
    }

    public void reset() {
        lastPosition = null;
    }

    public boolean hasCrossedMarker(long newPositionMs, List<ChapterMarker> markers, boolean playing) {
        long next = Math.max(0L, newPositionMs);
        Long current = lastPosition;
        if (current == null) {
            lastPosition = next;
            return false;
        }

        long previous = current;
        // The new position is stored before the early exit, so paused or unchanged updates still
        // move the baseline.
        lastPosition = next;
        if (!playing || previous == next || markers == null || markers.isEmpty()) {
            return false;
        }

        for (ChapterMarker marker : markers) {
            if (marker == null) {
                continue;
            }
            long markerTime = marker.getPositionMs();
            // A forward move counts markers in (previous, next], so a marker at 5000 is crossed
            // going from 4000 to 5000 but not from 5000 to 6000. A backward move counts markers in
            // [next, previous).
            if (next > previous) {
                if (previous < markerTime && markerTime <= next) {
                    return true;
                }
            } else if (next <= markerTime && markerTime < previous) {
                return true;
            }
        }
        return false;
    }
}
