/*
 * Lists years as a horizontal row of tabs whose selection follows a ViewPager2 through the
 * delegated CustomTabView callback and listener list. Item taps and pager page changes both go
 * through setCurrentItem. setCurrentItem stores the selection in the adapter, redraws the affected
 * rows, tells listeners only when the selection really changes, and scrolls the row into view.
 * setYearList replaces the year strings shown.
 */
package com.melrevex.fxvip.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewTourAlbumTabBinding
import com.melrevex.fxvip.ui.main.adapter.TourAlbumTabAdapter
import com.melrevex.fxvip.utils.viewpager.CustomTabView
import com.melrevex.fxvip.utils.viewpager.CustomTabViewDelegate
import com.melrevex.fxvip.widget.itemdecoration.HorizonGapItemDecoration
import kotlin.math.abs
import kotlin.math.min

class TourAlbumTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes),
    CustomTabView by CustomTabViewDelegate() {

    private val binding by ViewBindingDelegate(ViewTourAlbumTabBinding::class.java)

    private val mAlbumTabAdapter by lazy {
        TourAlbumTabAdapter(emptyList()).apply {
            setOnItemClickListener { _, _, position ->
                setCurrentItem(position)
            }
        }
    }

    override val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentItem(position)
        }
    }

    init {
        binding.root.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setItemDecoration(HorizonGapItemDecoration(DisplayUtil.getDimensionPixelSize(R.dimen.dp_20)))
            adapter = mAlbumTabAdapter
        }
    }

    private fun notifyTabSelected(position: Int) {
        for (listener in mTabSelectedList) {
            listener.onTabSelected(position)
        }
    }

    override fun setCurrentItem(index: Int) {
        val oldIndex = mAlbumTabAdapter.selectedPosition
        mAlbumTabAdapter.selectedPosition = index
        if (index != oldIndex) {
            // Refreshes every row from the lower index to the higher one, both included, so the
            // old and the new highlight are both redrawn. For example, old 4 and new 1 refreshes 4
            // rows starting at row 1.
            mAlbumTabAdapter.notifyItemRangeChanged(min(index, oldIndex), abs(index - oldIndex) + 1)
            notifyTabSelected(index)
        }
        // This scroll runs even when the index is unchanged, so selecting the same tab again still
        // brings it into view.
        binding.root.scrollToPosition(index)
    }

    fun setYearList(yearList: List<String>) {
        // The adapter's selected position stays as it is when the data is replaced.
        mAlbumTabAdapter.setNewData(yearList)
    }
}
