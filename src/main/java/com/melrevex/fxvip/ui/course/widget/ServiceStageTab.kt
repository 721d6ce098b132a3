/*
 * Shows a horizontally scrolling row of service-stage tabs and draws a connector line beneath them
 * that shows how far the enabled stages reach. setTabData stores the ServiceProcess list, builds
 * one inflated tab per entry in list order, sizes the tabs from the screen width, prepares the
 * connector slots and selects tab 0. A click goes through onTabClick, which blocks disabled stages
 * with a toast, notifies mOnTabSelectListener and restyles every tab. onDraw reads the laid-out
 * tab positions into segmentRects and draws a fading start piece, solid or dashed links, and an
 * end piece. processes, the container's child order and segmentRects indices must stay aligned,
 * because each is looked up by the others' positions.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.children
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceProcess
import com.melrevex.fxvip.databinding.ItemServiceStageTabBinding
import com.melrevex.fxvip.utils.extensions.bindView
import com.melrevex.fxvip.utils.extensions.getColor

class ServiceStageTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Tab count at which one small tab is centred; the draw helpers compare tabCount with this
         * and with 2 to pick precomputed gradients.
         */
        private const val SINGLE_TAB_MODE = 1
    }

    private var lineDrawn = false

    /**
     * Size of the list last passed to setTabData; it selects the one-tab, two-tab or scrolling
     * layout and the matching gradients.
     */
    private var tabCount = 0

    /**
     * Only child of the scroll view; its children are the tab roots, and a child's index is the
     * stage index into processes.
     */
    private val tabContainer = LinearLayout(context)
    private val startMargin by lazy {
        DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_16)
    }

    /**
     * Usable row width: screen width minus startMargin on both sides. The examples below take it
     * as 1000 px.
     */
    private val normalWidth by lazy {
        DisplayUtil.getScreenWidth(context) - startMargin * 2
    }

    /**
     * Middle tabs get 40% and end tabs 30% of normalWidth, so three tabs fill it exactly (300 +
     * 400 + 300 of 1000) and a fourth tab makes the row scroll.
     */
    private val bigTabWidth by lazy {
        (normalWidth * (0.4f)).toInt()
    }

    private val smallTabWidth by lazy {
        (normalWidth * (0.3f)).toInt()
    }

    /**
     * Left padding that centres one small tab: (1000 - 300) / 2 = 350, so the tab spans 350..650.
     * It is not lazy, so normalWidth and smallTabWidth are resolved during construction.
     */
    private val singlePadding = ((normalWidth - smallTabWidth).toFloat() / 2).toInt()
    /**
     * Left padding that centres two small tabs: 1000 / 2 - 300 = 200, giving spans 200..500 and
     * 500..800.
     */
    private val twoTabPadding = (normalWidth.toFloat() / 2 - smallTabWidth).toInt()


    /**
     * Scratch rect reused by the draw helpers so drawing does not allocate a rect on every frame.
     */
    private val tempRect = RectF()
    /**
     * Holds the end gradient rebuilt on each draw when there are three or more tabs, because the
     * last tab's position then depends on layout.
     */
    private var currentGradient: LinearGradient? = null
    /**
     * Shared by every drawing step; each step resets it first, because a shader, style or path
     * effect left by an earlier step would otherwise carry over.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dashPath: Path = Path()
    private val solidPath: Path = Path()

    /**
     * Start piece runs from transparent into the theme tint, left to right.
     */
    private val startColors = intArrayOf(
        getColor(R.color.transparent),
        getColor(R.color.alpha_50_color_theme)
    )

    /**
     * Colours for the dashed end piece, used when the last stage is not enabled.
     */
    private val endColors = intArrayOf(
        Color.parseColor("#80224C6E"),
        getColor(R.color.transparent)
    )

    /**
     * Reverse of startColors; used for the end piece when the last stage is enabled or there is
     * only one tab.
     */
    private val fadeColors = intArrayOf(
        getColor(R.color.alpha_50_color_theme),
        getColor(R.color.transparent),
    )

    private val solidLineColor = getColor(R.color.alpha_50_color_theme)
    /**
     * Distance by which every line piece stops short of a tab's horizontal centre, on both sides.
     */
    private val lineInset = DisplayUtil.getDimenPx(R.dimen.dp_10_5)
    private val tabGap = DisplayUtil.getDimenPx(R.dimen.dp_5)
    private val strokeWidth = DisplayUtil.getDimenPx(R.dimen.dp_0_5).toFloat()
    /**
     * Lazy, so it is first read in onDraw after layout has set a height; the value is then kept
     * for later frames.
     */
    private val lineBottom by lazy {
        (height - paddingBottom - tabGap).toFloat()
    }
    private val lineTop by lazy {
        // Each line band is one stroke tall, and paths are drawn along lineTop.
        lineBottom - strokeWidth
    }
    private val dashedLineColor = Color.parseColor("#4D224C6E")
    private val dashLength = DisplayUtil.getDimenPx(R.dimen.dp_2)
    /**
     * Equal on and off intervals, so dashes and gaps are both dashLength long.
     */
    private val dashEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashLength.toFloat()), 0f)


    /**
     * Two rects per link between neighbouring tabs: slot 2k holds tab k's right half and slot 2k+1
     * holds tab k+1's left half, so n tabs need 2n - 2 slots. onDraw joins each even slot to the
     * slot after it.
     */
    private val segmentRects = ArrayList<RectF>()

    /**
     * Half a small tab minus lineInset; the length of the start and end pieces, because the first
     * and last tabs are always created small.
     */
    private val smallLineWidth by lazy {
        (smallTabWidth.toFloat() / 2) - lineInset
    }

    private val bigLineWidth by lazy {
        (bigTabWidth.toFloat() / 2) - lineInset
    }

    /**
     * Start gradients are fixed per mode because the first tab's left edge is known in advance:
     * singlePadding, twoTabPadding, or 0 with three or more tabs, matching the padding setTabData
     * applies.
     */
    private val startGradientSingle by lazy {
        LinearGradient(
            singlePadding.toFloat(), lineTop, singlePadding.toFloat() + smallLineWidth, lineBottom,
            startColors, null, Shader.TileMode.CLAMP
        )
    }

    private val startGradientTwo by lazy {
        LinearGradient(
            twoTabPadding.toFloat(), lineTop, twoTabPadding.toFloat() + smallLineWidth, lineBottom,
            startColors, null, Shader.TileMode.CLAMP
        )
    }

    private val startGradient by lazy {
        LinearGradient(
            0f, lineTop, smallLineWidth, lineBottom,
            startColors, null, Shader.TileMode.CLAMP
        )
    }

    /**
     * End gradients for one and two tabs end at the last tab's right edge, which is the padding
     * plus one or two small widths, e.g. 200 + 2 * 300 = 800.
     */
    private val endGradientSingle by lazy {
        LinearGradient(
            singlePadding.toFloat() + smallTabWidth - smallLineWidth, lineTop, singlePadding.toFloat() + smallTabWidth, lineBottom,
            endColors, null, Shader.TileMode.CLAMP
        )
    }
    private val endGradientTwo by lazy {
        LinearGradient(
            twoTabPadding.toFloat() + smallTabWidth * 2 - smallLineWidth, lineTop, twoTabPadding.toFloat() + smallTabWidth * 2, lineBottom,
            endColors, null, Shader.TileMode.CLAMP
        )
    }

    /**
     * Copy of the list given to setTabData, indexed by tab position.
     */
    private val processes = ArrayList<ServiceProcess>()

    init {
        overScrollMode = OVER_SCROLL_NEVER
        addView(tabContainer)
        tabContainer.gravity = Gravity.CENTER_HORIZONTAL
        // Shows three sample stages only in the layout editor preview.
        if (isInEditMode) {
            setTabData(
                listOf(
                    ServiceProcess("", true, "学习阶段", true),
                    ServiceProcess("", true, "1v1填报", false),
                    ServiceProcess("", false, "录取学校", false),
                )
            )
        }

        // 开启硬件层绘制
        setLayerType(View.LAYER_TYPE_HARDWARE, linePaint)
    }

    /**
     * Called from onTabClick only for enabled stages and before the tabs are restyled; it also
     * fires when the already selected tab is clicked again.
     */
    var mOnTabSelectListener: OnTabSelectListener? = null

    private var currentTab: Int = 0

    /**
     * Picks the centre icon: a disabled stage shows the locked icon whatever the selection. Null
     * flags count as false because they are compared with != true and == true.
     */
    private fun updateIcon(binding: ItemServiceStageTabBinding, isSelected: Boolean, data: ServiceProcess) {
        if (data.isEnable != true) {
            binding.ivCenterIcon.setImageResource(R.drawable.icon_service_stage_locked)
            return
        }
        if (data.isFinished == true) {
            if (isSelected) {
                binding.ivCenterIcon.setImageResource(R.drawable.icon_theme_tick_mark)
            } else {
                binding.ivCenterIcon.setImageResource(R.drawable.icon_light_theme_tick_mark)
            }
        } else {
            if (isSelected) {
                binding.ivCenterIcon.setImageResource(R.drawable.icon_service_stage_enabled_selected)
            } else {
                binding.ivCenterIcon.setImageResource(R.drawable.icon_service_stage_enabled_unselected)
            }
        }
    }

    /**
     * Inflates a detached tab with a fixed width and wrap-content height and leaves it unselected,
     * so a later setCurrentTab only restyles tabs whose state changes.
     */
    private fun addTab(width: Int, data: ServiceProcess, position: Int) {
        val binding = ItemServiceStageTabBinding.inflate(LayoutInflater.from(context), null, false)

        binding.root.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTabName.text = data.title
        binding.root.setOnClickListener { onTabClick(it) }
        updateIcon(binding, false, data)
        addTabView(binding.root)
    }

    private fun onTabClick(it: View) {
        // Maps the clicked view back to its index, which matches processes because tabs are added
        // in list order.
        var tabPosition = tabContainer.indexOfChild(it)
        // indexOfChild gives -1 when the view is not a child of the container, e.g. after
        // setTabData has replaced the tabs.
        if (tabPosition == -1) {
            return
        }

        if (processes[tabPosition].isEnable != true) {
            // Names the previous stage in the toast; for the first tab getOrNull(-1) is null and
            // the fallback text is used.
            val title = processes.getOrNull(tabPosition - 1)?.title ?: "上一步"
            ToastUtils.showToast("请先完成${title}流程")
            return
        }

        // 触发监听
        mOnTabSelectListener?.onTabSelect(tabPosition)

        setCurrentTab(tabPosition)
    }

    private fun addTabView(view: View) {
        tabContainer.addView(view)
    }

    /**
     * Fills slot 2 * position - 1, the incoming half of the link from the previous tab: from the
     * tab's left edge to lineInset short of its centre. For position 0 the index is -1, which
     * getOrNull skips.
     */
    private fun layoutRightSegment(view: View, position: Int) {
        segmentRects.getOrNull(position * 2 - 1)?.set(
            view.left.toFloat(), lineTop,
            (view.width.toFloat() / 2) - lineInset + view.left, lineBottom
        )
    }

    /**
     * Fills slot 2 * position, the outgoing half: from lineInset past the tab's centre to its
     * right edge. A 400 px tab at left 300 with an inset of 10 gets 510..700.
     */
    private fun layoutLeftSegment(view: View, position: Int) {
        segmentRects.getOrNull(position * 2)?.set(
            view.right - (view.width.toFloat() / 2) + lineInset, lineTop,
            view.right.toFloat(), lineBottom
        )
    }

    /**
     * Draws the dashed, fading end piece over the last tab's right half, lineInset past its centre
     * to its right edge; with one or two tabs the precomputed end gradients cover this same span.
     */
    private fun drawRightEndLine(view: View, canvas: Canvas) {
        linePaint.reset()
        val lineWidth = (view.width.toFloat() / 2) - lineInset
        tempRect.set(
            view.right - lineWidth,
            lineTop,
            view.right.toFloat(),
            lineBottom
        )

        when (tabCount) {
            SINGLE_TAB_MODE, 2 -> {
                linePaint.shader = if (tabCount == SINGLE_TAB_MODE) endGradientSingle else endGradientTwo
            }

            else -> {
                // With three or more tabs the gradient is built from tempRect on every draw,
                // because the last tab's right edge comes from layout.
                currentGradient = LinearGradient(
                    tempRect.left, tempRect.top,
                    tempRect.right, tempRect.bottom,
                    endColors, null, Shader.TileMode.CLAMP
                )
                linePaint.shader = currentGradient
            }
        }

        // 设置虚线样式
        linePaint.color = dashedLineColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        linePaint.pathEffect = dashEffect
        // Reset so that only the end piece is drawn, not the links onDraw has already put in this
        // path.
        dashPath.reset()
        dashPath.moveTo(tempRect.left, tempRect.top)
        dashPath.lineTo(tempRect.right, tempRect.top)

        canvas.drawPath(dashPath, linePaint)
        linePaint.shader = null
    }

    /**
     * Covers the same span as drawRightEndLine but uses fadeColors and no dash effect, marking an
     * end that the last enabled stage reaches.
     */
    private fun drawRightEndLineAlt(view: View, canvas: Canvas) {
        linePaint.reset()
        val lineWidth = (view.width.toFloat() / 2) - lineInset
        tempRect.set(
            view.right - lineWidth,
            lineTop,
            view.right.toFloat(),
            lineBottom
        )

        when (tabCount) {
            SINGLE_TAB_MODE, 2 -> {
                linePaint.shader = if (tabCount == SINGLE_TAB_MODE) {
                    LinearGradient(
                        singlePadding.toFloat() + smallTabWidth - smallLineWidth, lineTop, singlePadding.toFloat() + smallTabWidth, lineBottom,
                        fadeColors, null, Shader.TileMode.CLAMP
                    )
                } else {
                    LinearGradient(
                        twoTabPadding.toFloat() + smallTabWidth * 2 - smallLineWidth, lineTop, twoTabPadding.toFloat() + smallTabWidth * 2, lineBottom,
                        fadeColors, null, Shader.TileMode.CLAMP
                    )
                }
            }

            else -> {
                currentGradient = LinearGradient(
                    tempRect.left, tempRect.top,
                    tempRect.right, tempRect.bottom,
                    fadeColors, null, Shader.TileMode.CLAMP
                )
                linePaint.shader = currentGradient
            }
        }

        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        dashPath.moveTo(tempRect.left, tempRect.top)
        dashPath.lineTo(tempRect.right, tempRect.top)

        canvas.drawPath(dashPath, linePaint)
        linePaint.shader = null
    }

    /**
     * Fills the start piece from the container's left padding, which is where the first tab
     * begins, to lineInset short of the first tab's centre.
     */
    private fun drawLeftStartFill(view: View, canvas: Canvas) {
        linePaint.reset()
        val lineWidth = (view.width.toFloat() / 2) - lineInset
        tempRect.set(
            tabContainer.paddingLeft.toFloat(),
            lineTop,
            lineWidth + tabContainer.paddingLeft,
            lineBottom
        )
        linePaint.style = Paint.Style.FILL
        when (tabCount) {
            SINGLE_TAB_MODE, 2 -> {
                linePaint.shader = if (tabCount == SINGLE_TAB_MODE) startGradientSingle else startGradientTwo
            }
            else -> {
                linePaint.shader = startGradient
            }
        }

        canvas.drawRect(tempRect, linePaint)
        linePaint.shader = null
    }

    /**
     * Restyles every tab by index, pairing each child with processes[index]; bindView is asserted
     * non-null, so every child must be an ItemServiceStageTabBinding root.
     */
    private fun setCurrentTab(tabPosition: Int) {
        tabContainer.children.forEachIndexed { index, view ->
            val binding = view.bindView(ItemServiceStageTabBinding::bind)!!
            val isSelected = index == tabPosition
            updateTabState(binding, isSelected, processes[index])
        }

        currentTab = tabPosition
    }

    private fun updateTabState(binding: ItemServiceStageTabBinding, isSelected: Boolean, data: ServiceProcess) {
        // Tabs whose selected flag already matches are skipped, so only the old and the new
        // selection change.
        if (binding.root.isSelected == isSelected) {
            return
        }
        binding.root.isSelected = isSelected
        updateIcon(binding, isSelected, data)

        if (isSelected) {
            binding.tvTabName.setTextColor(getColor(R.color.color_theme))
            binding.tvTabName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            binding.tvTabName.setTextColor(Color.parseColor("#CC224C6E"))
            binding.tvTabName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    /**
     * Indices below 3 never scroll. The offset counts bigTabWidth per tab past index 2, e.g. index
     * 4 scrolls to 2 * bigTabWidth. The range check also admits childCount, and any exception
     * thrown while scrolling is ignored.
     */
    fun scrollToTab(index: Int, smooth: Boolean = false) {
        if (index < 3) return
        try {
            if (index.takeIf { it in 0..tabContainer.childCount } != null) {
                val scrollX = bigTabWidth * (index - 2)
                if (smooth) smoothScrollTo(scrollX, 0) else scrollTo(scrollX, 0)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * position must be a valid child index, because getChildAt returns null otherwise and the call
     * then throws. The click runs through onTabClick, including its enable check and the listener.
     */
    fun performTabClick(position: Int) {
        tabContainer.getChildAt(position).performClick()
    }

    /**
     * Runs before the children are drawn, so the lines sit under the tabs; tab positions are read
     * again on every frame.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.lineDrawn = false

        val childCount = tabContainer.childCount
        if (childCount == 0) {
            return
        }

        // A single tab has no links, so it gets only the start fill and the fading end piece.
        if (childCount == 1) {
            val childAt = tabContainer.getChildAt(0)!!
            drawLeftStartFill(childAt, canvas)
            drawRightEndLineAlt(childAt, canvas)
            return
        }

        // The first tab has only an outgoing half, the last tab only an incoming half, and middle
        // tabs have both.
        tabContainer.children.forEachIndexed { index, view ->
            when (index) {
                0 -> {
                    drawLeftStartFill(view, canvas)
                    layoutLeftSegment(view, index)
                }

                childCount - 1 -> {
                    layoutRightSegment(view, index)
                }

                else -> {
                    layoutRightSegment(view, index)
                    layoutLeftSegment(view, index)
                }
            }
        }

        dashPath.reset()
        solidPath.reset()
        // Link k is solid when 2k <= 2 * lastEnabledIndex - 1, i.e. when tab k + 1 is at or before
        // the last enabled tab. With three tabs and lastEnabledIndex 1, link 0 is solid and link 1
        // is dashed; with no enabled tab the value is -1 and every link is dashed.
        segmentRects.forEachIndexed { index, rectF ->
            if (index % 2 == 0) {
                if (index <= lastEnabledIndex * 2 - 1) {
                    solidPath.moveTo(rectF.left, rectF.top)
                    solidPath.lineTo(segmentRects[index + 1].right, rectF.top)
                } else {
                    dashPath.moveTo(rectF.left, rectF.top)
                    dashPath.lineTo(segmentRects[index + 1].right, rectF.top)
                }
            }
        }

        // 设置实线样式
        linePaint.reset()
        linePaint.color = solidLineColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        canvas.drawPath(solidPath, linePaint)

        // 设置虚线样式
        linePaint.reset()
        linePaint.color = dashedLineColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        linePaint.pathEffect = dashEffect
        canvas.drawPath(dashPath, linePaint)

        val lastChild = tabContainer.getChildAt(childCount - 1)
        // The end piece fades without dashes when the last stage is enabled, and is dashed
        // otherwise.
        if (lastTabActive) {
            drawRightEndLineAlt(lastChild, canvas)
        } else {
            drawRightEndLine(lastChild, canvas)
        }
    }

    /**
     * Index of the last enabled stage, or -1 if none; set by setTabData and read by onDraw.
     */
    private var lastEnabledIndex: Int = 0
    private var lastTabActive = false
    /**
     * 公开方法：设置填充数据
     * @param tabTitles 标签标题列表
     */
    fun setTabData(tabTitles: List<ServiceProcess>) {
        // Clears views, padding and slots first, so a shorter list leaves nothing behind from the
        // previous one.
        tabContainer.removeAllViews()
        tabContainer.setPadding(0, 0, 0, 0)
        segmentRects.clear()

        processes.clear()
        processes.addAll(tabTitles)

        tabCount = tabTitles.size
        if (tabCount > 1) {
            // 2n - 2 slots, e.g. 4 for three tabs; none for zero or one tab.
            val segmentCount = (tabTitles.size * 2) - 2
            repeat(segmentCount) {
                segmentRects.add(RectF(0f, 0f, 0f, 0f))
            }
        }

        lastEnabledIndex = tabTitles.indexOfLast { it.isEnable == true }

        // For an empty list both sides are -1, so this is true, but onDraw draws nothing without
        // children.
        lastTabActive = lastEnabledIndex == tabTitles.size - 1

        when {
            // An empty list adds no tabs and selects nothing.
            tabCount == 0 -> return
            tabCount == 1 -> {
                addTab(smallTabWidth, tabTitles[0], 0)
                tabContainer.setPadding(singlePadding, 0, 0, 0)
            }

            tabCount == 2 -> {
                addTab(smallTabWidth, tabTitles[0], 0)
                addTab(smallTabWidth, tabTitles[1], 1)
                tabContainer.setPadding(twoTabPadding, 0, 0, 0)
            }

            else -> {
                // 添加新标签
                tabTitles.forEachIndexed { index, value ->
                    if (index == 0 || index == tabCount - 1) {
                        addTab(smallTabWidth, value, index)
                    } else {
                        addTab(bigTabWidth, value, index)
                    }
                }
            }
        }

        // Selects the first tab without notifying mOnTabSelectListener, because this path does not
        // go through onTabClick.
        setCurrentTab(0)
    }

}
