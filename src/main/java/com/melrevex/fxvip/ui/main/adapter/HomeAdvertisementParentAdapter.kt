/*
 * Shows one advertisement pager row for each module that has at least one advertisement, and hides
 * modules whose list is null or empty. getItemCount and getItem apply the same filter, so row
 * positions point only at non-empty modules. Each bind gives the pager a fresh child adapter and
 * sends page taps to a single click coordinator, which holds the tracking and redirect callbacks.
 * The bind then creates the pager and fills it with the module's advertisements.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.AdvertisementModule
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.bean.sensor.SensorPropertyBean
import com.melrevex.fxvip.databinding.ItemHomeAdvertisementParentBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class HomeAdvertisementParentAdapter :
    BaseQuickAdapter<AdvertisementModule, BaseViewHolder>(R.layout.item_home_advertisement_parent) {

    /**
     * Read on every bind. If it is null, the pager gets no lifecycle. Setting it later affects
     * only rows bound after that.
     */
    var lifecycleOwner: LifecycleOwner?=null

    /**
     * One coordinator serves every row and gets three callbacks: sensor tracking, analytics
     * tracking and the redirect. The sensor rank is 1-based, so the first page (pos 0) reports
     * rank 1. A null redirect type falls back to 1, and a null link falls back to an empty link.
     */
    private val clickCoordinator = HomeAdvertisementClickCoordinator(
        trackSensors = { advertisement, pos ->
            SensorsDataUtil.trackBannerClick(
                SensorPropertyBean(
                    belongPage = PageName.HOME.pageName,
                    trackSourcePageName = PageName.HOME_ADVERTISEMENT,
                    bannerClickTargetUrl = advertisement.link ?: "",
                    mktRank = pos+1,
                    moduleName = "中部推广位"
                )
            )
        },
        trackQt = { advertisement, pos ->
            AppAnalytics.trackMidAdClick(
                advertisement.link,
                AnalyticsProperties.mapPageTypeName(advertisement.redirectTp),
                advertisement.name ?: "",
                "HomePage"
            )
        },
        jump = { advertisement, pos ->
            MyUtils.dispatchRedirect(
                ActivityUtils.getTopActivity(),
                RedirectBean.generate(
                    advertisement.redirectTp?.toInt() ?: 1,
                    advertisement.link ?: ""
                )
            )
        }
    )



    override fun getItemCount(): Int {
        // Counts only modules with advertisements. A null mData gives 0 rows.
        return mData?.count { !it.advertisements.isNullOrEmpty() } ?: 0
    }

    override fun getItem(position: Int): AdvertisementModule? {
        // Filters again on every call, so each lookup walks all of mData. A position past the
        // filtered list returns null instead of throwing.
        return mData?.filter { !it.advertisements.isNullOrEmpty() }?.getOrNull(position)
    }

    override fun convert(holder: BaseViewHolder, item: AdvertisementModule) {
        holder.convertWithBinding(ItemHomeAdvertisementParentBinding::bind) {
            rcvHomeAdvertisement?.apply {
                // A new child adapter on every bind, so a recycled row does not keep pages from
                // the module it showed before.
                setAdapter(HomeAdvertisementAdapter())
                setIndicatorStyle(0)
                setIndicatorSliderRadius(DisplayUtil.getDimen(R.dimen.dp_2_5))
                setIndicatorMargin(
                    0, 0, 0, DisplayUtil.getDimen(
                        R.dimen.dp_15
                    )
                )
                setIndicatorSliderColor(getColor(R.color.alpha_60_white), getColor(R.color.color_white))

                // The pager's own data list is used here. A tap on a position outside it, or on an
                // entry that is not a HomeAdvertisementBean, does nothing.
                setOnPageClickListener { _, pos ->
                    val advertisement = data.getOrNull(pos) as? HomeAdvertisementBean ?: return@setOnPageClickListener
                    clickCoordinator.dispatchClick(advertisement, pos)
                }

                // Attached only when an owner was set before this bind.
                lifecycleOwner?.let{ setLifecycleRegistry(it.lifecycle) }
                
                // Creation happens after all indicator and listener settings are applied. After
                // that, the pager is filled with this module's list.
                create()
                refreshData(item.advertisements)
            }
        }
    }

}
