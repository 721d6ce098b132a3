// Stand-in for the SDK foundation's time unit: a length of time in hours, minutes, seconds or
// milliseconds, read back in milliseconds.
package com.pelrinex.foundationsdk.utils;

public class PLVTimeUnit {
    private final long millis;

    private PLVTimeUnit(long millis) {
        this.millis = millis;
    }

    public static PLVTimeUnit hours(long value) {
        return new PLVTimeUnit(value * 3_600_000L);
    }

    public static PLVTimeUnit minutes(long value) {
        return new PLVTimeUnit(value * 60_000L);
    }

    public static PLVTimeUnit seconds(long value) {
        return new PLVTimeUnit(value * 1000L);
    }

    public static PLVTimeUnit millis(long value) {
        return new PLVTimeUnit(value);
    }

    public long toMillis() {
        return millis;
    }
}
