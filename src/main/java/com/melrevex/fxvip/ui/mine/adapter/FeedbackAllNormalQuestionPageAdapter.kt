/*
 * Shows each page as a row of category tabs above one list holding every question on that page,
 * and keeps the two in step. Each page item is a list of categories: the tabs come from their
 * problemTpType, and the list is all their problems joined in order. Picking a tab scrolls the
 * list to that category's firstIndex, and scrolling the list selects the tab of the category now
 * at the top. The list's tag marks a scroll caused by a tab, so the scroll listener does not work
 * against it, and the scroll-state listener clears the mark. Listeners added on each bind are
 * removed when the holder is recycled.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionBean
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionResponse
import com.melrevex.fxvip.databinding.ItemAllFeedbackPageBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout

/**
 * Takes one list of categories per page. showAnswer receives a tapped question's title and answer,
 * with each null replaced by an empty string.
 */
class FeedbackAllNormalQuestionPageAdapter(
    data: List<List<AllFeedbackNormalQuestionResponse>>,
    private val showAnswer: (String, String) -> Unit
) : BaseQuickAdapter<List<AllFeedbackNormalQuestionResponse>, BaseViewHolder>(
    R.layout.item_all_feedback_page,
    data
) {
    override fun convert(helper: BaseViewHolder, item: List<AllFeedbackNormalQuestionResponse>) {
        helper.convertWithBinding(ItemAllFeedbackPageBinding::bind) {
            // One tab label per category, in the same order as item, so a tab's position indexes
            // item directly; a null type gives an empty label.
            val tabDatas = item.map {
                it.problemTpType ?: ""
            }

            tabQuestionClassification.run {
                // Holder views are reused across binds, so the old tabs are cleared before the new
                // set is built.
                removeAllTabs()
                tabDatas.forEachIndexed { index, item ->
                    val tab = newTab().apply {
                        setCustomView(RoundCornerTextView(context, null, 0).apply {
                            text = item
                            try {
                                // When the view has no layout params, the else branch builds them
                                // through the no-argument constructor made accessible by
                                // reflection; any exception is logged and the view keeps its
                                // default sizing.
                                val params = layoutParams
                                if (params != null) {
                                    params.width = DisplayUtil.getDimensionPixelSize(R.dimen.dp_80)
                                    params.height = DisplayUtil.getDimensionPixelSize(R.dimen.dp_33)
                                    layoutParams = params
                                } else {
                                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                                    constructor.isAccessible = true
                                    val newParams = constructor.newInstance()
                                    newParams.width = DisplayUtil.getDimensionPixelSize(R.dimen.dp_80)
                                    newParams.height = DisplayUtil.getDimensionPixelSize(R.dimen.dp_33)
                                    layoutParams = newParams
                                }
                            } catch (e: Exception) {
                                LogUtils.logErrorFormat(e, e.message)
                            }
                            // The size is read as pixels from a dimension resource, so
                            // COMPLEX_UNIT_PX applies it without scaling it again.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimensionPixelSize(R.dimen.dp_14).toFloat())
                            setAllCornerRadius(DisplayUtil.getDimensionPixelSize(R.dimen.dp_16_5))
                            // The selection listener is attached only after all tabs are added, so
                            // the first tab's selected look is set here directly.
                            if (index == 0) {
                                setSelectedStyle(this)
                            } else {
                                setUnselectedStyle(this)
                            }
                            gravity = Gravity.CENTER
                        })
                    }
                    addTab(tab)
                }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        (tab?.customView as? RoundCornerTextView)?.let {
                            setSelectedStyle(it)
                        }
                        rcvQuestion.layoutManager?.let {
                            if (it is LinearLayoutManager) {
                                // firstIndex is used as an adapter position in the joined question
                                // list; a null tab falls back to category 0.
                                val curFirstIndex = item[tab?.position ?: 0].firstIndex
                                // Scrolls only when that category is not already the first visible
                                // row and the list is idle, so a tab selected by onScrolled while
                                // the list moves does not make the list jump.
                                if (curFirstIndex != it.findFirstVisibleItemPosition() && rcvQuestion.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                    rcvQuestion.layoutManager?.apply {
                                        (this as? LinearLayoutManager)?.scrollToPositionWithOffset(curFirstIndex, 0)
                                    }
                                    // Marks the scroll as caused by a tab click so onScrolled doesn't reselect tabs
                                    rcvQuestion.tag = true
                                }
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        (tab?.customView as? RoundCornerTextView)?.let {
                            setUnselectedStyle(it)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }


            with(rcvQuestion) {
                layoutManager = LinearLayoutManager(context)
                // Questions of all categories are joined in category order, which is the list that
                // firstIndex positions are read against; a null problems list adds nothing.
                val questions = item.flatMap {
                    it.problems ?: emptyList()
                }.toMutableList()
                val mAdapter = SingleFeedbackQuestionAdapter(questions)

                // Looks up the clicked row in the adapter's own data; a row of any other type is
                // ignored.
                mAdapter.setOnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as? AllFeedbackNormalQuestionBean)?.let {
                        showAnswer.invoke(it.title ?: "", it.answer ?: "")
                    }
                }

                setItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val totalCount = parent.adapter?.itemCount ?: 0
                        // Lists of zero or one item, and the first row, get no gap.
                        if (totalCount <= 1) return

                        val itemPosition = parent.layoutManager?.getPosition(view) ?: 0
                        if (itemPosition == 0) return
                        val mAdapter = parent.adapter as? SingleFeedbackQuestionAdapter
                        val item =
                            mAdapter?.data?.getOrNull(itemPosition)
                                ?: return
                        // Any later row whose questionPosition is 0 gets a 10dp top gap; every
                        // other row keeps zero offsets.
                        if (item.questionPosition == 0) {
                            outRect.set(0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_10), 0, 0)
                        }
                    }
                }, true)

                adapter = mAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val curFirstVisible = layoutManager.findFirstVisibleItemPosition()
                        // Picks the last category in order whose firstIndex is at or before the
                        // first visible row. With firstIndex values 0, 4 and 9 and row 6 at the
                        // top, the matches are 0 and 4, so tab 1 is chosen.
                        val curRespondedObj = item.lastOrNull {
                            it.firstIndex <= curFirstVisible
                        }
                        // Selects only on a change, and never while the tag marks a tab-driven
                        // scroll, so the scroll caused by a tab click cannot move the selection to
                        // another tab.
                        if (curRespondedObj != null
                            && tabQuestionClassification.selectedTabPosition != item.indexOf(
                                curRespondedObj
                            )
                            && rcvQuestion.tag != true
                        ) {
                            // Selecting the tab runs onTabSelected, which restyles it. Its scroll
                            // step is skipped because that category is already at the top or the
                            // list is still moving.
                            tabQuestionClassification.getTabAt(item.indexOf(curRespondedObj))
                                ?.select()
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The tab-driven scroll has ended, or the user has started dragging, so
                        // scroll positions may drive tab selection again.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                            || newState == RecyclerView.SCROLL_STATE_DRAGGING
                        ) {
                            // Both states end any tab-driven jump, so resetting here lets the
                            // user's own scrolling update the tabs again.
                            rcvQuestion.tag = false
                        }
                    }
                })
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.convertWithBinding(ItemAllFeedbackPageBinding::bind) {
            // convert adds a new tab listener and a new scroll listener on every bind, so they are
            // cleared here to keep them from piling up on a reused holder.
            tabQuestionClassification.clearOnTabSelectedListeners()
            rcvQuestion.clearOnScrollListeners()
        }
    }

    /**
     * The selected look uses a tinted theme background, theme text colour and bold type;
     * setUnselectedStyle reverses all three.
     */
    private fun setSelectedStyle(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.color_theme_alpha_8))
        view.setTextColor(view.context.getColor(R.color.color_theme))
        view.typeface = Typeface.DEFAULT_BOLD
    }

    private fun setUnselectedStyle(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.color_background))
        view.setTextColor(view.context.getColor(R.color.color_text))
        view.typeface = Typeface.DEFAULT
    }


}
