/*
 * Shows the order's top status hint as a full-width row in a staggered grid, drawn by Compose
 * inside a view holder. The base adapter inflates item_order_status_desc for each holder; the
 * holder sets its Compose content once, and bind only marks the row full-span and replaces the
 * hint held in Compose state.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailTopHintType
import com.melrevex.fxvip.databinding.ItemOrderStatusDescBinding
import com.melrevex.fxvip.ui.order.widget.OrderDetailStatusDescItem
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderStatusDescAdapter : BaseQuickAdapter<OrderDetailTopHintType, OrderStatusDescAdapter.OrderStatusDescViewHolder>(
    R.layout.item_order_status_desc
) {

    /**
     * A base type of 0 becomes 2001, apart from the 2003 used by OrderProductAndPriceAdapter;
     * other base types pass through.
     */
    override fun getItemViewType(position: Int): Int {
        val original = super.getItemViewType(position)
        return if (original == 0) {
            VIEW_TYPE_STATUS_DESC
        } else {
            original
        }
    }

    override fun convert(helper: OrderStatusDescViewHolder, item: OrderDetailTopHintType) {
        helper.bind(item)
    }

    class OrderStatusDescViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
        /**
         * Null until the first bind; OrderDetailStatusDescItem reads it, so each assignment
         * recomposes the content.
         */
        private val hintState = mutableStateOf<OrderDetailTopHintType?>(null)

        init {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                OrderDetailStatusDescItem(hintState)
            }
        }

        fun bind(item: OrderDetailTopHintType) {
            this.convertWithBinding(ItemOrderStatusDescBinding::bind) {
                applyFullSpan()
            }

            hintState.value = item
        }
    }

    companion object {
        private const val VIEW_TYPE_STATUS_DESC = 2001
    }
}

/**
 * Any failure inside the shared helper is only logged, leaving the row's span unchanged.
 */
private fun ItemOrderStatusDescBinding.applyFullSpan() {
    root.updateLayoutParamsSafely<StaggeredGridLayoutManager.LayoutParams> {
        isFullSpan = true
    }
}
