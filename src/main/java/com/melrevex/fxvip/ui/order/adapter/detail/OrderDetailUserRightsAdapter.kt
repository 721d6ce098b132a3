/*
 * Shows a user rights row in the order detail list, drawing the rights with a Compose list inside
 * a RecyclerView row. Each holder sets its ComposeView content once, when it is created, and that
 * content reads two Compose states. bind then only writes the model's items and title color into
 * those states, so the list recomposes in place. createBaseViewHolder gives each holder the
 * adapter's listener, and a tap on the row hands the bound model to it.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailUserRightsModel
import com.melrevex.fxvip.databinding.ItemOrderDetailUserRightBinding
import com.melrevex.fxvip.ui.compose.defaultTitleColor
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.course.widget.ProductBundledRightsDialogList
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderDetailUserRightsAdapter(
    private val listener: UserRightsClickListener,
    ) :
    BaseQuickAdapter<OrderDetailUserRightsModel, OrderDetailUserRightsAdapter.OrderDetailUserRightsViewHolder>(R.layout.item_order_detail_user_right) {

    companion object {
        private const val itemViewType = 2005
    }

    /**
     * Reports 2005 where the base type is 0 and leaves other types alone.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).let {
            if (it == 0) OrderDetailUserRightsAdapter.itemViewType else it
        }
    }

    override fun convert(
        helper: OrderDetailUserRightsViewHolder,
        item: OrderDetailUserRightsModel
    ) {
        helper.bind(item)
    }

    /**
     * The base class inflates item_order_detail_user_right and calls this to wrap the view, so
     * every holder receives the click listener.
     */
    override fun createBaseViewHolder(view: View): OrderDetailUserRightsViewHolder =
        OrderDetailUserRightsViewHolder(view, listener)

    class OrderDetailUserRightsViewHolder(
        itemView: View,
        private val listener: UserRightsClickListener
        ) : BaseViewHolder(itemView) {

        // Looked up once per holder; the !! throws at holder creation if the layout has no
        // compose_view.
        private val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
        private val rightsState =
            mutableStateOf<List<ProductBundledRightsDialog.BundledRightsDialogItem>>(emptyList())
        private val titleColorState = mutableStateOf(defaultTitleColor())

        init {
            // With this strategy, the composition is disposed when the view tree's lifecycle owner
            // is destroyed, not when the row detaches. A recycled holder therefore keeps its
            // composition, and only its state changes.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                // The state object itself is passed as infoList, while the color is read from its
                // state inside the content, so a write to either state triggers recomposition.
                ProductBundledRightsDialogList(
                    infoList = rightsState,
                    color = titleColorState.value,
                    scrollable = false
                )
            }
        }

        fun bind(item: OrderDetailUserRightsModel) {
            convertWithBinding(ItemOrderDetailUserRightBinding::bind){
                bindBinding(this, item)
            }
            // Written after the view binding step; on a recycled holder, these writes replace the
            // previous item's rights and color.
            rightsState.value = item.items
            titleColorState.value = item.titleColor
        }

        private fun ItemOrderDetailUserRightBinding.bindBinding(
            binding: ItemOrderDetailUserRightBinding,
            item: OrderDetailUserRightsModel) {
            // 安全地设置LayoutParams
            val rootLayout = binding.root
            try {
                val layoutParams = rootLayout.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                    rootLayout.layoutParams = layoutParams
                } else {
                    // 如果类型不匹配，尝试创建新的LayoutParams
                    val newLayoutParams =
                        StaggeredGridLayoutManager.LayoutParams::class.java.let { clazz ->
                            val constructor = clazz.getDeclaredConstructor()
                            constructor.isAccessible = true
                            constructor.newInstance()
                        }
                    newLayoutParams.isFullSpan = true
                    rootLayout.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // Set again on every bind, so a recycled row reports the model it currently shows
            // rather than an earlier one.
            binding.root.setOnClickListener {
                listener.onRightClicked(item)
            }
        }
    }

    interface UserRightsClickListener {
        fun onRightClicked(item: OrderDetailUserRightsModel)
    }

}
