/*
 * Holds an immutable pair of top and bottom spacing values for a vertical poster preview, with
 * value semantics: two instances with equal spacings are equal, hash alike and print alike.
 * Changes go through copy, which builds a new instance and leaves this one untouched.
 */
package com.melrevex.fxvip.ui.course.share;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ProductPosterPreviewVerticalLayout {
    public static final int STABILITY_PARAMETERS = 0;
    private final int topSpacing;
    private final int bottomSpacing;

    public ProductPosterPreviewVerticalLayout(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    // Copies with default values for every parameter whose bit is set in the mask.
    public static ProductPosterPreviewVerticalLayout copy$default(ProductPosterPreviewVerticalLayout layout,
            int topSpacing, int bottomSpacing, int mask, Object marker) {
        // Bit 1 of the mask keeps this layout's top spacing and bit 2 keeps its bottom spacing,
        // ignoring the matching argument; the marker is never read. Example: from (8, 16),
        // copy$default(layout, 0, 24, 1, null) keeps top 8 and takes bottom 24, giving (8, 24).
        return layout.copy((mask & 1) != 0 ? layout.topSpacing : topSpacing,
                (mask & 2) != 0 ? layout.bottomSpacing : bottomSpacing);
    }

    public final int getBottomSpacing() {
        return this.bottomSpacing;
    }

    public final int getTopSpacing() {
        return this.topSpacing;
    }

    /**
     * component1 and component2 return top then bottom spacing, the same order as the constructor,
     * so reading by position matches construction.
     */
    public final int component1() {
        return topSpacing;
    }

    public final int component2() {
        return bottomSpacing;
    }

    @org.jetbrains.annotations.NotNull()
    public final ProductPosterPreviewVerticalLayout copy(int topSpacing, int bottomSpacing) {
        return new ProductPosterPreviewVerticalLayout(topSpacing, bottomSpacing);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPosterPreviewVerticalLayout)) {
            return false;
        }
        ProductPosterPreviewVerticalLayout that = (ProductPosterPreviewVerticalLayout) other;
        if (this.topSpacing != that.topSpacing) {
            return false;
        }
        return this.bottomSpacing == that.bottomSpacing;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (10, 20) hashes to 10 * 31 + 20 = 330;
        // equal pairs always give equal hashes, as equals requires.
        return Integer.hashCode(topSpacing) * 31 + Integer.hashCode(bottomSpacing);
    }

    @Override
    @NotNull
    public String toString() {
        return "ProductPosterPreviewVerticalLayout(topSpacing=" + this.topSpacing
                + ", bottomSpacing=" + this.bottomSpacing + ")";
    }

}
