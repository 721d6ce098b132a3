/*
 * Shows one auto-playing, looping banner carousel when the first data entry is a non-empty list of
 * BannerBean. The item count is therefore one or zero. Each bind rounds the pager's corners, then
 * creates or refreshes its SimpleBannerAdapter. It also wires a page click that sends two
 * analytics events and passes the bean's redirect to MyUtils.dispatchRedirect on the top activity.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.bean.sensor.SensorPropertyBean
import com.melrevex.fxvip.databinding.ItemFyyxBannerBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class FyyxBannerParentAdapter : BaseQuickAdapter<List<BannerBean>, BaseViewHolder>(R.layout.item_fyyx_banner) {
	override fun getItemCount(): Int {
		// Only the first list in mData counts, and any later lists are never shown. For example,
		// mData = [[], [a]] gives 0, so nothing is shown.
		return if (mData.firstOrNull()?.isNotEmpty() == true) 1 else 0
	}

	override fun convert(holder: BaseViewHolder, items: List<BannerBean>) {
		holder.convertWithBinding(ItemFyyxBannerBinding::bind) {
			// The copy keeps the click lookup tied to the items of this bind, even if the caller
			// later changes its list.
			val clickItems = items.toList()
			val banner = viewPager
			if (banner != null) {
				banner.apply {
					clipToOutline = true
					outlineProvider = object : ViewOutlineProvider() {
						override fun getOutline(view: View, outline: Outline) {
							// The outline is worked out from the banner's current size each time
							// it is asked for, with a dp_18 corner radius. clipToOutline then cuts
							// the pages to that rounded shape.
							outline.setRoundRect(0, 0, banner.width, banner.height, dimenPx(R.dimen.dp_18).toFloat())
						}
					}
				}

				// Setup runs only on the first bind. Later binds only pass the new items to refreshData.
				if (banner.adapter == null) {
					banner.setAdapter(SimpleBannerAdapter())
						.setAutoPlay(true)
						.setCanLoop(true)
						.setUserInputEnabled(true)
						.setIndicatorVisibility(8)
						.setInterval(5000)
						.setIndicatorView(indicatorView)
						.create(items)
				} else {
					banner.refreshData(items)
				}
				// The listener is replaced on every bind. getOrNull makes a position outside the
				// captured list do nothing instead of throwing.
				banner.setOnPageClickListener { _, position ->
					val bean = clickItems.getOrNull(position) ?: return@setOnPageClickListener
					// mktRank is 1-based, so the page at position 0 is reported as rank 1. A bean
					// with no redirect reports an empty target URL.
					SensorsDataUtil.trackBannerClick(
						SensorPropertyBean(
							belongPage = PageName.HOME.pageName,
							mktId = bean.uuid,
							mktName = bean.name,
							mktRank = position + 1,
							moduleName = "首页轮播图",
							bannerClickTargetUrl = bean.redirect?.args ?: "",
							trackSourcePageName = PageName.HOME_BANNER
						)
					)

					AppAnalytics.trackBannerClick(
						bean.redirect?.args,
						AnalyticsProperties.mapPageTypeName(bean.redirect?.tp),
						bean.name ?: "",
						"CourseService"
					)
					// The redirect is passed on even when it is null.
					MyUtils.dispatchRedirect(AppManager.getInstance().topActivity, bean.redirect)

				}
			}

			indicatorView.setSliderColor(getColor(R.color.alpha_60_white), getColor(R.color.alpha_80_white))
		}
	}
}
