/*
 * Binds each advertisement module to one full-width row that holds a banner view paging through
 * the module's advertisements. The convert method first makes the row span the whole staggered
 * grid. It then sets up the banner's adapter, indicator look and page click, and attaches the
 * optional lifecycle owner. Only after that does it call create and refreshData. A page click
 * reads the clicked advertisement back from the banner's own data and dispatches a redirect from
 * the top activity. The lifecycleOwner field is read during binding, so it must be assigned before
 * rows are bound.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.fywj.FywjAdvertisementModule
import com.melrevex.fxvip.databinding.ItemFywjAdvertisementParentBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class FywjAdvertisementParentAdapter : BaseQuickAdapter<FywjAdvertisementModule, BaseViewHolder>(
    R.layout.item_fywj_advertisement_parent
) {

    /**
     * Read on every bind; while null, the banner gets no lifecycle registry.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun convert(holder: BaseViewHolder, item: FywjAdvertisementModule) {
        holder.convertWithBinding(ItemFywjAdvertisementParentBinding::bind) {
            // Makes the item span the full width of a staggered grid
            fun View.setFullSpan() {
                // Any exception thrown by the reflection or the cast is caught and only logged, so
                // the row then keeps whatever span it already had.
                try {
                    val param = layoutParams
                    if (param is StaggeredGridLayoutManager.LayoutParams) {
                        param.isFullSpan = true
                        layoutParams = param
                    } else {
                        // When the current params are of another type or missing, a fresh
                        // StaggeredGridLayoutManager.LayoutParams instance is created reflectively
                        // through its no-argument constructor.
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
            bannerView.apply bannerView@{
                setAdapter(FywjAdvertisementAdapter())
                setIndicatorStyle(0)
                setIndicatorSliderRadius(DisplayUtil.dimenToPx(R.dimen.dp_2_5))
                setIndicatorMargin(0, 0, 0, DisplayUtil.dimenToPx(R.dimen.dp_15))
                setIndicatorSliderColor(getColor(R.color.alpha_60_white), getColor(R.color.color_white))
                setOnPageClickListener { _, position ->
                    MyUtils.dispatchRedirect(ActivityUtils.getTopActivity(),
                        (this@bannerView.data[position] as HomeAdvertisementBean).let {
                            // A missing redirectTp falls back to 1 and a missing link to an empty
                            // string before RedirectBean.generate builds the target.
                            RedirectBean.generate(it.redirectTp ?: 1, it.link ?: "")
                        })
                }
                // Attached before create so the banner is tied to the owner's lifecycle from the
                // start.
                lifecycleOwner?.run {
                    this@bannerView.setLifecycleRegistry(lifecycle)
                }
                // The whole setup, including create, runs again on every bind, and the pages are
                // supplied afterwards by refreshData.
                create()
                refreshData(item.advertisements)
            }
        }
    }
}
