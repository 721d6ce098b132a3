/*
 * Provides a stateless singleton, reached through INSTANCE, with integer offset helpers and a
 * suffix chooser.
 */
package com.melrevex.fxvip.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CouponPriceLayoutPolicy {
    public static final int $stable = 0;

    @NotNull
    public static final CouponPriceLayoutPolicy INSTANCE = new CouponPriceLayoutPolicy();

    private CouponPriceLayoutPolicy() {
    }

    public final int subtract(int minuend, int subtrahend) {
        return minuend - subtrahend;
    }

    /**
     * Adds half the difference, truncated toward zero: tags 10 with 30 and 20 gives 15, while 21
     * and 30 give 10 + (-4) = 6.
     */
    public final int centerOffset(int tags, int startTagCenteredPrice, int postTagPrice) {
        return tags + ((startTagCenteredPrice - postTagPrice) / 2);
    }

    /**
     * Subtracts the whole difference instead: tags 10 with 30 and 20 gives 0.
     */
    public final int offsetByDifference(int tags, int startTagCenteredPrice, int postTagPrice) {
        return tags - subtract(startTagCenteredPrice, postTagPrice);
    }

    /**
     * Returns the fixed suffix only when applied is true; otherwise callers get null and must
     * handle it.
     */
    @Nullable
    public final String getSuffix(boolean applied) {
        if (applied) {
            return "券后";
        }
        return null;
    }
}
