/*
 * Carries the marketing details of a banner click as a parcelable value and turns them into an
 * analytics property map. The two map builders read only the first five fields;
 * bannerClickTargetUrl and trackSourcePageName travel in the parcel but never reach the map.
 */
package com.melrevex.fxvip.analytics

import android.os.Parcelable
import com.melrevex.fxvip.bean.entity.PageName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerClickContext(
    val sourcePage: String? = null,
    val moduleName: String? = null,
    val mktId: String? = null,
    val mktName: String? = null,
    val mktRank: Int? = null,
    val bannerClickTargetUrl: String? = null,
    val trackSourcePageName: PageName? = null
) : Parcelable {
    /**
     * Only non-null fields become keys, and the linked map keeps them in declaration order; a
     * context whose fields are all null gives an empty map.
     */
    fun toAnalyticsMap(): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            sourcePage?.let { put("source_page", it) }
            moduleName?.let { put("module_name", it) }
            mktId?.let { put("mkt_id", it) }
            mktName?.let { put("mkt_name", it) }
            mktRank?.let { put("mkt_rank", it) }
        }
    }

    /**
     * Adds btn_name to a mutable copy of the base map, so a null button name leaves the copy equal
     * to the base map.
     */
    fun toAnalyticsMapWithButton(buttonName: String?): Map<String, Any> {
        return toAnalyticsMap().toMutableMap().apply {
            buttonName?.let { put("btn_name", it) }
        }
    }

    companion object {
        fun create(
            sourcePage: String?,
            moduleName: String?,
            mktId: String? = null,
            mktName: String? = null,
            mktRank: Int? = null,
            bannerClickTargetUrl: String? = null,
            trackSourcePageName: PageName? = null
        ): BannerClickContext {
            return BannerClickContext(
                sourcePage = sourcePage,
                moduleName = moduleName,
                mktId = mktId,
                mktName = mktName,
                mktRank = mktRank,
                bannerClickTargetUrl = bannerClickTargetUrl,
                trackSourcePageName = trackSourcePageName
            )
        }
    }
}
