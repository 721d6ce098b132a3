/*
 * Lays out three stage tabs spaced evenly across the width and tracks which one is selected. The
 * init block creates the tabs and Space views, joins them into one horizontal chain with a
 * ConstraintSet, then selects the first tab. Taps pass through addTab's debounced handler, which
 * checks tabEnabled before calling setCurrentItem, and that method updates each tab's look and
 * then notifies the delegate's listeners.
 */
package com.melrevex.fxvip.ui.service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.viewpager.CustomTabView
import com.melrevex.fxvip.utils.viewpager.CustomTabViewDelegate

class TourServiceDetailTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), CustomTabView by CustomTabViewDelegate() {

    /**
     * Each pair is (selected icon, unselected icon), and its index becomes the tab's index, so
     * list order fixes the left-to-right order of the tabs.
     */
    private val stageIconPairs = listOf(
        R.drawable.icon_tour_service_prepare_stage_selected to R.drawable.icon_tour_service_prepare_stage_unselect,
        R.drawable.icon_tour_service_process_stage_selected to R.drawable.icon_tour_service_process_stage_unselect,
        R.drawable.icon_tour_service_summary_stage_selected to R.drawable.icon_tour_service_summary_stage_unselect,
    )

    /**
     * Holds one more spacer than there are tabs, so spacers[i] sits left of tabs[i] and spacers[i
     * + 1] sits right of it.
     */
    private val spacers = arrayListOf<Space>()
    private val tabs = arrayListOf<TourServiceDetailTab>()

    /**
     * Indexed like tabs; a tap counts only when the entry at that index is true, so a shorter list
     * leaves the missing tabs locked.
     */
    var tabEnabled: List<Boolean> = listOf(true, true, true)

    init {
        stageIconPairs.forEachIndexed { i, pair ->
            addTab(i, pair)
            addSpacer()
        }
        addSpacer()

        // 更新约束链条
        val cs = ConstraintSet()
        // Cloning needs every child to have an id, which is why addTab and addSpacer assign
        // generated ids first.
        cs.clone(this)

        tabs.forEachIndexed { index, view ->
            cs.connect(view.id, ConstraintSet.START, spacers[index].id, ConstraintSet.END)
            cs.connect(view.id, ConstraintSet.END, spacers[index + 1].id, ConstraintSet.START)
            cs.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }

        // Equal weights split the width left by the fixed-width tabs: in a 400dp layout with three
        // 88dp tabs, 136dp remain and each of the four spacers gets 34dp.
        spacers.forEachIndexed { index, view ->
            cs.setHorizontalWeight(view.id, 1f)
            cs.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            when (index) {
                0 -> {
                    // 头部 spacer
                    cs.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    cs.connect(view.id, ConstraintSet.END, tabs[0].id, ConstraintSet.START)
                }
                // With three tabs the last index is 3, so this spacer starts at tabs[2], while
                // indexes 1 and 2 sit between neighbouring tabs.
                spacers.lastIndex -> {
                    cs.connect(view.id, ConstraintSet.START, tabs[index - 1].id, ConstraintSet.END)
                    cs.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                else -> {
                    cs.connect(view.id, ConstraintSet.START, tabs[index - 1].id, ConstraintSet.END)
                    cs.connect(view.id, ConstraintSet.END, tabs[index].id, ConstraintSet.START)
                }
            }
        }

        cs.applyTo(this)
        setCurrentItem(0)
    }

    private fun addSpacer(): Space {
        val spacer = Space(context)
        spacer.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        spacer.id = View.generateViewId()
        spacers.add(spacer)
        addView(spacer)
        return spacer
    }

    private fun addTab(index: Int, iconRes: Pair<Int, Int>): TourServiceDetailTab {
        val tab = TourServiceDetailTab(context, iconRes)
        val w = dimenToPx(R.dimen.dp_88)
        val h = dimenToPx(R.dimen.dp_49)
        tab.layoutParams = ConstraintLayout.LayoutParams(w, h)
        tab.setPadding(
            0,
            dimenToPx(R.dimen.dp_6),
            0,
            dimenToPx(R.dimen.dp_8)
        )
        tab.id = View.generateViewId()
        tabs.add(tab)
        addView(tab)
        // A disabled tab 0 shows nothing; disabled tabs 1 and 2 toast that they unlock when the
        // trip starts or ends.
        ClickUtils.applySingleDebouncing(tab) {
            if (tabEnabled.getOrNull(index) == true) {
                setCurrentItem(index)
            } else if(index == 1) {
                ToastUtils.showToast("行程开始时解锁")
            } else if(index == 2) {
                ToastUtils.showToast("行程结束时解锁")
            }
        }
        return tab
    }


    /**
     * A position outside the tab range leaves every tab unselected but still reaches the
     * listeners.
     */
    override fun setCurrentItem(position: Int) {
        tabs.forEachIndexed { index, view ->
            view.setTabSelected(index == position)
        }
        mTabSelectedList.forEach {
            it.onTabSelected(position)
        }
    }

}
