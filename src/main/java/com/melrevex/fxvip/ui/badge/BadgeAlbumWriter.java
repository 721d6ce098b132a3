/*
 * Contract for writing a non-null T, reporting the outcome as a boolean.
 */
package com.melrevex.fxvip.ui.badge;

import org.jetbrains.annotations.NotNull;

public interface BadgeAlbumWriter<T> {
    boolean write(@NotNull T source);
}
