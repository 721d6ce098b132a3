/*
 * Shows the order list with two row kinds, goods orders and all others. wrapOrders wraps each
 * OrderBean by isGoodsOrder into a MultiOrderType whose item type is the enum code. init registers
 * a layout for each code and records it in layoutMap, so onCreateDefViewHolder can inflate that
 * layout itself and build the matching holder. convert hands the bean to the holder's bind.
 */
package com.melrevex.fxvip.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.ui.order.adapter.list.BaseOrderViewHolder
import com.melrevex.fxvip.ui.order.adapter.list.GoodsOrderViewHolder
import com.melrevex.fxvip.ui.order.adapter.list.NormalOrderViewHolder
import com.melrevex.fxvip.ui.order.adapter.list.OnOrderInteractionListener
import com.melrevex.fxvip.utils.ICallBack2

class MyOrderRcvAdapter(
    mBeen: MutableList<OrderBean>,
    private val mCallBack: ICallBack2<Int, OrderBean>,
    private val listener: OnOrderInteractionListener
) :
    BaseMultiItemQuickAdapter<MyOrderRcvAdapter.MultiOrderType, BaseOrderViewHolder>(wrapOrders(mBeen)) {
    /**
     * One pool is passed to every GoodsOrderViewHolder this adapter creates.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val layoutMap = mutableMapOf<Int, Int>()

    /**
     * Registers the layout with the base adapter and keeps a copy in layoutMap, which
     * onCreateDefViewHolder reads.
     */
    private fun registerItemType(viewType: Int, @LayoutRes layoutId: Int) {
        addItemType(viewType, layoutId)
        layoutMap[viewType] = layoutId
    }

    init {
        registerItemType(OrderAdapterViewType.TYPE_NORMAL.code, R.layout.item_my_order)
        registerItemType(OrderAdapterViewType.TYPE_GOODS.code, R.layout.item_order_goods)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseOrderViewHolder {
        // A view type that was never registered throws instead of inflating a wrong layout.
        val layoutId = layoutMap[viewType]
            ?: throw IllegalArgumentException("ViewType: $viewType Not Found in layouts map.")
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Every type other than goods gets NormalOrderViewHolder, and only that holder receives
        // mCallBack.
        return when (viewType) {
            OrderAdapterViewType.TYPE_GOODS.code -> GoodsOrderViewHolder(
                parent.context,
                itemView,
                recycledViewPool,
                listener
            )

            else -> NormalOrderViewHolder(itemView, mCallBack, listener)
        }
    }

    override fun convert(holder: BaseOrderViewHolder, item: MultiOrderType) {
        holder.bind(item.data)
    }

    enum class OrderAdapterViewType(val code: Int) {
        /**
         * These codes are what getItemType returns and what layouts are registered under.
         */
        TYPE_NORMAL(10001),
        TYPE_GOODS(10002),
    }

    class MultiOrderType(val type: OrderAdapterViewType, val data: OrderBean) : MultiItemEntity {
        override fun getItemType(): Int = type.code
    }

    companion object {
        /**
         * map builds a new list of wrappers, so the adapter holds that list and not the one passed
         * in.
         */
        fun wrapOrders(orderList: MutableList<OrderBean>): List<MultiOrderType> {
            return orderList.map {
                if (it.isGoodsOrder()) MultiOrderType(OrderAdapterViewType.TYPE_GOODS, it) else MultiOrderType(OrderAdapterViewType.TYPE_NORMAL, it)
            }
        }
    }
}
