/*
 * Holds one immutable snapshot of runtime memory and garbage-collection stats taken at a
 * timestamp, with a getter per value and no other behavior. The two memory figures are primitives
 * and always present, while the four GC figures are boxed and may be absent.
 */
package com.melrevex.fxvip.utils.diagnostics;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class GcRuntimeSample {

    public static final int $stable = 0;

    private final long timestamp;
    /**
     * The GC counters and times come from the runtime's stats and are boxed: a stat the runtime
     * does not report is null, and the getters return null as given, so callers must check
     * before unboxing.
     */
    @Nullable
    private final Long minorGcCount;
    @Nullable
    private final Long minorGcTimeMs;
    @Nullable
    private final Long majorGcCount;
    @Nullable
    private final Long majorGcTimeMs;
    /**
     * Unlike the GC stats these are primitives, so they always hold a number and need no null
     * check.
     */
    private final long freeMemory;
    private final long totalMemory;

    /**
     * Stores each argument as given with no range or consistency check, so a free figure larger
     * than the total is accepted as is.
     */
    public GcRuntimeSample(long timestamp,
                    @Nullable Long minorGcCount,
                    @Nullable Long minorGcTimeMs,
                    @Nullable Long majorGcCount,
                    @Nullable Long majorGcTimeMs,
                    long freeMemory,
                    long totalMemory) {
        this.timestamp = timestamp;
        this.minorGcCount = minorGcCount;
        this.minorGcTimeMs = minorGcTimeMs;
        this.majorGcCount = majorGcCount;
        this.majorGcTimeMs = majorGcTimeMs;
        this.freeMemory = freeMemory;
        this.totalMemory = totalMemory;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public Long getMinorGcCount() {
        return minorGcCount;
    }

    @Nullable
    public Long getMinorGcTimeMs() {
        return minorGcTimeMs;
    }

    @Nullable
    public Long getMajorGcCount() {
        return majorGcCount;
    }

    @Nullable
    public Long getMajorGcTimeMs() {
        return majorGcTimeMs;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

}
