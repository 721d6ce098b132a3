/*
 * Lists pay types, each row a PayTypeView built in code instead of inflated from a layout. A tap
 * passes the bean the view reports to onSelectPayType, and the selected state is read from each
 * bean.
 */
package com.melrevex.fxvip.ui.order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.ui.order.widget.PayTypeView

class OrderSelectPayTypeAdapter(
    data: MutableList<PayTypeBean>,
    private val onSelectPayType: (PayTypeBean) -> Unit
) :
    BaseQuickAdapter<PayTypeBean, BaseViewHolder>(data) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // layoutResId is ignored, and the view fills the list's width.
        return PayTypeView(mContext).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: PayTypeBean) {
        val payTypeView = helper.itemView as PayTypeView
        payTypeView.bindPayType(item, false)
        // A null from the view is ignored, so no selection is reported.
        payTypeView.mPayTypeClickListener = {
            if (it != null) {
                onSelectPayType(it)
            }
        }
        // The selected state comes from the bean; the adapter doesn't update it after a tap.
        payTypeView.isSelected = item.selected
    }
}
