/*
 * Shows a row of numbered service stages as horizontally scrollable tabs and draws a progress line
 * beneath them. setStepTabs inflates one tab per stage into an inner LinearLayout and records the
 * last finished stage. End tabs are small and middle tabs big, sized from the screen width minus
 * startMargin on both sides. setCurrentStep picks each tab's icon, marks one tab selected, scrolls
 * toward it and sets currentTab, which setTabRedPoint uses to place a number badge. On every draw,
 * onDraw measures the laid-out tabs and strokes faded ends, solid segments up to the last finished
 * stage and dashColor segments after it.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceStageTabBinding
import com.melrevex.fxvip.utils.BadgeHelper
import com.melrevex.fxvip.utils.extensions.bindView
import com.melrevex.fxvip.utils.extensions.bindViewWithTag
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.melrevex.fxvip.widget.drawable.NumberDrawable

/**
 * Holds a single LinearLayout child, as a HorizontalScrollView allows, and draws the progress line
 * itself rather than through any child.
 */
class ServiceListStepTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Holds one inflated tab per stage; its child order matches stageBeans and gives the index
     * passed to listeners and to the line layout.
     */
    private val tabContainer = LinearLayout(context)
    private val badgeHelper by lazy { BadgeHelper() }
    /**
     * Gap left undrawn on each side of a tab's horizontal centre, so the line stops short of the
     * centre icon.
     */
    private val dashInset = DisplayUtil.getDimensionPixelSize(R.dimen.dp_10_5)
    private val bottomGap = DisplayUtil.getDimensionPixelSize(R.dimen.dp_5)
    private val lineStrokeWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_1).toFloat()
    /**
     * Y of the stroke: view height minus paddingBottom, tabBottomPadding and bottomGap. Being
     * lazy, it is fixed at first draw, so later height or tabBottomPadding changes do not move the
     * line.
     */
    private val lazyLineBottom by lazy {
        (bottom - tabBottomPadding - top - paddingBottom - bottomGap).toFloat()
    }
    private val lazyLineTop by lazy { lazyLineBottom - lineStrokeWidth }
    /**
     * Two rects per tab except at the outer ends: tab i's left half sits at 2i-1 and its right
     * half at 2i, so the pair (2k, 2k+1) joins tab k to tab k+1.
     */
    private val lineRects = ArrayList<RectF>()
    /**
     * Length of a faded end line inside a small tab: half its width less dashInset. It is cached
     * at first use, so it reflects smallTabWidth at that moment.
     */
    private val lazySmallLineWidth by lazy { smallTabWidth.toFloat() / 2 - dashInset }
    /**
     * Fade-in for a single tab, starting where bigEdgePadding places that tab. It and the two
     * below capture startGradientColors at first draw, so assigning a new array later does not
     * change them.
     */
    private val lazySingleGradient: LinearGradient by lazy {
        LinearGradient(
            (0 + paddingLeft + bigEdgePadding).toFloat(), lazyLineTop,
            (lazySmallLineWidth + paddingLeft + bigEdgePadding).toFloat(), lazyLineBottom,
            startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    /**
     * Same fade-in for two tabs, offset by smallEdgePadding, which is the container's left padding
     * in that case.
     */
    private val lazyTwoGradient: LinearGradient by lazy {
        LinearGradient(
            (0 + paddingLeft + smallEdgePadding).toFloat(), lazyLineTop,
            (lazySmallLineWidth + paddingLeft + smallEdgePadding).toFloat(), lazyLineBottom,
            startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    /**
     * Fade-in for three or more tabs, where the container has no left padding.
     */
    private val lazyStartGradient: LinearGradient by lazy {
        LinearGradient(
            0f + paddingLeft, lazyLineTop,
            (lazySmallLineWidth + paddingLeft), lazyLineBottom,
            startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    /**
     * Reused on every draw, together with the two paths below, so onDraw allocates no rects or
     * paths of its own.
     */
    private val tempRect = RectF()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dashPath = Path()
    private val solidPath = Path()
    /**
     * Stage count from the last setStepTabs call; the gradient helpers choose their shader by it.
     */
    private var tabCount = 0

    // 最后一个可用的完成进度index
    private var lastFinishedIndex = 0

    // 最后一个是否已完成
    private var isLastFinished = false
    /**
     * Colors run left to right, so the start line fades in from transparent, while
     * endGradientColors fades out to transparent.
     */
    var startGradientColors =
        intArrayOf(getColor(R.color.transparent),
            getColor(R.color.alpha_50_color_theme))
    var endGradientColors =
        intArrayOf(getColor(R.color.alpha_50_color_theme),
            getColor(R.color.transparent))
    /**
     * Stroke color for the segments leading up to the last finished stage.
     */
    var leftLineColor: Int = getColor(R.color.alpha_50_color_theme)
    /**
     * Stroke color for the segments after the last finished stage.
     */
    var dashColor =
        Color.parseColor("#4D224C6E")
    /**
     * Applied as bottom padding to each tab when it is added, and the line sits above it, so set
     * it before setStepTabs and before the first draw.
     */
    var tabBottomPadding = 0
    var tabFinishedIcon: Drawable? = getDrawable(R.drawable.icon_service_step_tab_finished)
    var tabCurrentIcon: Drawable? = getDrawable(R.drawable.icon_service_step_tab_current)
    /**
     * Null unless the drawable is a GradientDrawable; when it is, its fill is replaced with the
     * gray color.
     */
    var tabUnFinishedIcon =
        (getDrawable(R.drawable.icon_service_stage_locked) as? GradientDrawable)?.apply {
            this.color = ColorStateList.valueOf(getColor(R.color.service_tab_gray))
        }
    var selectedBackgroundColor = getColor(R.color.service_volunteer_blue)
    var selectedArrowDrawable: Drawable? = getDrawable(R.drawable.icon_service_step_tab_list_arrow)
    var tabSelectedTextColor = getColor(R.color.color_white)
    var tabUnSelectedTextColor = Color.parseColor("#3D5B87")
    private val stageBeans: MutableList<ServiceStageBean> = mutableListOf()
    /**
     * Notified on every tab click, whether or not enableSwitchSelected lets the click move the
     * selection.
     */
    var mOnTabSelectListener: OnTabSelectListener? = null
    var enableSwitchSelected = false
    /**
     * Updates only bigTabWidth; the edge paddings depend on smallTabWidth alone, so they keep
     * their values.
     */
    var bigTabWidthScale = 0.4f
        set(value) {
            field = value
            bigTabWidth = (value * normalWidth).toInt()
        }
    /**
     * Assigns through the smallTabWidth setter, which also recomputes both edge paddings.
     */
    var smallTabWidthScale = 0.3f
        set(value) {
            field = value
            smallTabWidth = (value * normalWidth).toInt()
        }

    /**
     * 绘制总宽度
     */
    var normalWidth = 0
        set(value) {
            // Example: 984 gives bigTabWidth 393 (393.6 truncated) and, through its setter,
            // smallTabWidth 295.
            field = value
            bigTabWidth = (value * bigTabWidthScale).toInt()
            smallTabWidth = (value * smallTabWidthScale).toInt()
        }
    var bigTabWidth = 0
    var smallTabWidth = 0
        set(value) {
            field = value
            // bigEdgePadding centres one small tab in normalWidth; smallEdgePadding centres two
            // side by side. Example: 984 and 295 give 344 and 197, and 197 + 2 × 295 + 197 = 984.
            bigEdgePadding = ((normalWidth - value) / 2f).toInt()
            smallEdgePadding = (normalWidth / 2f - value).toInt()
        }
    private var bigEdgePadding = 0
    private var smallEdgePadding = 0
    /**
     * Index last passed to setCurrentTab; setTabRedPoint badges the tab at this index.
     */
    private var currentTab = 0
    /**
     * Added to each tab's displayed number.
     */
    private var stepOffset = 0


    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        addView(tabContainer)
        tabContainer.gravity = Gravity.CENTER_HORIZONTAL
        // Sample stages so a layout preview has tabs to show.
        if (isInEditMode) {
            setStepTabs(
                mutableListOf(
                    ServiceStageBean("签署合同", processEnabled = true, processIsFinished = true),
                    ServiceStageBean("看视频课", processEnabled = true, processIsFinished = false),
                    ServiceStageBean("填写信息", processEnabled = false, processIsFinished = false),
                )
            )
        }
        // Renders this view into a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, linePaint)
    }

    interface OnTabSelectListener {
        fun onTabSelected(index: Int)
    }

    /**
     * Scrolls so the target sits about two big tabs in from the left edge: with bigTabWidth 393,
     * index 4 gives 786. Indexes 0 and 1 give zero or negative offsets, which the scroll view
     * clamps to 0. An index outside 0..childCount does nothing, and any exception is swallowed.
     */
    fun scrollToTabPosition(index: Int,smooth: Boolean = false){
        try {
            index.takeIf { index in 0..tabContainer.childCount }?.apply {
                val scrollX = bigTabWidth * (this - 2)
                if (smooth) {
                    smoothScrollTo(scrollX, 0)
                } else {
                    scrollTo(scrollX, 0)
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * Scrolls first, then restyles every tab so that only index is selected; currentTab is updated
     * last.
     */
    private fun setCurrentTab(index: Int){
        scrollToTabPosition(index,true)
        tabContainer.children.forEachIndexed { i, v ->
            val binding = v.bindView(ItemServiceStageTabBinding::bind)!!
            updateTabSelection(binding, i == index, stageBeans[i])
        }
        currentTab = index
    }


    /**
     * 更新标签选中状态
     */
    private fun updateTabSelection(binding: ItemServiceStageTabBinding, isSelected: Boolean, bean: ServiceStageBean) {
        // Skipping unchanged tabs avoids rebuilding the typeface and background of every tab on
        // each call.
        if(binding.root.isSelected == isSelected) {
            return
        }
        // A ViewGroup root passes selection down to its children, which is why updateTabStyle
        // reads the state from tvTabName and ivBottomArrow.
        binding.root.isSelected = isSelected
        updateTabStyle(binding)
    }

    private fun updateTabStyle(binding: ItemServiceStageTabBinding) = binding.run {
        if (binding.tvTabName.isSelected) {
            tvTabName.setBackgroundSolidColor(selectedBackgroundColor)
            tvTabName.setTextColor(tabSelectedTextColor)
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        } else {
            tvTabName.setBackgroundSolidColor(0)
            tvTabName.setTextColor(tabUnSelectedTextColor)
            tvTabName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        }

        if (binding.ivBottomArrow.isSelected) {
            binding.ivBottomArrow.isVisible = true
            binding.ivBottomArrow.setImageDrawable(selectedArrowDrawable)
        } else {
            // INVISIBLE keeps the arrow's space, so selecting or deselecting a tab does not change
            // its height.
            binding.ivBottomArrow.isInvisible = true
        }
    }

    /**
     * 更新步骤图标
     */
    private fun updateStepIcon(
        binding: ItemServiceStageTabBinding,
        isCurrent: Boolean,
        bean: ServiceStageBean
    ) {
        // Finished takes priority over current, so a finished current stage still shows the
        // finished icon. Every other stage, enabled or not, gets tabUnFinishedIcon.
        if (bean.processIsFinished == true) {
            binding.ivCenterIcon.setImageDrawable(tabFinishedIcon)
        } else if (isCurrent) {
            binding.ivCenterIcon.setImageDrawable(tabCurrentIcon)
        } else if (bean.processEnabled != true) {
            binding.ivCenterIcon.setImageDrawable(tabUnFinishedIcon)
        } else {
            binding.ivCenterIcon.setImageDrawable(tabUnFinishedIcon)
        }
    }

    /**
     * 添加步骤标签
     * @param width 标签宽度
     * @param bean 步骤数据
     * @param index 标签索引
     */
    private fun addStepTab(width: Int, bean: ServiceStageBean, index: Int) {
        val binding = ItemServiceStageTabBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The number comes from indexOf, so two beans that compare equal both take the first one's
        // position. With offset 2, the first stage reads "3. " followed by its name.
        val tabName = "${stageBeans.indexOf(bean) + 1 + stepOffset}. ${bean.stepName}"
        binding.tvTabName.text = tabName
        // A click resolves its index from the view's position in the container when it happens,
        // not from the index given here.
        binding.root.setOnClickListener(::onTabClicked)
        updateStepIcon(binding, false, bean)
        // New tabs start unselected, so this applies the unselected style; later,
        // updateTabSelection restyles a tab only when its state changes.
        updateTabStyle(binding)
        binding.root.setPadding(0,0,0, tabBottomPadding)
        addTabView(binding.root)
    }

    /**
     * 添加标签视图
     */
    private fun addTabView(tabView: View) {
        tabContainer.addView(tabView)
    }

    private fun onTabClicked(view: View) {
        // -1 when the view is no longer in the container, for example after setStepTabs has
        // replaced the tabs.
        val index = tabContainer.indexOfChild(view)
        if(index == -1) {
            return
        }
        mOnTabSelectListener?.onTabSelected(index)
        if(enableSwitchSelected) {
            setCurrentTab(index)
        }
    }

    /**
     * 设置步骤标签
     * @param tabTitles 标签标题列表
     */
    fun setStepTabs(tabTitles: List<ServiceStageBean>, offset:Int = 0) {
        // 清空旧数据
        tabContainer.removeAllViews()
        // Clears the left padding left over from a one- or two-tab layout.
        tabContainer.setPadding(0,0,0,0)
        lineRects.clear()
        stageBeans.clear()
        stageBeans.addAll(tabTitles)
        stepOffset = offset
        tabCount = tabTitles.size
        // 初始化线条矩形
        if(tabCount > 1) {
            // n tabs give 2n-2 rects. One tab gives none, and its lines come only from the two
            // gradient helpers.
            repeat( (tabCount*2) - 2) {
                lineRects.add(RectF(0f, 0f, 0f, 0f))
            }
        }
        // -1 when no stage is finished, which puts every segment in dashColor in onDraw.
        lastFinishedIndex = tabTitles.indexOfLast {
            it.processIsFinished == true
        }
        isLastFinished = (lastFinishedIndex == tabTitles.size - 1)
        // Tab widths are read now, so changing startMargin or a scale later only affects the next
        // call.
        when (tabCount) {
            0 -> return
            1 -> {
                addStepTab(smallTabWidth, tabTitles[0], 0)
                // One small tab, pushed right by bigEdgePadding so it sits centred.
                tabContainer.setPadding(bigEdgePadding, 0, 0, 0)
            }

            2 -> {
                addStepTab(smallTabWidth, tabTitles[0], 0)
                addStepTab(smallTabWidth, tabTitles[1], 1)
                // Two small tabs, centred as a pair by smallEdgePadding.
                tabContainer.setPadding(smallEdgePadding, 0, 0, 0)
            }

            else -> {
                // Three or more tabs: small tabs at both ends and big ones between, e.g. 295 + 393
                // + 295 = 983 of 984 for three.
                tabTitles.forEachIndexed { index, stage ->
                    when(index) {
                        0, tabCount -1 -> {
                            addStepTab(smallTabWidth, stage, index)
                        }
                        else -> {
                            addStepTab(bigTabWidth, stage, index)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置当前步骤
     * @param index 步骤索引
     */
    fun setCurrentStep(index: Int) {
        // A tab counts as current when its position equals index. An index with no tab leaves
        // every tab non-current and, after setCurrentTab, unselected.
        tabContainer.children.forEachIndexed { i, v ->
            val binding = v.bindView(ItemServiceStageTabBinding::bind)!!
            updateStepIcon(binding, (i == index), stageBeans[i])
        }
        setCurrentTab(index)
    }

    /**
     * 红点角标
     */
    fun setTabRedPoint(count: Int){
        // Posted, so the badge goes on whichever tab is at currentTab when the runnable runs, not
        // when this is called.
        post { applyRedPoint(count) }
    }

    private fun applyRedPoint(count: Int) {
        // With no tab at currentTab, for example before any tabs exist, nothing happens.
        tabContainer.getChildAt(currentTab)?.apply {
            bindViewWithTag(ItemServiceStageTabBinding::bind) {
                if (count > 0) {
                    val badgeDrawable = NumberDrawable().also {
                        it.setNumber(count)
                        it.setTextSize(dp(R.dimen.dp_10).toFloat())
                        it.setFillColor(getColor(R.color.color_forbidden))
                        it.setTextColor(getColor(R.color.color_white))
                        it.setSpacing(dp(R.dimen.dp_3).toFloat(), dp(R.dimen.dp_7).toFloat())
                        it.setStrokeWidth(dp(R.dimen.dp_1).toFloat())
                        it.setCornerRadius(dp(R.dimen.dp_16).toFloat())
                    }

                    // Clipping is turned off on both parents so that a badge extending past the
                    // tab's bounds is not cut off.
                    this@ServiceListStepTab.clipToPadding = false
                    this@ServiceListStepTab.clipChildren = false
                    tabContainer.clipToPadding = false
                    tabContainer.clipChildren = false
                    val config = BadgeHelper.Config()
                    badgeDrawable.setBounds(0, 0, badgeDrawable.intrinsicWidth, badgeDrawable.intrinsicHeight)
                    val badgeConfig = config.setDrawable(badgeDrawable).setTopOffset(1).setRightOffset(1)
                    badgeHelper.attachBadge(tvTabName, badgeConfig)
                } else {
                    // A count of zero or below removes the badge from the current tab.
                    badgeHelper.removeBadge(tvTabName)
                }
            }
        }
    }

    /**
     * Rect 2i-1 runs from the tab's left edge to dashInset short of its centre, in this view's
     * coordinates; for index 0 it is -1, which getOrNull skips. Example with dashInset 30: left
     * 295 and width 393 give 295 to 461.5.
     */
    private fun layoutLeftLine(view: View, index: Int) {
        val left = lineRects.getOrNull(index * 2 - 1)
        left?.set(
            paddingLeft.toFloat() + view.left,
            lazyLineTop,
            view.width.toFloat() / 2 - dashInset + view.left + paddingLeft,
            lazyLineBottom,
        )
    }

    /**
     * Rect 2i runs from dashInset past the centre to the right edge; for the last tab the index is
     * out of range and skipped. Example: right 688, width 393 and dashInset 30 give 521.5 to 688.
     */
    private fun layoutRightLine(view: View, index: Int) {
        val right = lineRects.getOrNull(index * 2)
        right?.set(
            paddingLeft.toFloat() + view.right - view.width.toFloat() / 2 + dashInset,
            lazyLineTop,
            view.right.toFloat() + paddingLeft,
            lazyLineBottom,
        )
    }

    private fun drawEndGradientLine(view: View, canvas: Canvas) {
        linePaint.reset()
        // The fade-out runs from dashInset past the last tab's centre to its right edge.
        val leftOverRight = view.width.toFloat() / 2 - dashInset
        tempRect.set(
            paddingLeft.toFloat() + view.right - leftOverRight,
            lazyLineTop,
            paddingLeft + view.right.toFloat(),
            lazyLineBottom,
        )
        // One or two tabs use positions derived from the edge paddings; otherwise the gradient
        // spans tempRect and is rebuilt on every draw.
        when (tabCount) {
            1 -> {
                linePaint.setShader(
                    LinearGradient(
                        (
                                paddingLeft + bigEdgePadding + smallTabWidth - lazySmallLineWidth
                                ),
                        lazyLineTop,
                        (0 + paddingLeft + bigEdgePadding + smallTabWidth).toFloat(), lazyLineBottom,
                        endGradientColors, null, Shader.TileMode.CLAMP
                    )
                )
            }

            2 -> {
                linePaint.setShader(
                    LinearGradient(
                        (paddingLeft + smallEdgePadding + smallTabWidth * 2 - lazySmallLineWidth),
                        lazyLineTop,
                        (paddingLeft + smallEdgePadding + smallTabWidth * 2).toFloat(), lazyLineBottom,
                        endGradientColors, null, Shader.TileMode.CLAMP
                    )
                )
            }

            else -> {
                lastGradient = LinearGradient(
                    tempRect.left, tempRect.top,
                    tempRect.right, tempRect.bottom,
                    endGradientColors, null, Shader.TileMode.CLAMP
                )
                linePaint.setShader(lastGradient)
            }
        }
        linePaint.setStyle(Paint.Style.STROKE)
        linePaint.strokeWidth = lineStrokeWidth
        dashPath.reset()
        // Only the bottom edge is stroked, so the rect's top does not change what is drawn.
        dashPath.moveTo(tempRect.left, tempRect.bottom)
        dashPath.lineTo(tempRect.right, tempRect.bottom)
        canvas.drawPath(dashPath, linePaint)
        linePaint.setShader(null)
    }

    private var lastGradient: LinearGradient? = null
    private fun drawStartGradientLine(view: View, canvas: Canvas) {
        linePaint.reset()
        val leftOverRight = view.width.toFloat() / 2 - dashInset
        // The fade-in runs from the first tab's left edge, including the container's left padding,
        // to dashInset short of its centre.
        tempRect.set(
            paddingLeft.toFloat() + tabContainer.paddingLeft,
            lazyLineTop,
            paddingLeft + leftOverRight + tabContainer.paddingLeft,
            lazyLineBottom,
        )
        linePaint.setStyle(Paint.Style.STROKE)
        linePaint.strokeWidth = lineStrokeWidth
        // Picks the cached gradient whose start matches where the first tab sits for this tab
        // count.
        when (tabCount) {
            1 -> linePaint.setShader(lazySingleGradient)

            2 -> linePaint.setShader(lazyTwoGradient)

            else -> linePaint.setShader(lazyStartGradient)
        }
        dashPath.reset()
        dashPath.moveTo(tempRect.left, tempRect.bottom)
        dashPath.lineTo(tempRect.right, tempRect.bottom)
        canvas.drawPath(dashPath, linePaint)
        linePaint.setShader(null)
    }

    override fun onDraw(canvas: Canvas) {
        // This runs before the children draw, so the tabs' icons and labels paint over the line.
        super.onDraw(canvas)
        // Counts the actual children, which setStepTabs keeps equal to the field of the same name.
        val tabCount = tabContainer.childCount
        if (tabCount == 0) {
            return
        }
        if (tabCount == 1) {
            val child = tabContainer.getChildAt(0)
            drawStartGradientLine(child, canvas)
            drawEndGradientLine(child, canvas)
            return
        }
        // The rects are recomputed on every frame from the children's current positions.
        tabContainer.children.forEachIndexed { index, v ->
            if (index == 0) {
                drawStartGradientLine(v, canvas)
                layoutRightLine(v, index)
            } else if (index == tabCount - 1) {
                layoutLeftLine(v, index)
            } else {
                layoutLeftLine(v, index)
                layoutRightLine(v, index)
            }
        }
        dashPath.reset()
        solidPath.reset()
        lineRects.forEachIndexed { index, it ->
            if (index % 2 == 0) {
                // Pair k (index 2k) joins tab k to tab k+1 and is solid when k+1 ≤
                // lastFinishedIndex. Example: lastFinishedIndex 2 makes indexes 0 and 2 solid
                // (both ≤ 3) and index 4 dashColor.
                if (index <= lastFinishedIndex * 2 - 1) {
                    solidPath.moveTo(it.left, it.bottom)
                    // Each segment runs from the right-half rect's left to the next left-half
                    // rect's right: one stroke between two icons.
                    solidPath.lineTo(lineRects[index + 1].right, it.bottom)
                } else {
                    dashPath.moveTo(it.left, it.bottom)
                    dashPath.lineTo(lineRects[index + 1].right, it.bottom)
                }
            }
        }
        // Each path is stroked with a freshly reset paint, so no shader or color carries over from
        // the gradient helpers.
        linePaint.reset()
        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
            color = leftLineColor
        }
        canvas.drawPath(solidPath, linePaint)
        linePaint.reset()
        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
            color = dashColor
        }
        canvas.drawPath(dashPath, linePaint)

        // The last tab's fade-out is drawn after the segments.
        val child = tabContainer.getChildAt(tabCount - 1)
        drawEndGradientLine(child, canvas)
    }

    /**
     * Assigning it recomputes every tab width and edge padding through the normalWidth setter.
     */
    var startMargin:Int = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)
        set(value) {
            field = value
            // Example: screen 1080 with margin 48 gives 984.
            normalWidth = DisplayUtil.getScreenWidth(context) - value * 2
        }

    /**
     * Runs after every property above has its initial value, so the widths are set by the end of
     * construction.
     */
    init {
        // A property initializer does not run its setter, so the default margin sets the widths here.
        normalWidth = DisplayUtil.getScreenWidth(context) - startMargin * 2
    }
}
