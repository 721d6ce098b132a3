/*
 * Holds the width, height and start margin of one coupon item as an immutable value. component1 to
 * component3 return the fields in constructor order, and copy builds a new instance from three
 * explicit values. equals compares each field with Float.compare, so NaN equals NaN and 0.0
 * differs from -0.0. hashCode combines the same three fields, which keeps it consistent with
 * equals.
 */
package com.melrevex.fxvip.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ReceivableCouponItemLayout {

    private final float width;
    private final float height;
    private final float startMargin;

    public ReceivableCouponItemLayout(float width, float height, float startMargin) {
        this.width = width;
        this.height = height;
        this.startMargin = startMargin;
    }

    public final float component1() {
        return width;
    }

    public final float component2() {
        return height;
    }

    public final float component3() {
        return startMargin;
    }

    @NotNull
    public final ReceivableCouponItemLayout copy(float width, float height, float startMargin) {
        return new ReceivableCouponItemLayout(width, height, startMargin);
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final float getStartMargin() {
        return startMargin;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivableCouponItemLayout)) {
            return false;
        }
        ReceivableCouponItemLayout layout = (ReceivableCouponItemLayout) other;
        // Float.compare is used instead of == so equality agrees with Float.hashCode, including
        // the NaN and signed-zero cases.
        if (Float.compare(width, layout.width) != 0) {
            return false;
        }
        if (Float.compare(height, layout.height) != 0) {
            return false;
        }
        return Float.compare(startMargin, layout.startMargin) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running hash by 31 before
        // adding the next field.
        return (Float.hashCode(width) * 31 + Float.hashCode(height)) * 31 + Float.hashCode(startMargin);
    }

    @Override
    @NotNull
    public String toString() {
        return "ReceivableCouponItemLayout(width=" + width + ", height=" + height + ", startMargin=" + startMargin + ")";
    }
}
