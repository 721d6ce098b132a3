/*
 * Shows each home recommendation module as a row with a title and an auto-playing, looping banner
 * of the module's group items. getItemCount and getItem both skip modules whose group is null or
 * empty, so adapter positions index that filtered list rather than mData. Each row's banner is set
 * up on its first bind and only gets new data after that. Taps on banner items are passed to
 * clickListener.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HomeRecommendationGroupModule
import com.melrevex.fxvip.bean.home.HomeRecommendationGroupBean
import com.melrevex.fxvip.databinding.ItemHomeRecommendationGroupParentBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.RoundOutlineProvider

class HomeRecommendationGroupParentAdapter :
    BaseQuickAdapter<HomeRecommendationGroupModule, BaseViewHolder>(R.layout.item_home_recommendation_group_parent) {
    private val itemSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
    var clickListener: ((item: HomeRecommendationGroupBean) -> Unit)? = null

    override fun getItemCount(): Int {
        // Only modules with a non-empty group are counted
        return mData?.count { !it.group.isNullOrEmpty() } ?: 0
    }

    // Positions refer to the same modules that are counted above
    override fun getItem(position: Int): HomeRecommendationGroupModule? {
        // The filtered list is rebuilt on every call, and a position past its end returns null
        // through getOrNull.
        return mData?.filter { !it.group.isNullOrEmpty() }?.getOrNull(position)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HomeRecommendationGroupModule
    ) {
        holder.convertWithBinding(ItemHomeRecommendationGroupParentBinding::bind) {
            tvTitle.text = item.title
            banner?.apply {
                // A banner that already has an adapter is one whose view was set up on an earlier
                // bind, so only its data is swapped.
                if (adapter != null) {
                    refreshData(item.group)
                } else {
                    clipToOutline = true
                    outlineProvider = RoundOutlineProvider(itemSpacing.toFloat())
                    val adapter = HomeRecommendationGroupAdapter {
                        // clickListener is read when the tap happens, so a listener assigned after
                        // binding still receives clicks.
                        clickListener?.invoke(it)
                    }
                    setAdapter(adapter)
                    setAutoPlay(true)
                    setCanLoop(true)
                    setUserInputEnabled(true)
                    setIndicatorVisibility(8)
                    setInterval(5000)
                    setIndicatorView(this@convertWithBinding.indicatorView)
                    create(item.group)
                }
            }
            // The slider colors are applied again on every bind, whether the banner is new or
            // refreshed.
            indicatorView?.setSliderColor(getColor(R.color.alpha_60_white), getColor(R.color.alpha_80_white))
        }
    }
}
