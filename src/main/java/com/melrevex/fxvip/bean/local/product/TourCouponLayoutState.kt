/*
 * Plain result of tourLayoutState holding tab, divider and dp margin settings.
 */
package com.melrevex.fxvip.bean.local.product

data class TourCouponLayoutState(
    val tabRounded: Boolean,
    val dividerVisible: Boolean,
    val tabTopMarginDp: Int,
    val spacerTopMarginDp: Int,
    val collapsingMinimumHeightExtraDp: Int,
)
