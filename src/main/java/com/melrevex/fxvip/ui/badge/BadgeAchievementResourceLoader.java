/*
 * Suspending loader contract that, from two required strings and an optional one, yields
 * BadgeAchievementPreparedResources through the Continuation.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BadgeAchievementResourceLoader {
    Object loadPreparedResources(@NotNull String key, @NotNull String value, @Nullable String extra, @NotNull Continuation<? super BadgeAchievementPreparedResources> continuation);
}
