/*
 * Holds two fixed string tag values as constants, and the private constructor leaves INSTANCE as
 * the only object of this class that can exist.
 */
package com.melrevex.fxvip.bean.fywj;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class FywjProductRankTag {
    public static final int $stable = 0;

    @NotNull
    public static final String HOT_SALE = "hot_sale";

    @NotNull
    public static final String NEW_BOOK = "new_book";

    @NotNull
    public static final FywjProductRankTag INSTANCE = new FywjProductRankTag();

    private FywjProductRankTag() {
    }
}
