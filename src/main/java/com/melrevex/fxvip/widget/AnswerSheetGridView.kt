/*
 * Answer-sheet card built from the same title-and-grid layout as the report card, except that its
 * grid gets an AnswerGridViewAdapter. At construction, a non-empty sheet list makes the grid
 * visible and binds the adapter, which passes item clicks to the given listener. A null or empty
 * list leaves the grid without an adapter. setTitle only writes the title text.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.databinding.LayoutAnswerGridViewBinding
import com.melrevex.fxvip.ui.exercise.adapter.AnswerGridViewAdapter

/**
 * 答题卡
 */
class AnswerSheetGridView(
    context: Context,
    private val sheetList: List<SheetBean>?,
    private val itemClickListener: OnItemClickListener?
) : LinearLayout(context) {

    private val binding: LayoutAnswerGridViewBinding by ViewBindingDelegate(LayoutAnswerGridViewBinding::class.java)
    // Declared for AnswerSheetGridView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTvTitle: TextView? = null
    @JvmField var mCustomGrid: GridViewForScrollView? = null

    private var adapter: AnswerGridViewAdapter? = null

    init {
        setupGrid(context)
    }

    private fun setupGrid(context: Context) {
        val gridBinding = binding
        if (!sheetList.isNullOrEmpty()) {
            gridBinding.customGrid.visibility = VISIBLE
            // The listener is set on the adapter before the adapter reaches the grid, so the
            // listener is already in place when the grid shows.
            adapter = AnswerGridViewAdapter(context, sheetList).apply {
                setOnItemClickListener(itemClickListener)
            }
            adapter?.let {
                gridBinding.customGrid.adapter = it
            }
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
