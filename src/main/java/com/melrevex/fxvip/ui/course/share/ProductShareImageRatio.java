/*
 * Pairs the rendered height ratio of the image area with a flag for whether the cover is cropped,
 * as an immutable value object visible only inside this share package. Changes go through copy,
 * which returns a new instance, and equality, hashing and toString all use both fields.
 */
package com.melrevex.fxvip.ui.course.share;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 图片区的渲染高度比例，以及封面是否需要裁剪。
 */
final class ProductShareImageRatio {
    private final float imageHeightRatio;
    private final boolean shouldCropCover;

    public ProductShareImageRatio(float imageHeightRatio, boolean shouldCropCover) {
        this.imageHeightRatio = imageHeightRatio;
        this.shouldCropCover = shouldCropCover;
    }

    // Copies with default values for every parameter whose bit is set in the mask.
    public static ProductShareImageRatio copy$default(ProductShareImageRatio ratio, float imageHeightRatio,
            boolean shouldCropCover, int mask, Object marker) {
        // Bit 1 keeps this ratio's height ratio and bit 2 keeps its crop flag, ignoring the
        // matching argument; the marker is never read. Example: from (0.75, true), mask 2 with
        // arguments (1.0, false) gives (1.0, true).
        return ratio.copy((mask & 1) != 0 ? ratio.imageHeightRatio : imageHeightRatio,
                (mask & 2) != 0 ? ratio.shouldCropCover : shouldCropCover);
    }

    public final float component1() {
        return imageHeightRatio;
    }

    public final boolean component2() {
        return shouldCropCover;
    }

    @NotNull
    public final ProductShareImageRatio copy(float imageHeightRatio, boolean shouldCropCover) {
        return new ProductShareImageRatio(imageHeightRatio, shouldCropCover);
    }

    @Override
    @NotNull
    public String toString() {
        return "ProductShareImageRatio(imageHeightRatio=" + this.imageHeightRatio
                + ", shouldCropCover=" + this.shouldCropCover + ")";
    }

    @Override
    public int hashCode() {
        // Float.hashCode works from the float's bit pattern and Boolean.hashCode gives 1231 for
        // true and 1237 for false, so equal instances under equals hash alike.
        return Float.hashCode(imageHeightRatio) * 31 + Boolean.hashCode(shouldCropCover);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductShareImageRatio)) {
            return false;
        }
        ProductShareImageRatio that = (ProductShareImageRatio) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // bit-based hashCode; a plain != would break both cases.
        if (Float.compare(this.imageHeightRatio, that.imageHeightRatio) != 0) {
            return false;
        }
        return this.shouldCropCover == that.shouldCropCover;
    }

    public final float getImageHeightRatio() {
        return imageHeightRatio;
    }

    public final boolean getShouldCropCover() {
        return shouldCropCover;
    }
}
