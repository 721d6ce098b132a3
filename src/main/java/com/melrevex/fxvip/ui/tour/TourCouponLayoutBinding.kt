/*
 * Applies a TourCouponLayoutState to the tour detail page's divider, tab margin, spacer and tab
 * background. After the toolbar has been measured, it also sets the collapsing toolbar's minimum
 * height.
 */
package com.melrevex.fxvip.ui.tour

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.TourCouponLayoutState
import com.melrevex.fxvip.databinding.ActivityTourProductDetailBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * 按 TourCouponLayoutState 调整旅游详情页优惠券相关的布局。
 */
fun ActivityTourProductDetailBinding.applyReceivableCouponLayoutState(state: TourCouponLayoutState) {
    couponTabDivider.visibility = if (state.dividerVisible) View.VISIBLE else View.GONE

    val tabLayoutParams = tabContainer.layoutParams as AppBarLayout.LayoutParams
    // Only zero versus nonzero matters here. Any nonzero value becomes the negative dp_18 size,
    // which pulls the tab container upward.
    tabLayoutParams.topMargin = if (state.tabTopMarginDp == 0) 0 else -DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    tabContainer.layoutParams = tabLayoutParams

    val spacerLayoutParams = spaceBottom.layoutParams as ConstraintLayout.LayoutParams
    // Likewise, any nonzero spacerTopMarginDp maps to the dp_42 size, not to its own value.
    spacerLayoutParams.topMargin = if (state.spacerTopMarginDp == 0) 0 else DisplayUtil.getDimensionPixelSize(R.dimen.dp_42)
    spaceBottom.layoutParams = spacerLayoutParams

    tabContainer.setBackgroundResource(
        if (state.tabRounded) {
            R.drawable.shape_top_r18_solid_white
        } else {
            R.color.semantic_receivable_coupon_container_surface
        }
    )

    // CollapsingToolbarLayout 的 minimumHeight 需要在 toolbar 完成测量后才能基于真实高度计算。
    toolbar.post { updateCollapsingMinimumHeight(state) }
}

private fun ActivityTourProductDetailBinding.updateCollapsingMinimumHeight(state: TourCouponLayoutState) {
    // The minimum height is the toolbar height, plus the dp_18 size when the extra value is
    // nonzero. For example, a 150 px toolbar and a 54 px dimension give 204 px.
    collapsingToolbar.setMinimumHeight(
        toolbar.height + if (state.collapsingMinimumHeightExtraDp == 0) 0 else DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    )
    // Requests a new layout so the app bar picks up the new collapse limit.
    appbar.requestLayout()
}
