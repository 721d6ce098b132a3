/*
 * Binds the home screen's news modules, each as a card that holds a nested vertical list of news
 * items. Modules whose news list is null or empty are hidden, because the item count and the
 * position lookup apply the same filter. The nested adapter is built once for each view holder and
 * is then reused with new data. Tapping a news item opens a web page for its uuid, and tapping the
 * card's button passes the module to itemClickListener.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.bean.NewsModule
import com.melrevex.fxvip.databinding.ItemHomeNewsParentBinding
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.ui.course.adapter.HomeNewsAdapter
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.itemdecoration.MarginDividerItemDecoration

/**
 * 最新资讯 父容器
 */
class HomeNewsParentAdapter : BaseQuickAdapter<NewsModule, BaseViewHolder>(R.layout.item_home_news_parent) {

    /**
     * The count and getItem must use the same filter so that positions match. For example, data
     * [A(empty), B(2 news)] gives a count of 1, and position 0 maps to B. The filter builds a new
     * list on every call.
     */
    override fun getItemCount(): Int {
        return data?.filter { !it.news.isNullOrEmpty() }?.size ?: 0
    }

    override fun getItem(position: Int): NewsModule? {
        return data?.filter { !it.news.isNullOrEmpty() }?.getOrNull(position)
    }

    /**
     * The owner sets this. While it is null, button taps do nothing.
     */
    var itemClickListener: ((NewsModule) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: NewsModule) {
        // A fresh mutable copy, so the nested adapter never holds the module's own list.
        val newsList = item.news.orEmpty().toMutableList()
        holder.convertWithBinding(ItemHomeNewsParentBinding::bind) {
            // A recycled holder already carries a HomeNewsAdapter, so only its data is swapped.
            // The layout manager, click listener and divider are set up once, and decorations do
            // not stack.
            if (rcvNews.adapter is HomeNewsAdapter) {
                (rcvNews.adapter as HomeNewsAdapter).setNewData(newsList)
            } else {
                rcvNews.layoutManager = LinearLayoutManager(rcvNews.context)
                rcvNews.adapter = HomeNewsAdapter(newsList).apply {
                    setOnItemClickListener { adapter, view, position ->
                        try {
                            // This reads the nested adapter's current data, so taps stay correct
                            // after setNewData replaces the list. An item with a null uuid opens
                            // nothing, and any exception here is swallowed.
                            val model = adapter.data[position] as NewsBean?
                            val uuid = model?.uuid
                            if (uuid != null) {
                                WebViewActivity.start(
                                    this@HomeNewsParentAdapter.mContext,
                                    DevEnvironmentConfig.ytBaseUrl + "new_detail/$uuid",
                                    ""
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                rcvNews.setItemDecoration(MarginDividerItemDecoration(
                    startMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_14),
                    color = getColor(R.color.alpha_50_color_border)
                ))
            }
            // Debouncing makes a burst of taps call the listener once. The listener is reinstalled
            // on every bind, so a recycled view reports the module bound most recently.
            ClickUtils.applySingleDebouncing(layoutBtn.root) {
                itemClickListener?.invoke(item)
            }

        }
    }
}
