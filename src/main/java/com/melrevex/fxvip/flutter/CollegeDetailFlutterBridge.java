/*
 * Keeps one college detail string in a static volatile field, so a write on any thread is seen by
 * readers on other threads. Setting null and clearing have the same effect.
 */
package com.melrevex.fxvip.flutter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollegeDetailFlutterBridge {
    @NotNull
    public static final CollegeDetailFlutterBridge INSTANCE = new CollegeDetailFlutterBridge();

    @Nullable
    private static volatile String cachedCollegeDetail;

    private CollegeDetailFlutterBridge() {
    }

    @Nullable
    public final String getCachedCollegeDetail() {
        return cachedCollegeDetail;
    }

    public final void setCachedCollegeDetail(@Nullable String collegeDetail) {
        cachedCollegeDetail = collegeDetail;
    }

    public final void clearCachedCollegeDetail() {
        cachedCollegeDetail = null;
    }
}
