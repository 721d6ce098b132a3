/*
 * Holds colors resolved once, in the static initializer, when the class is first used. These are a
 * two-entry gradient (start, then end) for buy-style buttons and a search background color. Each
 * getter returns the stored value; the gradient getter returns the same array instance to every
 * caller.
 */
package com.melrevex.fxvip.ui.order.adapter.list;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.extensions.ResourcesExtKt;

import org.jetbrains.annotations.NotNull;

public final class OrderButtonTypeKt {
    @NotNull
    private static final int[] gradientColors = {ResourcesExtKt.getColor(R.color.goods_buy_button_gradient_start_color), ResourcesExtKt.getColor(R.color.goods_buy_button_gradient_end_color)};

    private static final int searchBackgroundColor = ResourcesExtKt.getColor(R.color.color_search_background);

    @NotNull
    public static final int[] getGradientColors() {
        return gradientColors;
    }

    public static final int getSearchBackgroundColor() {
        return searchBackgroundColor;
    }
}
