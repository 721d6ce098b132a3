/*
 * Builds a three-column area picker. The outer adapter has exactly three placeholder items, and
 * each one hosts its own RecyclerView with an AreaAdapter. Column 0 lists all of areaData, column
 * 1 lists selectedProvince's sub list, and column 2 lists selectedCity's sub list; a missing
 * parent gives an empty column. A pick updates the stored province or city, rebinds the columns
 * that depend on it, and then reports the column index and the bean to selectListener.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AreaBean
import com.melrevex.fxvip.databinding.ItemAreaListBinding
import com.melrevex.fxvip.utils.extensions.bindingOf

class AreaListAdapter(
    private val areaData: List<AreaBean>,
    private val selectListener: OnSelectAdapterListener,
    private var selectedProvince: AreaBean? = null,
    private var selectedCity: AreaBean? = null,
) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_area_list, listOf("", "", "")) {

    /**
     * The item, one of three empty strings, is ignored; the column is decided entirely by the
     * holder's position.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        with(helper.adapterPosition) position@{
            val radioAdapter: AreaAdapter?

            with(helper.bindingOf(ItemAreaListBinding::bind).rcv) {
                val linearLayoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                layoutManager = linearLayoutManager
                // 第一列展示全部数据，之后每列展示上一列选中项的下级
                val subData = when (this@position) {
                    0 -> {
                        areaData
                    }

                    1 -> selectedProvince?.sub ?: emptyList()
                    else -> selectedCity?.sub ?: emptyList()
                }
                // A rebound column keeps its existing AreaAdapter and only swaps in the new rows,
                // so the click callback is created once per column view.
                radioAdapter = adapter as? AreaAdapter
                if (radioAdapter != null) {
                    radioAdapter.setNewData(subData)
                } else {
                    adapter = AreaAdapter(subData) { bean ->
                        if (bean == null) {
                            return@AreaAdapter
                        }
                        // The column is read at click time from the holder this adapter belongs
                        // to.
                        val column = helper.adapterPosition
                        // Example: a pick in column 0 sets the province and clears the city, so
                        // rebinding column 1 shows province.sub and column 2 shows an empty list.
                        // A pick in column 2 changes no stored state and is only reported.
                        when (column) {
                            0 -> {
                                selectedProvince = bean
                                selectedCity = null
                                notifyItemChanged(1)
                                notifyItemChanged(2)
                            }

                            1 -> {
                                selectedCity = bean
                                notifyItemChanged(2)
                            }
                        }
                        selectListener.onSelected(column, bean)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Each column fills the parent.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Fixed at three columns whatever the data list holds, which matches the three cases convert
     * handles.
     */
    override fun getItemCount(): Int {
        return 3
    }

    interface OnSelectAdapterListener {
        fun onSelected(level: Int, area: AreaBean?)
    }
}
