/*
 * Shows a whole news list as one row. The data holds groups of NewsBean, but getItemCount caps
 * rows at one and getItem returns the first group. convert hands that group to a nested
 * TourHomeNewsItemAdapter with dashed dividers.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.databinding.ItemTourHomeNewsListBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.itemdecoration.DashLineDecoration
import kotlin.math.min

/**
 * 新闻列表适配器
 */
class TourHomeNewsListAdapter :
    BaseQuickAdapter<List<NewsBean>, BaseViewHolder>(R.layout.item_tour_home_news_list) {

    override fun convert(viewHolder: BaseViewHolder, bean: List<NewsBean>) {
        viewHolder.convertWithBinding(ItemTourHomeNewsListBinding::bind) {
            rcvNewsList.apply {
                // The layout manager, decoration and inner adapter are all created again on every
                // bind of the row.
                layoutManager = LinearLayoutManager(mContext)
                setItemDecoration(
                    DashLineDecoration(
                        DisplayUtil.getDimenPx(R.dimen.dp_0_5),
                        DisplayUtil.getDimenPx(R.dimen.dp_14),
                        getColor(R.color.light_green_divide_line),
                    ).apply {
                        setDashLength(DisplayUtil.getDimenPx(R.dimen.dp_2).toFloat())
                    }
                )
                adapter = TourHomeNewsItemAdapter(bean)
            }
        }
    }

    /**
     * 修改该适配器无论有多少数据总是返回只有一条
     */
    override fun getItemCount(): Int {
        // Empty data gives zero rows, so getItem is never reached with no groups. Any number of
        // groups gives exactly one row.
        return min(1, mData.size)
    }

    /**
     * 修改该适配器返回源数据第一组数据
     */
    override fun getItem(position: Int): List<NewsBean> {
        // Position is ignored. With at most one row, the only position ever bound is 0, which maps
        // to the first group.
        return mData[0]
    }
}
