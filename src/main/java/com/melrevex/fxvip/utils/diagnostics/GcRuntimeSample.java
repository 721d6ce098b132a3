package com.melrevex.fxvip.utils.diagnostics;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 * Immutable snapshot. Every field is final and set once in the constructor, so a sample cannot
 * change after it is built.
 */
@StabilityInferred(parameters = 1)
public final class GcRuntimeSample {

    public static final int VERSION = 0;

    private final long timestamp;
    /**
     * The two counters and the two memory figures are boxed and may be null. The getters return
     * null as given, so callers must check before unboxing.
     */
    @Nullable
    private final Long minorGcCount;
    @Nullable
    private final Long majorGcCount;
    @Nullable
    private final Long totalMemory;
    @Nullable
    private final Long freeMemory;
    private final long pauseNanos;
    private final long durationNanos;

    public GcRuntimeSample(long timestamp,
                    @Nullable Long minorGcCount,
                    @Nullable Long majorGcCount,
                    @Nullable Long totalMemory,
                    @Nullable Long freeMemory,
                    long pauseNanos,
                    long durationNanos) {
        this.timestamp = timestamp;
        this.minorGcCount = minorGcCount;
        this.majorGcCount = majorGcCount;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
        this.pauseNanos = pauseNanos;
        this.durationNanos = durationNanos;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public Long getMinorGcCount() {
        return minorGcCount;
    }

    @Nullable
    public Long getMajorGcCount() {
        return majorGcCount;
    }

    @Nullable
    public Long getTotalMemory() {
        return totalMemory;
    }

    @Nullable
    public Long getFreeMemory() {
        return freeMemory;
    }

    public long getPauseNanos() {
        return pauseNanos;
    }

    public long getDurationNanos() {
        return durationNanos;
    }

}
