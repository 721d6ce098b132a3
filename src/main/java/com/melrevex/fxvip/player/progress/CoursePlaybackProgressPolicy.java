/*
 * Stateless singleton with a single rule. allConditionsMet is true only when all four flags are
 * true, evaluated left to right with short-circuiting.
 */
package com.melrevex.fxvip.player.progress;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CoursePlaybackProgressPolicy {
    public static final int $stable = 0;

    @NotNull
    public static final CoursePlaybackProgressPolicy INSTANCE = new CoursePlaybackProgressPolicy();

    private CoursePlaybackProgressPolicy() {
    }

    // 四个条件全部满足时返回 true
    @JvmStatic
    public static final boolean allConditionsMet(boolean first, boolean second, boolean third, boolean fourth) {
        // For example, (true, true, false, true) returns false without reading the fourth flag.
        return first && second && third && fourth;
    }
}
