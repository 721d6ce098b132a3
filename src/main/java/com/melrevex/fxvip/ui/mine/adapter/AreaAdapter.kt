/*
 * Shows a list of areas as plain text rows and hands single-selection bookkeeping to
 * SingleSelectRecyclerViewRealHelper. During construction, every bean already flagged as selected
 * is passed to the helper with its index. The helper's listener then redraws the previous and new
 * rows whenever the selection moves. Clicking a row first reports the bean to onSelectListener and
 * then selects it through the helper. A row's text color follows the bean's own selected flag.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AreaBean
import com.melrevex.fxvip.utils.OnSelectedAdapterListener
import com.melrevex.fxvip.utils.SingleSelectRecyclerViewHelper
import com.melrevex.fxvip.utils.SingleSelectRecyclerViewRealHelper
import com.melrevex.fxvip.utils.extensions.getColor

// 区域数据列表适配器
class AreaAdapter(data: List<AreaBean>, private val onSelectListener: (AreaBean) -> Unit) :
    BaseQuickAdapter<AreaBean, BaseViewHolder>(data), SingleSelectRecyclerViewHelper<AreaBean> {

    private val selectHelper = SingleSelectRecyclerViewRealHelper<AreaBean>()
    private val selectedColor = getColor(R.color.color_theme)
    private val normalColor = getColor(R.color.color_title)

    /**
     * Converted to pixels once per adapter and reused for every row built in onCreateViewHolder.
     */
    private val paddingVertical = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
    private val paddingHorizontal = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)

    init {
        // Runs before the helper's listener is set below, so restoring these selections triggers
        // no row redraws.
        data.forEachIndexed { index, bean ->
            if (bean.selected) {
                restoreSelection(index, bean)
            }
        }
        selectHelper.setOnSelectedAdapterListener(object : OnSelectedAdapterListener {
            // A null position means there was no earlier selection, so only newPosition is
            // redrawn.
            override fun onSelected(position: Int?, newPosition: Int) {
                position?.let { notifyItemChanged(it) }
                notifyItemChanged(newPosition)
            }
        })
    }

    override fun getSelectedPosition(): Int? {
        return selectHelper.getSelectedPosition()
    }

    override fun convert(holder: BaseViewHolder, bean: AreaBean?) {
        if (bean == null) {
            return
        }
        // Rows from onCreateViewHolder are TextViews; if itemView were anything else, the text and
        // color steps are skipped through the null-safe calls.
        with(holder.itemView as? TextView) {
            this?.text = bean.name
            // The color is chosen from bean.selected, not from the helper's selected position.
            if (bean.selected) {
                this?.setTextColor(selectedColor)
            } else {
                this?.setTextColor(normalColor)
            }
        }
        // adapterPosition is read when the click happens rather than at bind time, so it stays
        // correct after the list shifts. The outer callback runs before the helper's selection
        // changes.
        holder.itemView.setOnClickListener {
            onSelectListener.invoke(bean)
            select(bean, holder.adapterPosition)
        }
    }

    override fun getSelected(): AreaBean? {
        return selectHelper.getSelected()
    }

    override fun setOnSelectedAdapterListener(onSelectedAdapterListener: OnSelectedAdapterListener) {
        selectHelper.setOnSelectedAdapterListener(onSelectedAdapterListener)
    }

    override fun select(newData: AreaBean, position: Int) {
        selectHelper.select(newData, position)
    }

    override fun restoreSelection(position: Int, data: AreaBean) {
        selectHelper.restoreSelection(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Rows are built in code, not inflated. Each row is a single TextView, which the cast in
        // convert expects. It fills the width, wraps its height, and has no right padding.
        return BaseViewHolder(TextView(parent.context, null, 0, R.style.TabCustomTextViewStyle).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical)
            textSize = 14f
        })
    }
}
