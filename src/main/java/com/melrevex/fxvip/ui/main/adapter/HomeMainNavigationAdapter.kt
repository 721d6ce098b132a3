/*
 * Binds each home navigation entry into a fixed-size cell of a horizontal strip, sized so that
 * every entry fits across the screen width at once. convert works out the cell width from the
 * screen width and the adapter's item count, applies it to the item root, then fills the title,
 * its color and the icon from the bean and installs a debounced click handler. A click on an
 * enabled entry records an analytics event and follows the bean's redirect, while a click on a
 * disabled one only broadcasts a named event on the RxBus.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.home.HomeNavigationUIBean
import com.melrevex.fxvip.databinding.ItemHomeMainNavigationBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class HomeMainNavigationAdapter :
    BaseQuickAdapter<HomeNavigationUIBean, BaseViewHolder>(R.layout.item_home_main_navigation) {
    companion object {
        private val gradientDrawableCache = object : android.util.LruCache<String, GradientDrawable>(20) {
            override fun sizeOf(key: String, value: GradientDrawable): Int = 1
        }
    }

    private fun createGradientDrawable(startColor: Int, endColor: Int): GradientDrawable {
        val key = "${startColor}_$endColor"
        return gradientDrawableCache.get(key) ?: GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        ).apply {
            cornerRadius = dimenPx(R.dimen.dp_12).toFloat()
            gradientDrawableCache.put(key, this)
        }
    }

    /**
     * Each cell gets the screen width minus dp_32 of margin and one dp_15_5 gap per neighbouring
     * pair, split evenly. For example, with three items on a 1080 px screen, a 96 px margin and a
     * 46 px gap give (1080 - 96 - 2 * 46) / 3 = 297.33 px, which is truncated to 297 when applied.
     */
    override fun convert(helper: BaseViewHolder, item: HomeNavigationUIBean) {
        ///计算适应的屏幕长度
        val width =
            (DisplayUtil.getScreenWidth(mContext) - dimenPx(R.dimen.dp_32) - dimenPx(R.dimen.dp_15_5) * (itemCount - 1).coerceAtLeast(
                0
            )).toFloat() / itemCount
        helper.convertWithBinding(ItemHomeMainNavigationBinding::bind) {
            ///并且设置宽度
            try {
                // Height is fixed at dp_82, and any exception while sizing is only logged, so the
                // title, icon and click handler below are still bound.
                val params = root.layoutParams as? RecyclerView.LayoutParams
                if (params != null) {
                    params.width = width.toInt()
                    params.height = dimenPx(R.dimen.dp_82)
                    root.layoutParams = params
                } else {
                    // The view has no RecyclerView params yet: build fresh ones reflectively
                    val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newParams = constructor.newInstance() as RecyclerView.LayoutParams
                    newParams.width = width.toInt()
                    newParams.height = dimenPx(R.dimen.dp_82)
                    root.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
            tvTitle.run {
                text = item.title
                setTextColor((item.titleColor))
            }
            ivIcon.setImageResource(item.icon)
            ClickUtils.applySingleDebouncing(this.root) {
                // Only an explicit true enables the entry, so a null isShow behaves like false.
                // The analytics channel name comes from the holder's layout position at click
                // time.
                if (item.isShow == true) {
                    AppAnalytics.trackNavEntryClick(item.title, "channel_${helper.layoutPosition}", "HomePage")
                    MyUtils.dispatchRedirect(ActivityUtils.getActivityByContext(mContext), item.redirect)
                } else {
                    RxBus.getInstance()
                        .postEventWithName(AppConstant.eventHomeNavigationNotEnable, "")
                }
            }
        }
    }

}
