/*
 * Holds fixed size constants for a coupon layout in a single shared instance, and builds per-item
 * layout values from them. createItemLayout gives every item the same width and height. Only the
 * first item gets no start margin, so items after it are spaced apart. The units of these numbers
 * are not set here; they are plain floats.
 */
package com.melrevex.fxvip.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ReceivableCouponLayoutSpec {

    @NotNull
    public static final ReceivableCouponLayoutSpec INSTANCE = new ReceivableCouponLayoutSpec();

    /**
     * Used only by createItemLayout. Unlike most constants here, the item width and item gap are
     * not public.
     */
    private static final float ITEM_WIDTH = 118f;
    public static final float ITEM_HEIGHT = 78f;
    public static final float LARGE_HEIGHT = 90f;
    public static final float FOOTER_HEIGHT = 29f;
    public static final float SMALL_PADDING = 8f;
    private static final float MEDIUM_GAP = 8f;
    public static final float SMALL_GAP = 6f;
    public static final float CORNER_RADIUS = 12f;
    public static final float BORDER_WIDTH = 2f;
    public static final float BUTTON_HEIGHT = 45f;
    public static final float ICON_MARGIN = 22.5f;
    public static final float TEXT_MARGIN = 17f;
    public static final float TEXT_SIZE_LARGE = 19f;
    public static final float TEXT_SIZE_MEDIUM = 17f;
    public static final float TEXT_SIZE_SMALL = 17f;
    public static final float ICON_SIZE_MEDIUM = 28f;
    public static final float ICON_SIZE_SMALL = 27f;
    public static final float LINE_WIDTH = 1f;
    public static final float TINY_PADDING = 8f;
    public static final float INNER_PADDING = 8f;
    public static final float TITLE_WIDTH = 70f;
    public static final float BUTTON_WIDTH = 53f;
    public static final float STROKE_WIDTH = 2f;

    private ReceivableCouponLayoutSpec() {
    }

    @NotNull
    public final ReceivableCouponItemLayout createItemLayout(int index) {
        return new ReceivableCouponItemLayout(ITEM_WIDTH, ITEM_HEIGHT, index > 0 ? MEDIUM_GAP : 0f);
    }
}
