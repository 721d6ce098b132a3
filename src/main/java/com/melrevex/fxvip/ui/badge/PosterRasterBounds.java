/*
 * Holds an immutable integer rectangle given by its left, top, right and bottom edges. Width and
 * height come from the edge differences, and equality, hashing and text use all four edges. New
 * values come from copy or copyWithDefaults, and both build a fresh instance rather than changing
 * this one.
 */
package com.melrevex.fxvip.ui.badge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PosterRasterBounds {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PosterRasterBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Each bit set in mask takes that field from the given instance instead of the argument.
    public static PosterRasterBounds copyWithDefaults(PosterRasterBounds posterRasterBounds, int left, int top, int right, int bottom, int mask, Object marker) {
        // For example, mask 5 (bits 1 and 4) keeps this instance's left and right and uses the
        // given top and bottom, mask 0 uses every argument, and mask 15 copies the instance
        // unchanged.
        if ((mask & 1) != 0) {
            left = posterRasterBounds.left;
        }
        if ((mask & 2) != 0) {
            top = posterRasterBounds.top;
        }
        if ((mask & 4) != 0) {
            right = posterRasterBounds.right;
        }
        if ((mask & 8) != 0) {
            bottom = posterRasterBounds.bottom;
        }
        return posterRasterBounds.copy(left, top, right, bottom);
    }

    public final int component1() {
        return this.left;
    }

    public final int component2() {
        return this.top;
    }

    public final int component3() {
        return this.right;
    }

    public final int component4() {
        return this.bottom;
    }

    @NotNull
    public final PosterRasterBounds copy(int left, int top, int right, int bottom) {
        return new PosterRasterBounds(left, top, right, bottom);
    }

    public final int getBottom() {
        return this.bottom;
    }

    /**
     * No ordering of edges is checked, so bottom above top gives a negative height: top 40 and
     * bottom 10 return -30.
     */
    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getTop() {
        return this.top;
    }

    /**
     * As with height, right 10 and left 30 give -20, and extreme edge values can overflow int.
     */
    public final int getWidth() {
        return this.right - this.left;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PosterRasterBounds)) {
            return false;
        }
        PosterRasterBounds posterRasterBounds = (PosterRasterBounds) other;
        if (this.left != posterRasterBounds.left) {
            return false;
        }
        if (this.top != posterRasterBounds.top) {
            return false;
        }
        if (this.right != posterRasterBounds.right) {
            return false;
        }
        return this.bottom == posterRasterBounds.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the four edges in order with multiplier 31, so equal bounds always hash alike
        // while swapped edges usually differ.
        return (((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31) + Integer.hashCode(this.bottom);
    }

    @Override
    @NotNull
    public String toString() {
        return "PosterRasterBounds(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
