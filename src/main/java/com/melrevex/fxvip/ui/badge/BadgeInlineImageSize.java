/*
 * Immutable pair of integer width and height, compared by value. No sign or range check is made,
 * so zero or negative sizes are kept as given. getWidthValue and getHeightValue return the same
 * fields as getWidth and getHeight.
 */
package com.melrevex.fxvip.ui.badge;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BadgeInlineImageSize {
    public static final int $stable = 0;

    private final int width;

    private final int height;

    public BadgeInlineImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each set mask bit keeps the original field: 1 for width, 2 for height. For example, mask 2
     * with width 40 gives width 40 and the original height.
     */
    public static BadgeInlineImageSize copy$default(BadgeInlineImageSize badgeInlineImageSize, int width, int height, int mask, Object obj) {
        if ((mask & 1) != 0) {
            width = badgeInlineImageSize.width;
        }
        if ((mask & 2) != 0) {
            height = badgeInlineImageSize.height;
        }
        return badgeInlineImageSize.copy(width, height);
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @NotNull
    public final BadgeInlineImageSize copy(int width, int height) {
        return new BadgeInlineImageSize(width, height);
    }

    public final int getHeightValue() {
        return this.height;
    }

    public final int getWidthValue() {
        return this.width;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeInlineImageSize)) {
            return false;
        }
        BadgeInlineImageSize badgeInlineImageSize = (BadgeInlineImageSize) other;
        return this.width == badgeInlineImageSize.width && this.height == badgeInlineImageSize.height;
    }

    public int hashCode() {
        // Integer.hashCode is the value itself, so width 2 and height 3 hash to 2 × 31 + 3 = 65;
        // equal pairs always share a hash.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @NotNull
    public String toString() {
        return "BadgeInlineImageSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
