/*
 * Shows each order-detail info model as one full-width row whose contents are drawn by a Compose
 * price-info item. Each view holder builds its Compose content once, and that content reads a list
 * held in Compose state. convert only hands the item to bind, which first widens the row across a
 * staggered grid and then replaces the state's list to trigger recomposition. Row actions from the
 * Compose item go straight to the optional actionListener given to the constructor.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailOrderInfoModel
import com.melrevex.fxvip.databinding.ItemOrderDetailNormalInfoBinding
import com.melrevex.fxvip.ui.order.widget.OrderPriceInfoItem
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderDetailNormalInfoAdapter(
    private val actionListener: ((OrderDetailInfoListType.BasicAction) -> Unit)? = null
) : BaseQuickAdapter<OrderDetailOrderInfoModel, OrderDetailNormalInfoAdapter.OrderDetailNormalInfoViewHolder>(
    R.layout.item_order_detail_normal_info
) {

    /**
     * Base type 0 becomes 2004 so these rows get their own type number, while any other type from
     * the base adapter is returned unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        return when (type) {
            0 -> NORMAL_INFO_VIEW_TYPE
            else -> type
        }
    }

    override fun convert(helper: OrderDetailNormalInfoViewHolder, item: OrderDetailOrderInfoModel) {
        helper.bind(item)
    }

    inner class OrderDetailNormalInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The item layout must contain a ComposeView with id compose_view, otherwise the non-null
         * assertion throws as soon as the holder is created.
         */
        private val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
        /**
         * Starts empty, so the Compose item draws no rows until the first bind; because this is
         * Compose state, each new value assigned later recomposes the existing content instead of
         * rebuilding it.
         */
        private val infoList: MutableState<List<OrderDetailInfoListType>> =
            mutableStateOf<List<OrderDetailInfoListType>>(emptyList())

        init {
            // Keeps the composition alive while the holder is recycled or detached, and disposes
            // it only when the view tree's lifecycle is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                OrderPriceInfoItem(
                    contents = infoList,
                    onAction = actionListener
                )
            }
        }

        fun bind(item: OrderDetailOrderInfoModel) {
            convertWithBinding(ItemOrderDetailNormalInfoBinding::bind) {
                root.apply {
                    // Any exception while changing the layout params is only logged, so the info
                    // list below is still updated.
                    try {
                        layoutParams.let {
                            if (it is StaggeredGridLayoutManager.LayoutParams) {
                                it.isFullSpan = true
                                // Reassigning the same object makes the view request a new layout,
                                // which applies the span change.
                                layoutParams = it
                            } else {
                                // When the params are of another type or null, new staggered-grid
                                // params are built by reflection through a no-argument constructor
                                // and marked full-span.
                                val param = StaggeredGridLayoutManager.LayoutParams::class.java
                                    .getDeclaredConstructor()
                                    .apply {
                                        isAccessible = true
                                    }
                                    .newInstance()
                                    .apply {
                                        isFullSpan = true
                                    }
                                layoutParams = param
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }
            }
            // Set last, after the layout work; this replaces the whole list and recomposes the
            // Compose item with the new rows.
            infoList.value = item.orderInfoList
        }
    }

    companion object {
        private const val NORMAL_INFO_VIEW_TYPE = 2004
    }
}
