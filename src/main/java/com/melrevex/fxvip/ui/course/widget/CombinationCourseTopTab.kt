/*
 * Shows a horizontally scrolling row of tabs, one per (title, optional subtitle) pair, and draws a
 * shadow bitmap behind the selected tab. setTabData inflates one item view per pair into the inner
 * LinearLayout. A tap on an item runs onTabClick, which reports the index and position to the
 * listener, updates currentSelectPosition and scrolls the tab toward the center. onLayout stores
 * this view's window position in windowLocation, and onTabClick and dispatchDraw subtract it to
 * turn window coordinates into local ones.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemCombinationCourseTopTabBinding
import com.melrevex.fxvip.utils.extensions.bindViewWithTag
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.quick.qt.analytics.autotrack.ClickTracker

class CombinationCourseTopTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * tab 点击事件回调
     */
    var mOnTabSelectListener: OnTabSelectListener? = null

    /**
     * 可以滚动的距离
     */
    var scrollRange: Int = 0

    /**
     * tab 容器
     */
    private val container: LinearLayout = LinearLayout(context)

    /**
     * 每个Tab之间的间距
     */
    private val tabMargin: Int by lazy { DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_7) }

    /**
     * tab 宽度
     */
    private val tabWidth: Float by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_63) / 189f * 303 }

    /**
     * 记录当前选中的tab的位置
     */
    private val tabLocation = intArrayOf(0, 0)

    /**
     * 记录当前View 在窗口的位置
     */
    private val windowLocation = intArrayOf(0, 0)

    /**
     * 记录当前选中的tab的位置
     */
    var currentSelectPosition = 0
        set(value) {
            // Before the new value is stored, every child of every item root gets isSelected,
            // which is true only for the item whose index equals value, so a value of -1 leaves
            // all items unselected.
            container.children.forEach { tabView ->
                tabView.bindViewWithTag(ItemCombinationCourseTopTabBinding::bind) {
                    root.children.forEach { view ->
                        view.isSelected = container.indexOfChild(tabView) == value
                    }
                }
            }
            field = value
        }

    /**
     * 阴影绘制画笔
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 选中的Tab阴影绘制
     */
    private val shadowBitmap =
        getDrawable(R.drawable.icon_combination_course_shadow)?.toBitmap(
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_130), DisplayUtil.getDimensionPixelSize(R.dimen.dp_90)
        )

    /**
     * 计算tab 选中时的阴影Y轴偏移量
     */
    private val shadowOffsetY = DisplayUtil.getDimensionPixelSize(R.dimen.dp_13_5)
    /**
     * The shadow is drawn this far left and shadowOffsetY up from the tab's corner, so the larger
     * bitmap spreads around the tab.
     */
    private val shadowOffsetX = DisplayUtil.getDimensionPixelSize(R.dimen.dp_15)

    init {
        // The container fills the width, is centered vertically and keeps a small bottom margin.
        addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            setMargins(0, 0, 0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_0_5))
        })
        setBackgroundResource(R.color.color_theme)

        // In the layout editor, two sample items are shown without the theme background.
        if (isInEditMode) {
            container.addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_combination_course_top_tab, container, false)
            )
            container.addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_combination_course_top_tab, container, false)
            )
            background = null
        }
    }

    /**
     * tab 点击
     */
    private fun onTabClick(view: View) {
        val index = container.indexOfChild(view)
        if (index != -1) {
            // A new array is made on each click, so the listener can keep it without later clicks
            // overwriting it.
            val readLocation = intArrayOf(0, 0)
            view.getLocationInWindow(readLocation)
            // Only Y is made relative to this view; X stays in window coordinates.
            readLocation[1] -= windowLocation[1]
            mOnTabSelectListener?.onTabSelected(index, readLocation)
        }

        // Redraws only on a change, so dispatchDraw moves the shadow to the new tab.
        if (currentSelectPosition != index) {
            invalidate()
        }
        currentSelectPosition = index
        smoothScrollToTab(index)
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * 添加一个tab到容器
     */
    private fun addTabView(view: View) {
        container.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(tabMargin, 0, tabMargin, 0)
        })
    }

    private fun addTabItem(item: Pair<String, String?>) {
        val tabView = ItemCombinationCourseTopTabBinding.inflate(LayoutInflater.from(context))

        // Auto-size lets the subtitle shrink from 12sp to 10sp and the title from 16sp to 12sp, in
        // 1sp steps, to fit the item.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tabView.subTitle, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tabView.title, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP
        )

        tabView.title.text = item.first
        tabView.root.setOnClickListener { onTabClick(it) }
        // A null or blank subtitle hides the subtitle view with GONE, so it takes no space.
        item.second?.takeIf { it.isNotBlank() }?.let {
            tabView.subTitle.text = it
            tabView.subTitle.visibility = VISIBLE
        } ?: let { tabView.subTitle.visibility = GONE }

        addTabView(tabView.root)
    }

    /**
     * 更新滚动距离 ,在设置完数据通知[container]布局后再更新值
     */
    private fun updateScrollRange(tabTitles: List<Pair<String, String?>>) {
        // With 5 tabs, tabWidth 100, tabMargin 10, no padding and a 400px screen, the result is 5
        // × 120 − 400 = 200. A row narrower than the screen gives 0.
        scrollRange = (tabTitles.size * (tabWidth + tabMargin * 2) + paddingStart + paddingEnd - DisplayUtil.getScreenWidth(
            context
        )).toInt().coerceAtLeast(0)
    }

    /**
     * 切换tab,滚动到指定位置
     */
    fun smoothScrollToTab(position: Int) {
        try {
            // Width is 0 before the first layout, when the center cannot yet be computed.
            if (width == 0) return
            if (position < 0 || position > container.childCount) return
            // Centers the tab. With no padding, tabWidth 100, tabMargin 10 and width 400, position
            // 2 gives 240 + 50 + 10 − 200 = 100. Negative values are clamped to 0.
            val scrollX =
                (paddingStart + (tabWidth + tabMargin * 2) * position + tabWidth / 2 + tabMargin - width / 2).let {
                    if (it > 0) it.toInt() else 0
                }
            smoothScrollTo(scrollX, 0)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 点击指定tab
     */
    fun clickTab(position: Int) {
        // performClick runs the item's click listener, so the tab goes through onTabClick like a
        // tap, including the listener callback and tracking.
        container.getChildAt(position).performClick()
    }

    /**
     * The shadow is drawn before super, so the tabs paint on top of it. scrollX is added because
     * the canvas uses content coordinates, while the window location moves with the scroll.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Before setTabData there is no tab to put the shadow under.
        container.getChildAt(currentSelectPosition)?.getLocationInWindow(tabLocation) ?: return super.dispatchDraw(canvas)
        shadowBitmap?.let {
            canvas.drawBitmap(
                it,
                (tabLocation[0] - windowLocation[0]).toFloat() - shadowOffsetX + scrollX,
                (tabLocation[1] - windowLocation[1]).toFloat() - shadowOffsetY,
                paint
            )
        }
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Refreshed on every layout so that the offsets used in drawing and clicks stay current.
        getLocationInWindow(windowLocation)
    }

    /**
     * 设置tab数据
     */
    fun setTabData(tabTitles: List<Pair<String, String?>>) {
        // currentSelectPosition is not reset here, so the old index selects whichever new item now
        // has that index.
        container.removeAllViews()
        tabTitles.forEach { addTabItem(it) }
        // Posted so the estimate runs after the new items have been attached.
        post { updateScrollRange(tabTitles) }
    }

    /**
     * Tab 选择事件
     */
    interface OnTabSelectListener {
        /**
         * @param position 当前选中的tab position
         * @param tabLocation 选中的TabView 在window窗口的位置
         */
        fun onTabSelected(position: Int, tabLocation: IntArray)
    }

}
