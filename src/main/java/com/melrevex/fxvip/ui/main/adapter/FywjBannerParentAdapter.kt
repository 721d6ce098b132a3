/*
 * Shows one full-width banner carousel at the top of a staggered grid. Each banner click is logged
 * to analytics and then dispatched as a redirect. The adapter's data is a list of banner lists,
 * but at most one row is ever exposed, and none when the first list is missing or empty. The first
 * bind without a pager adapter configures and creates the pager, and later binds only refresh its
 * pages. The click listener is replaced on each bind and reads from a copy of the banners bound at
 * that time.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.databinding.ItemFywjBannerParentBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class FywjBannerParentAdapter : BaseQuickAdapter<List<BannerBean>, BaseViewHolder>(
    R.layout.item_fywj_banner_parent
) {
    override fun getItemCount(): Int {
        // Example: data [[a, b]] gives 1, while [[]] or [] gives 0. Lists after the first are
        // never shown.
        return if (data.firstOrNull().isNullOrEmpty()) 0 else 1
    }

    override fun convert(holder: BaseViewHolder, item: List<BannerBean>) {
        holder.convertWithBinding(ItemFywjBannerParentBinding::bind) {
            // Makes the item span the full width of a staggered grid
            fun View.setFullSpan() {
                try {
                    val param = layoutParams
                    if (param is StaggeredGridLayoutManager.LayoutParams) {
                        param.isFullSpan = true
                        layoutParams = param
                    } else {
                        StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                            .apply {
                                isAccessible = true
                            }
                            .newInstance()
                            .apply {
                                if (this is StaggeredGridLayoutManager.LayoutParams) {
                                    isFullSpan = true
                                    layoutParams = this
                                } else {
                                    throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams")
                                }
                            }
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }
            root.setFullSpan()
            viewPager.apply {
                // An existing adapter means this pager was already created, so only its pages are
                // swapped and create is not called twice.
                if (adapter != null) {
                    refreshData(item)
                } else {
                    setAdapter(SimpleBannerAdapter())
                    setAutoPlay(true)
                    setCanLoop(true)
                    setUserInputEnabled(true)
                    // 8 is View.GONE; the built-in indicator is hidden because indicatorView is
                    // attached as the external indicator just below.
                    setIndicatorVisibility(8)
                    setInterval(5000)
                    setIndicatorView(indicatorView)
                    create(item)
                }
                // A snapshot of the bound list, so a click resolves positions against this bind's
                // banners; getOrNull drops positions outside that list.
                val itemsList = item.toList()
                setOnPageClickListener { _, position ->
                    val bean = itemsList.getOrNull(position) ?: return@setOnPageClickListener
                    // 记录页面跳转
                    AppAnalytics.trackBannerClick(
                        bean.redirect?.args,
                        AnalyticsProperties.mapPageTypeName(bean.redirect?.tp),
                        bean.name ?: "",
                        "BookStore"
                    )
                    // Analytics is recorded first, then the possibly null redirect is dispatched
                    // from the top activity.
                    MyUtils.dispatchRedirect(AppManager.getInstance().topActivity, bean.redirect)
                }
            }

            // Slider colors are reapplied on every bind, whether or not the pager was just
            // created.
            indicatorView.setSliderColor(
                getColor(R.color.alpha_60_white),
                getColor(R.color.alpha_80_white)
            )
        }
    }
}
