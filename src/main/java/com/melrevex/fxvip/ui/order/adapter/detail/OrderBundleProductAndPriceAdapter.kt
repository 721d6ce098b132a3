/*
 * Renders each bundle order item as one full-width card: a header with the bundle title, image and
 * sub-product count, a stack of sub-product rows, and a Compose price breakdown. Each view holder
 * sets up its Compose content once, in init, reading from a state list the holder owns. bind
 * refreshes the classic views through the view binding, then writes the item's price rows into
 * that state so the Compose part recomposes. Button clicks from sub-product rows and the upgrade
 * action from the price section both go out through the PriceItemClickListener passed to the
 * adapter.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailBundleProductAndPriceInfoModel
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.SubOrderProductInfoUIBean
import com.melrevex.fxvip.databinding.ItemOrderBundleProductAndPriceBinding
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType
import com.melrevex.fxvip.ui.order.widget.OrderPriceInfoItem
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.SubOrderItemView

/**
 * 系列产品信息adapter
 * 合并了标题和价格明细
 */
class OrderBundleProductAndPriceAdapter(
    private val listener: PriceItemClickListener
) :
    BaseQuickAdapter<OrderDetailBundleProductAndPriceInfoModel, OrderBundleProductAndPriceAdapter.BundleViewHolder>(
        0
    ) {
    companion object {
        /**
         * Replaces a view type of 0 from the base adapter; every other type passes through
         * unchanged.
         */
        private const val VIEW_TYPE_BUNDLE = 2009
    }

    override fun getItemViewType(position: Int): Int {
        return when (val type = super.getItemViewType(position)) {
            0 -> VIEW_TYPE_BUNDLE
            else -> type
        }
    }

    override fun convert(
        helper: BundleViewHolder,
        item: OrderDetailBundleProductAndPriceInfoModel
    ) {
        helper.bind(item)
    }

    /**
     * Every view type gets the same layout and holder. The upgrade callback is wired here, once
     * per holder, not on each bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BundleViewHolder {
        return BundleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_bundle_product_and_price, parent, false)
        ) {
            listener.onUpgradeClick()
        }
    }

    inner class BundleViewHolder(itemView: View, private val onUpgradeClick: () -> Unit) :
        BaseViewHolder(itemView) {
        /**
         * State read by the Compose content. Assigning value recomposes only when the new list
         * differs by equality, because mutableStateOf defaults to a structural policy.
         */
        private val priceInfoList: MutableState<List<OrderDetailInfoListType>> =
            mutableStateOf(emptyList())
        /**
         * The layout must contain compose_view. Without it, the !! throws when the holder is
         * created.
         */
        private val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!

        init {
            // Keeps the composition until the view tree's lifecycle is destroyed, so it is not
            // rebuilt each time a recycled row is detached and reattached.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Runs once per holder. Later binds only change priceInfoList.
            composeView.setContent {
                OrderPriceInfoItem(priceInfoList, onUpgradeClick)
            }
        }

        fun bind(item: OrderDetailBundleProductAndPriceInfoModel) {
            convertWithBinding(
                ItemOrderBundleProductAndPriceBinding::bind
            ) {
                val vb = this
                vb.root.apply {
                    try {
                        // Makes the card span every column of a staggered grid. If the current
                        // params are of another type, new StaggeredGridLayoutManager.LayoutParams
                        // are built through their no-arg constructor by reflection. Any exception
                        // is only logged, and the view keeps whatever params it had.
                        val layoutParams = layoutParams as? StaggeredGridLayoutManager.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.isFullSpan = true
                            this.layoutParams = layoutParams
                        } else {
                            val constructor =
                                StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val new = constructor.newInstance()
                            new.isFullSpan = true
                            this.layoutParams = new
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }
                val padding12 = dimenPx(R.dimen.dp_12)
                val padding8 = dimenPx(R.dimen.dp_8)
                val padding18 = dimenPx(R.dimen.dp_18)
                vb.root.setPadding(padding12, padding12, padding12, padding8)
                vb.root.setBackgroundResource(R.drawable.shape_solid_white_r12)
                vb.tvBudnleTitle.text = item.bundleProductInfo.title
                vb.ivBundleAvatar.loadWithDefaults(item.bundleProductInfo.image)
                // Adds up the quantities, counting a null quantity as 1. For example, quantities
                // 2, null and 3 give 6. The tip is hidden when the sum is 0, as with an empty
                // list.
                var sumCount = 0
                item.productInfoList.forEach {
                    sumCount += it.productInfo.quantity ?: 1
                }
                vb.tvBundleTips.isVisible = sumCount > 0
                if (sumCount > 0) {
                    vb.tvBundleTips.text =
                        vb.root.context.getString(R.string.order_bundle_sub_product_tips, sumCount)
                }

                // Holders are recycled, so rows are cleared and rebuilt on every bind. Otherwise
                // the previous item's rows would pile up.
                vb.llSubProducts.removeAllViews()
                vb.llSubProducts.isVisible = item.productInfoList.isNotEmpty()
                val inflater = LayoutInflater.from(vb.root.context)
                // The cast needs the layout root to be a SubOrderItemView; any other root throws
                // ClassCastException.
                item.productInfoList.forEachIndexed { index, bean ->
                    val itemView = inflater.inflate(
                        R.layout.layout_order_bundle_sub_product,
                        vb.llSubProducts,
                        false
                    ) as SubOrderItemView
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only rows after the first get an 18dp gap above them.
                    if (index != 0) {
                        lp.topMargin = padding18
                    }
                    itemView.layoutParams = lp
                    // Each row reports its button action together with its own bean.
                    itemView.setProductInfo(bean) { action ->
                        listener.onButtonClick(bean, action)
                    }
                    vb.llSubProducts.addView(itemView)
                }

                vb.composeView.apply {
                    try {
                        // Gives the price section a 12dp top margin, with the same reflective
                        // fallback and log-only failure as the card params.
                        val layoutParams = layoutParams as? LinearLayout.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.setMargins(0, padding12, 0, 0)
                            this.layoutParams = layoutParams
                        } else {
                            val constructor =
                                LinearLayout.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val new = constructor.newInstance()
                            new.setMargins(0, padding12, 0, 0)
                            this.layoutParams = new
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }
            }
            // Set after the views are bound. It is outside the binding block because the state
            // belongs to the holder.
            priceInfoList.value = item.priceInfoList
        }
    }

    interface PriceItemClickListener {
        fun onUpgradeClick()
        /**
         * Has an empty default body, so implementers only have to supply onUpgradeClick.
         */
        fun onButtonClick(subOrderInfo: SubOrderProductInfoUIBean, action: OrderButtonType) {}
    }
}
