/*
 * String key-value contract: saveValue stores a value, loadValue may return null, and remove
 * deletes by key.
 */
package com.melrevex.fxvip.ui.badge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BadgePendingDisplayPersistence {
    @Nullable
    String loadValue(@NotNull String key);

    void remove(@NotNull String key);

    void saveValue(@NotNull String key, @NotNull String value);
}
