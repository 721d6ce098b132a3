/*
 * Wraps an ad with a request id that stays equal whenever the ad's uuid, or its display fields,
 * are equal.
 */
package com.melrevex.fxvip.ui.main.popup

import com.melrevex.fxvip.bean.AdsBean

/**
 * 首页弹窗广告显示请求，封装广告内容和请求标识符。
 */
data class HomePopupAdRequest(
    val requestId: String,
    val ad: AdsBean
) {
    companion object {
        fun from(ad: AdsBean): HomePopupAdRequest {
            // A null, empty or whitespace-only uuid becomes null, so the snapshot id is used
            // instead.
            val stableUuid = ad.uuid.takeIf { !it.isNullOrBlank() }?.trim()
            // Null fields print as "<null>", so image "a.png" with all other fields null gives
            // "a.png|<null>|<null>|<null>|<null>|<null>".
            val stableSnapshot = listOf(
                ad.image,
                ad.start_time,
                ad.end_time,
                ad.redirect_tp,
                ad.redirect_args,
                ad.display_strategy,
            ).joinToString(separator = "|") { it?.toString() ?: "<null>" }
            // The differing prefixes keep a uuid id from ever equalling a snapshot id.
            val requestId = stableUuid?.let { "uuid:$it" } ?: "snapshot:$stableSnapshot"
            return HomePopupAdRequest(
                requestId = requestId,
                ad = ad,
            )
        }
    }
}
