/*
 * Shows an order's product block and its price breakdown as one full-width row in a staggered
 * grid, with the breakdown drawn by Compose inside a view holder. Every holder gets the same
 * layout and a callback that forwards upgrade clicks to the listener given at construction. A
 * holder sets its Compose content once and keeps the price list in Compose state, so bind only
 * restyles the views and replaces that state value.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailProductAndPriceInfoModel
import com.melrevex.fxvip.databinding.ItemOrderProductAndPriceBinding
import com.melrevex.fxvip.ui.order.widget.OrderPriceInfoItem
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderProductAndPriceAdapter(private val priceItemClickListener: PriceItemClickListener) :
    BaseQuickAdapter<OrderDetailProductAndPriceInfoModel, OrderProductAndPriceAdapter.OrderProductAndPriceViewHolder>(0) {

    /**
     * A type of 0 from the base adapter becomes 2003; any non-zero type it reports is returned
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val original = super.getItemViewType(position)
        return if (original == 0) {
            VIEW_TYPE_PRODUCT_AND_PRICE
        } else {
            original
        }
    }

    override fun convert(helper: OrderProductAndPriceViewHolder, item: OrderDetailProductAndPriceInfoModel) {
        helper.bind(item)
    }

    /**
     * viewType is ignored, so every type gets this layout, and each holder's callback calls
     * priceItemClickListener.onUpgradeClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductAndPriceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_product_and_price, parent, false)
        return OrderProductAndPriceViewHolder(view) {
            priceItemClickListener.onUpgradeClick()
        }
    }

    class OrderProductAndPriceViewHolder(
        itemView: View,
        private val onUpgradeClick: () -> Unit
    ) : BaseViewHolder(itemView) {

        private val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
        /**
         * OrderPriceInfoItem reads this state; it is empty until the first bind, and each later
         * assignment recomposes the content.
         */
        private val priceInfoList = mutableStateOf<List<OrderDetailInfoListType>>(emptyList())

        init {
            // The composition lasts through detach and reattach while rows are recycled and is
            // disposed only when the view tree's lifecycle owner is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                OrderPriceInfoItem(priceInfoList, { onUpgradeClick() })
            }
        }

        fun bind(item: OrderDetailProductAndPriceInfoModel) {
            this.convertWithBinding(ItemOrderProductAndPriceBinding::bind) {
                root.updateLayoutParamsSafely<StaggeredGridLayoutManager.LayoutParams> {
                    isFullSpan = true
                }

                orderItemView.bindProductInfo(item.productInfo, false)

                val padding12 = dimenPx(R.dimen.dp_12)
                val padding8 = dimenPx(R.dimen.dp_8)

                // The dp_12 top margin between the product and price blocks applies in both styles
                // below.
                composeView.updateLayoutParamsSafely<LinearLayout.LayoutParams> {
                    setMargins(0, padding12, 0, 0)
                }

                // Split style gives two white rounded cards on a bare root. Each branch resets
                // every background and padding the other sets, since a recycled holder keeps the
                // previous item's styling.
                if (item.isSplit) {
                    root.setPadding(0, 0, 0, 0)
                    root.setBackgroundResource(0)
                    orderItemView.setBackgroundResource(R.drawable.shape_solid_white_r12)
                    composeView.setBackgroundResource(R.drawable.shape_solid_white_r12)

                    orderItemView.setPadding(
                        padding12,
                        padding12,
                        padding12,
                        padding12
                    )
                    composeView.setPadding(
                        padding12,
                        padding8,
                        padding12,
                        padding8
                    )
                } else {
                    // Joined style puts one white rounded card on the root, padded 12 on three
                    // sides and 8 at the bottom.
                    root.setPadding(
                        padding12,
                        padding12,
                        padding12,
                        padding8
                    )
                    root.setBackgroundResource(R.drawable.shape_solid_white_r12)
                    orderItemView.setBackgroundResource(0)
                    composeView.setBackgroundResource(0)
                    orderItemView.setPadding(0, 0, 0, 0)
                    composeView.setPadding(0, 0, 0, 0)
                }
            }

            // The new list recomposes the price content with this item's entries.
            priceInfoList.value = item.priceInfoList
        }

    }

    interface PriceItemClickListener{
        fun onUpgradeClick()
    }

    companion object {
        private const val VIEW_TYPE_PRODUCT_AND_PRICE = 2003
    }
}

/**
 * Applies [block] to the view's layout params of type [T]; when the current params are of another
 * type, new ones are created through the no-arg constructor. Failures are only logged.
 */
internal inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsSafely(block: T.() -> Unit) {
    try {
        // Because T is reified, this cast is a real type check; it gives null when the params are
        // missing or of another class.
        val params = layoutParams as? T
        if (params != null) {
            params.block()
            // Reassigning goes through View.setLayoutParams, which requests a new layout; changing
            // the object in place would not.
            layoutParams = params
        } else {
            // If T has no no-argument constructor or construction throws, the catch below logs it
            // and the view keeps its current params.
            val constructor = T::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val newParams: T = constructor.newInstance()
            newParams.block()
            layoutParams = newParams
        }
    } catch (e: Exception) {
        LogUtils.logDebugFormat(e.message)
    }
}
