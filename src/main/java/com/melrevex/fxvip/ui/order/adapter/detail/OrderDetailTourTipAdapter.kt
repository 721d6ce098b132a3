/*
 * Shows each tip string in the order detail list as one row across all columns. Tapping the row's
 * action button passes that string to the constructor's callback.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.LayoutOrderDetailTourServiceTipBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.setFullSpan

class OrderDetailTourTipAdapter(
    private val listener: (item: String) -> Unit
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_order_detail_tour_service_tip) {

    companion object {
        private const val tipItemViewType = 2007
    }

    /**
     * Rows the base class types as 0 are reported as 2007, so this adapter's rows carry their own
     * type; any non-zero type passes through unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).let {
            if (it == 0) tipItemViewType else it
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.convertWithBinding(LayoutOrderDetailTourServiceTipBinding::bind) {
            bindBinding(this, item)
        }
    }

    private fun LayoutOrderDetailTourServiceTipBinding.bindBinding(
        binding: LayoutOrderDetailTourServiceTipBinding,
        item: String) {
        binding.root.setFullSpan()
        // The handler is replaced on every bind, so a recycled row calls back with its current
        // string, and the global debouncing drops rapid repeated taps.
        ClickUtils.applyGlobalDebouncing(binding.btAction) {
            listener(item)
        }
    }

}
