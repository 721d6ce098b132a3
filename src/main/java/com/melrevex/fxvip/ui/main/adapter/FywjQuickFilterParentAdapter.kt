/*
 * Binds each quick-filter module as a full-width row of a staggered grid. Inside that row is a
 * nested four-column grid of FywjQuickFilterChildAdapter cells. On every bind the row's layout
 * params are forced to full span. Then a fresh GridLayoutManager and child adapter are built over
 * the module's quickFilters, and the column gaps are set from the screen width.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterModule
import com.melrevex.fxvip.databinding.ItemFywjQuickFilterParentBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.itemdecoration.GridSpacingItemDecoration

class FywjQuickFilterParentAdapter :
    BaseQuickAdapter<FywjQuickFilterModule, BaseViewHolder>(R.layout.item_fywj_quick_filter_parent) {

    override fun convert(helper: BaseViewHolder, item: FywjQuickFilterModule) {
        helper.convertWithBinding(ItemFywjQuickFilterParentBinding::bind) {
            // Let this item span the full width of a staggered grid
            root.apply {
                try {
                    val layoutParams = this.layoutParams
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        layoutParams.isFullSpan = true
                        // The params are assigned again so that the view picks up the changed span
                        // flag and lays itself out anew.
                        this.layoutParams = layoutParams
                    } else {
                        // Views not yet laid out by a staggered grid lack this params type, so one
                        // is built from the current params. Any failure is only logged and
                        // the old params stay.
                        val fullSpanLayoutParams = StaggeredGridLayoutManager.LayoutParams(layoutParams)
                        fullSpanLayoutParams.isFullSpan = true
                        this.layoutParams = fullSpanLayoutParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            rcvQuickFilter.apply {
                val spanCount = 4
                // A new layout manager and child adapter are made on each bind, so a recycled row
                // never shows cells from the module it held before.
                layoutManager = GridLayoutManager(mContext, spanCount)
                adapter = FywjQuickFilterChildAdapter(item.quickFilters)
                val verticalSpace = dimenPx(R.dimen.dp_14)
                // The width left over after dp_264 is split over the three gaps between four
                // columns. For example, a 1080 px screen with dp_264 at 792 px gives (1080 - 792)
                // / 3 = 96 px. Integer division drops any remainder.
                val horizontalSpace = (DisplayUtil.getScreenWidth(context) - dimenPx(R.dimen.dp_264)) / (spanCount - 1)
                setItemDecoration(GridSpacingItemDecoration(spanCount, horizontalSpace, verticalSpace))
            }
        }
    }
}
