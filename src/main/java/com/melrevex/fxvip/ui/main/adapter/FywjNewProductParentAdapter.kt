/*
 * Binds each new-book module as one full-width row of a staggered grid. The row holds a horizontal
 * list of courses built by FywjNewProductChildAdapter and a debounced "more" target that opens
 * FywjHotProductListActivity on the new-book tab. It uses the same module type as the hot-sale
 * parent, and hasHotProductTab is read only when that target is tapped.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.fywj.FywjHotProductModule
import com.melrevex.fxvip.databinding.ItemFywjNewProductParentBinding
import com.melrevex.fxvip.ui.main.activity.FywjHotProductListActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

/**
 * 描述：新书上架父 Adapter
 */
class FywjNewProductParentAdapter :
    BaseQuickAdapter<FywjHotProductModule, BaseViewHolder>(R.layout.item_fywj_new_product_parent) {

    /**
     * Queried at tap time, so the host may set or change it after binding. By default it reports
     * no hot-sale tab.
     */
    var hasHotProductTab: () -> Boolean = { false }

    override fun convert(holder: BaseViewHolder, item: FywjHotProductModule) {
        holder.convertWithBinding(ItemFywjNewProductParentBinding::bind) {
            // 瀑布流中独占一行，防止挤成双列
            try {
                // Existing grid params are marked full-span in place. Without them, the fallback
                // creates an instance through reflection, and any exception is just logged so
                // binding continues.
                val params = root.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                if (params != null) {
                    params.isFullSpan = true
                    root.layoutParams = params
                } else {
                    val ctor = StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                    ctor.isAccessible = true
                    val lp = ctor.newInstance().apply { this.isFullSpan = true }
                    root.layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // This parent always passes true in the fifth flag, mirroring the hot-sale parent,
            // which fixes the fourth. Here the fourth comes from hasHotProductTab.
            ClickUtils.applySingleDebouncing(moreTouchDelegate) {
                FywjHotProductListActivity.startWithTabs(
                    mContext,
                    "new_book",
                    "新书上架",
                    hasHotProductTab(),
                    true
                )
            }


            newCoursesView.apply {
                setItemDecoration(
                    NormalLinearItemDecoration(right = dimenToPx(R.dimen.dp_12))
                )
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Each bind creates a fresh child adapter, whose rank badges restart at 1 for
                // every module.
                adapter = FywjNewProductChildAdapter(item.courses)
            }
        }
    }
}
