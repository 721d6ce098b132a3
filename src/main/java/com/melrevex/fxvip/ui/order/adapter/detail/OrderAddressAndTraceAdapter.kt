/*
 * Shows order address-and-trace items in a RecyclerView, where each row hosts a Compose
 * LogisticsTimeline. Each view holder sets its Compose content once, at creation, and that content
 * reads a state-held list of content types. bind only makes the row span the full width of a
 * staggered grid and replaces that list, which triggers recomposition. Clicks on timeline entries
 * go to the itemClick callback passed to the adapter.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailAddressAndTraceModel
import com.melrevex.fxvip.databinding.ItemOrderAddressAndTraceBinding
import com.melrevex.fxvip.ui.order.widget.LogisticsTimeline
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderAddressAndTraceAdapter(private val itemClick: (OrderDetailTimelineContentType) -> Unit) :
    BaseQuickAdapter<OrderDetailAddressAndTraceModel, OrderAddressAndTraceAdapter.OrderAddressAndTraceViewHolder>(
        R.layout.item_order_address_and_trace
    ) {

    companion object {
        private const val defaultViewType = 2002
    }

    /**
     * When the base class reports 0, 2002 is returned instead, so this adapter never reports a
     * zero view type.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        return viewType.takeIf { it != 0 } ?: defaultViewType
    }

    override fun convert(
        helper: OrderAddressAndTraceViewHolder,
        item: OrderDetailAddressAndTraceModel,
    ) {
        helper.bind(item)
    }

    /**
     * Overridden so the holder receives itemClick through its constructor. The layout is inflated
     * with the parent for layout params but not attached, as RecyclerView requires.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderAddressAndTraceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_address_and_trace, parent, false)
        return OrderAddressAndTraceViewHolder(view, itemClick)
    }

    class OrderAddressAndTraceViewHolder(
        itemView: View,
        private val itemClick: (OrderDetailTimelineContentType) -> Unit,
    ) : BaseViewHolder(itemView) {

        /**
         * The !! throws if the layout lacks compose_view. With this strategy the composition
         * survives detaching and reattaching during recycling, and is disposed only when the view
         * tree's lifecycle owner is destroyed.
         */
        private val composeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        /**
         * Compose reads this state during composition, so assigning its value recomposes the
         * timeline.
         */
        private val types = mutableStateOf(listOf<OrderDetailTimelineContentType>())

        init {
            // Runs once per holder, so rebinding a recycled holder does not rebuild the
            // composition.
            composeView.setContent {
                LogisticsTimeline(
                    contents = types,
                    onItemClick = { itemClick(it) },
                )
            }
        }

        fun bind(item: OrderDetailAddressAndTraceModel) {
            convertWithBinding(ItemOrderAddressAndTraceBinding::bind) {
                // Let the item span the full width in a staggered grid
                root.apply {
                    try {
                        val layoutParams = layoutParams
                        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                            layoutParams.isFullSpan = true
                            setLayoutParams(layoutParams)
                        } else {
                            // When the row has no staggered-grid params, fresh ones are created
                            // through the no-argument constructor by reflection and marked full
                            // span.
                            val declaredConstructor =
                                StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                            declaredConstructor.isAccessible = true
                            val newInstance =
                                declaredConstructor.newInstance() as StaggeredGridLayoutManager.LayoutParams
                            newInstance.isFullSpan = true
                            setLayoutParams(newInstance)
                        }
                    } catch (e: Exception) {
                        // Any reflection or cast failure is only logged, and the row keeps its
                        // existing params.
                        LogUtils.logDebugMessage(e.message)
                    }
                }
            }
            // Set after the layout change, and this alone updates the timeline shown for the new
            // item.
            types.value = item.types
        }
    }
}
