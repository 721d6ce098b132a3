/*
 * Shows the home banner carousel as at most one row, built from the first banner list in mData. On
 * the first bind the pager is set up and created with the list. Later binds only refresh its data.
 * On every bind a click listener is installed that logs the tapped banner and then sends a
 * redirect to the top activity.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baseapp.AppManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.databinding.ItemHomeBannerParentBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class HomeBannerParentAdapter :
    BaseQuickAdapter<List<BannerBean>, BaseViewHolder>(R.layout.item_home_banner_parent) {


    /**
     * Only the first list counts, and it gives 1 row if non-empty. For example, mData = [[], [a]]
     * gives 0, and any lists after the first are never shown.
     */
    override fun getItemCount(): Int {
        mData.firstOrNull()?.apply {
            if (isNotEmpty())
                return 1
        }
        return 0
    }

    override fun convert(holder: BaseViewHolder, item: List<BannerBean>) {
        holder.convertWithBinding(ItemHomeBannerParentBinding::bind) {
            // If viewPager is null, the setup and click listener are skipped, but the indicator
            // colors below are still set.
            bannerRoot.viewPager?.apply {
                // A null adapter marks the first bind, so the setup calls run only once. Later
                // binds only pass the new list to refreshData.
                if (adapter == null) {
                    setAdapter(SimpleBannerAdapter())
                    setAutoPlay(true)
                    setCanLoop(true)
                    setUserInputEnabled(true)
                    setIndicatorVisibility(8)
                    setInterval(5000)
                    setIndicatorView(bannerRoot.indicatorView)

                    create(item)
                } else {
                    refreshData(item)
                }

                // A copy of the list taken at this bind. The listener installed below replaces the
                // previous one, so taps resolve against the most recently bound banners.
                val imgList = item.toList()

                // A position outside the copied list is ignored.
                setOnPageClickListener { _, pos ->
                    val bean = imgList.getOrNull(pos) ?: return@setOnPageClickListener
                    AppAnalytics.trackBannerClick(
                        bean.redirect?.args,
                        AnalyticsProperties.mapPageTypeName(bean.redirect?.tp),
                        bean.name ?: "",
                        "HomePage"
                    )
                    MyUtils.dispatchRedirect(AppManager.getInstance().topActivity, bean.redirect)
                }
            }
            // Runs on every bind, not only the first.
            bannerRoot.indicatorView.setSliderColor(getColor(R.color.alpha_60_white), getColor(R.color.alpha_80_white))

        }
    }


}
