/*
 * Parcelable setting that picks which order list a page shows: a list filtered by a status query
 * string, or one of two fixed lists.
 */
package com.melrevex.fxvip.app

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
sealed class OrderListPageConfig : Parcelable {
    /**
     * Only variant that carries data, so only it has per-instance equality on statusQuery.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Normal(
        val statusQuery: String,
    ) : OrderListPageConfig()

    @StabilityInferred(parameters = 1)
    @Parcelize
    public object GoodsReview : OrderListPageConfig()

    @StabilityInferred(parameters = 1)
    @Parcelize
    public object GoodsRefund : OrderListPageConfig()

}
