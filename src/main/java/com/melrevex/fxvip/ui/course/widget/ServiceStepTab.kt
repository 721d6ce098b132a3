/*
 * Draws a horizontally scrolling row of numbered step tabs with icons and connecting lines.
 * setTabData inflates one tab view per ServiceStageBean into an inner LinearLayout, gives the end
 * tabs smallTabWidth and the middle tabs bigTabWidth, and allocates two segment rects per gap
 * between tabs. onDraw positions those rects from the laid-out children on each pass. It then
 * draws a gradient lead-in before the first tab, solid lines up to the last enabled stage, dashed
 * lines after it, and a fading tail after the last tab. Width settings cascade: startMargin sets
 * normalWidth, which sets both tab widths, and smallTabWidth in turn sets the side paddings.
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
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children

import com.flyco.tablayout.listener.OnTabSelectListener
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceStageTabBinding
import com.melrevex.fxvip.utils.extensions.bindView
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable

class ServiceStepTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped tab's container index; selectTab also triggers it through performClick.
     */
    var mOnTabSelectListener: OnTabSelectListener? = null

    private var currentTab: Int = 0

    private val container = LinearLayout(context)

    var normalWidth = 0
        set(value) {
            field = value
            // Property initializers bypass setters, so both widths stay 0 until normalWidth or
            // startMargin is assigned. Example: normalWidth 1000 gives bigTabWidth 400 and
            // smallTabWidth 300.
            bigTabWidth = (value * bigTabWidthScale).toInt()
            smallTabWidth = (value * smallTabWidthScale).toInt()
        }

    // 左右内边距 默认16dp
    var startMargin = DisplayUtil.getDimenPx(R.dimen.dp_16)
        set(value) {
            field = value
            // Example: a 1080px screen with a 48px margin gives normalWidth 984. That cascades
            // into both tab widths and both paddings.
            normalWidth = DisplayUtil.getScreenWidth(context) - value * 2
        }

    // 大tab占比
    var bigTabWidthScale = 0.4f
        set(value) {
            field = value
            // Only bigTabWidth is recomputed; tabs already added keep their old widths until
            // setTabData runs again.
            bigTabWidth = (normalWidth * value).toInt()
        }

    // 小tab占比
    var smallTabWidthScale = 0.3f
        set(value) {
            field = value
            smallTabWidth = (normalWidth * value).toInt()
        }

    var bigTabWidth = 0
    var smallTabWidth = 0
        set(value) {
            field = value
            // With normalWidth 1000 and value 300, firstTabPadding is 350, which centres a single
            // tab (350+300+350). lastTabPadding is 200, which centres two tabs (200+600+200).
            firstTabPadding = (((normalWidth - value) / (2f))).toInt()
            lastTabPadding = ((normalWidth / 2f) - value).toInt()
        }

    private var firstTabPadding = 0
    private var lastTabPadding = 0

    // TAB 未完成
    var tabUnFinishedIcon: GradientDrawable? =
        (getDrawable(R.drawable.icon_service_stage_locked) as? GradientDrawable)?.apply {
            // The locked drawable is recoloured gray only when it is a GradientDrawable; otherwise
            // this icon is null.
            setColor(ColorStateList.valueOf(getColor(R.color.service_tab_gray)))
        }

    // TAB 已完成
    var tabFinishedIcon: Drawable? = getDrawable(R.drawable.icon_service_step_tab_finished)

    // TAB 正在进行中
    var tabCurrentIcon: Drawable? = getDrawable(R.drawable.icon_service_step_tab_current)

    // 选中后的背景
    var selectedDrawable: Drawable? =
        getDrawable(R.drawable.icon_service_step_tab_selected_background)

    // 选中TAB文字颜色
    var tabSelectedTextColor: Int = getColor(R.color.color_white)

    // 未选中TAB文字颜色
    var tabUnSelectedTextColor: Int = Color.parseColor("#3D5B87")

    // 矩形代表背景渐变色区域
    private val rect = RectF()

    /**
     * Shared by every drawing routine below, so each routine calls reset before configuring it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Both paths are rebuilt on every draw. drawSolidLine also reuses dashPath after onDraw has
     * already drawn the dashed segments with it.
     */
    private val dashPath = Path()
    private val solidPath = Path()

    //左侧背景渐变色
    var startGradientColors: IntArray = intArrayOf(
        getColor(R.color.transparent), getColor(R.color.alpha_50_color_theme)
    )

    //右侧线条渐变色
    var endGradientColors: IntArray = intArrayOf(
        getColor(R.color.alpha_50_color_theme), getColor(R.color.transparent)
    )

    //已开启阶段的线条颜色
    var leftLineColor: Int = getColor(R.color.alpha_50_color_theme)

    //辅助色
    var dashColor: Int = Color.parseColor("#4D224C6E")

    private val lineInset = DisplayUtil.getDimenPx(R.dimen.dp_10_5)
    /**
     * Evaluated on first access, normally the first draw, so the value stays fixed even if the
     * view's height changes later. bottomInset and strokeWidth are declared below but are already
     * initialized by the time this runs.
     */
    private val lineBottomLazy = lazy { height - this.paddingBottom - bottomInset.toFloat() }
    private val lineBottom by lineBottomLazy
    private val bottomInset = DisplayUtil.getDimenPx(R.dimen.dp_5)
    private val lineTopLazy = lazy { lineBottom - strokeWidth }
    private val lineTop by lineTopLazy
    private val strokeWidth = DisplayUtil.getDimenPx(R.dimen.dp_1).toFloat()
    /**
     * Holds two rects per gap: index 2i is the right half-line of tab i and index 2i+1 is the left
     * half-line of tab i+1, giving 2n-2 rects for n tabs.
     */
    private val segmentRects: ArrayList<RectF> = arrayListOf()

    // step数量
    private var tabCount: Int = 0
    private val smallLineWidthLazy =
        lazy { smallTabWidth.toFloat() / 2 - lineInset }
    private val smallLineWidth by smallLineWidthLazy

    // 三个及以上视图时，最后一个视图右侧线条的渐变
    private var endGradient: LinearGradient? = null

    //按视图数量分别取渐变
    private val gradientLazy = lazy {
        // Each lazy gradient is built once, so later changes to startGradientColors or the
        // paddings do not affect it. The x offset matches the container padding that setTabData
        // applies for that tab count: none, lastTabPadding or firstTabPadding.
        LinearGradient(
            paddingLeft.toFloat(),
            lineTop, smallLineWidth + paddingLeft.toFloat(),
            lineBottom, startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    private val twoGradientLazy = lazy {
        LinearGradient(
            lastTabPadding + paddingLeft.toFloat(),
            lineTop, smallLineWidth + lastTabPadding.toFloat() + paddingLeft.toFloat(),
            lineBottom, startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    private val singleGradientLazy = lazy {
        LinearGradient(
            firstTabPadding + paddingLeft.toFloat(),
            lineTop, smallLineWidth + firstTabPadding.toFloat() + paddingLeft.toFloat(),
            lineBottom, startGradientColors, null, Shader.TileMode.CLAMP
        )
    }
    private val mStartGradient by gradientLazy
    private val mStartGradientTwo by twoGradientLazy
    private val mStartGradientSingle by singleGradientLazy
    private val tabBeans = arrayListOf<ServiceStageBean>()

    // 最后一个已开启的TAB位置
    private var lastEnabledIndex = 0
    private var isLastEnabled = false

    init {
        // Stops edge glow from being drawn over the custom lines.
        overScrollMode = OVER_SCROLL_NEVER
        addView(container)
        container.gravity = Gravity.CENTER_HORIZONTAL

        // Sample data so the layout preview shows three tabs in different states.
        if (isInEditMode) {
            setTabData(
                listOf(
                    ServiceStageBean("签署合同", processEnabled = true, processIsFinished = true),
                    ServiceStageBean("看视频课", processEnabled = true, processIsFinished = false),
                    ServiceStageBean("填写信息", processEnabled = false, processIsFinished = false),
                )
            )
        }
        // A hardware layer is used for this view's drawing.
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    private fun addTabView(width: Int, bean: ServiceStageBean, index: Int) {
        val binding = ItemServiceStageTabBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTabName.text = "${index + 1}. ${bean.stepName}"
        // The index is looked up at click time, so it stays correct after the tabs are rebuilt. A
        // view that is no longer in the container yields -1 and is ignored.
        binding.root.setOnClickListener { view ->
            val tabLayoutIndex = container.indexOfChild(view)
            if (tabLayoutIndex == -1) return@setOnClickListener
            mOnTabSelectListener?.onTabSelect(tabLayoutIndex)
        }
        // New tabs always start in their unselected style.
        updateIcon(binding, false, bean)
        updateTextStyle(binding)
        addToContainer(binding.root)
    }

    private fun addToContainer(view: View) {
        container.addView(view)
    }

    fun selectTab(index: Int) {
        // The listener fires first, then every tab is restyled. The index must name an existing
        // tab.
        container.getChildAt(index).performClick()
        setCurrentTab(index)
    }

    private fun layoutLeftSegment(view: View, index: Int) {
        // Spans from the tab's left edge to lineInset short of its centre, leaving a gap around
        // the centre icon. paddingLeft converts from container coordinates to this view's canvas.
        segmentRects.getOrNull(index * 2 - 1)?.set(
            view.left + paddingLeft.toFloat(), lineTop,
            view.left + view.width.toFloat() / 2 - lineInset + paddingLeft,
            lineBottom
        )
    }

    private fun layoutRightSegment(view: View, index: Int) {
        segmentRects.getOrNull(index * 2)?.set(
            view.right - view.width.toFloat() / 2 + lineInset + paddingLeft,
            lineTop,
            view.right + paddingLeft.toFloat(),
            lineBottom
        )
    }

    private fun drawSolidLine(view: View, canvas: Canvas) {
        paint.reset()
        val intInset = view.width.toFloat() / 2 - lineInset
        // Kotlin's indexed set on RectF means rect.set(left, top, right, bottom). This covers the
        // tab's right half, from lineInset past its centre to its right edge.
        rect[view.right - intInset + paddingLeft, lineTop, view.right + paddingLeft.toFloat()] =
            lineBottom
        // For one or two tabs the gradient's span is derived from the padding and width layout
        // chosen in setTabData. For three or more it follows the measured rect.
        when (tabCount) {
            1 -> {
                paint.shader = LinearGradient(
                    firstTabPadding + smallTabWidth + paddingLeft.toFloat() - smallLineWidth,
                    lineTop,
                    paddingLeft + firstTabPadding + smallTabWidth.toFloat(),
                    lineBottom,
                    endGradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            2 -> paint.shader = (LinearGradient(
                paddingLeft + lastTabPadding + smallTabWidth * 2.toFloat() - smallLineWidth,
                lineTop,
                paddingLeft + lastTabPadding + smallTabWidth * 2.toFloat(),
                lineBottom,
                endGradientColors,
                null,
                Shader.TileMode.CLAMP
            ))
            else -> {
                endGradient =
                    LinearGradient(
                        rect.left + paddingLeft,
                        rect.top,
                        rect.right + paddingLeft.toFloat(),
                        rect.bottom,
                        endGradientColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                paint.shader = endGradient
            }
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        dashPath.reset()
        // A single horizontal stroke along rect.top, fading from the theme colour to transparent.
        dashPath.moveTo(rect.left, rect.top)
        dashPath.lineTo(rect.right, rect.top)
        canvas.drawPath(dashPath, paint)
        // The shader is cleared so later reset-free uses of paint do not inherit it.
        paint.shader = null
    }

    private fun drawHighlight(view: View, canvas: Canvas) {
        paint.reset()
        val intInset = view.width.toFloat() / 2 - lineInset
        // The lead-in bar runs from the container's left padding, where the first tab starts, to
        // lineInset short of the first tab's centre. It is one stroke high and fades in from
        // transparent.
        rect[paddingLeft + container.paddingLeft.toFloat(),
                lineTop, paddingLeft + intInset + container.paddingLeft] =
            lineBottom

        paint.style = Paint.Style.FILL
        when (tabCount) {
            1 -> paint.shader = mStartGradientSingle
            2 -> paint.shader = (mStartGradientTwo)
            else -> paint.shader = (mStartGradient)
        }
        canvas.drawRect(rect, paint)
        paint.shader = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val childCount = container.childCount
        // An empty tab list draws nothing, because setTabData(0) adds no children.
        if (childCount == 0) return
        // A single tab has no segment rects, so only the lead-in and the trailing fade are drawn.
        if (childCount == 1) {
            val singleChild = container.getChildAt(0)
            drawHighlight(singleChild, canvas)
            drawSolidLine(singleChild, canvas)
        } else {
            // Segment rects are refreshed from the children's current positions on every draw. The
            // first tab gets only a right half, the last only a left half, and middle tabs get
            // both.
            container.children.forEachIndexed { index, view ->
                when (index) {
                    0 -> {
                        drawHighlight(view, canvas)
                        layoutRightSegment(view, index)
                    }
                    childCount - 1 -> {
                        layoutLeftSegment(view, index)
                    }
                    else -> {
                        layoutLeftSegment(view, index)
                        layoutRightSegment(view, index)
                    }
                }
            }
            solidPath.reset()
            dashPath.reset()
            // Each even index joins tab i's right half to tab i+1's left half. Gap i is solid when
            // 2i <= 2*lastEnabledIndex-1, i.e. i < lastEnabledIndex. Example: lastEnabledIndex 1
            // makes gap 0 solid and gap 1 dashed. With no enabled stage (-1), every gap is dashed.
            segmentRects.forEachIndexed { index, rectF ->
                if (index % 2 == 0) { // 左边的节点
                    // 已开启阶段画实线，其余画虚线
                    if ((index) <= (lastEnabledIndex * 2 - 1)) {
                        solidPath.moveTo(rectF.left, rectF.top)
                        solidPath.lineTo(segmentRects[index + 1].right, rectF.top)
                    } else {
                        dashPath.moveTo(rectF.left, rectF.top)
                        dashPath.lineTo(segmentRects[index + 1].right, rectF.top)
                    }
                }
            }
            // Two separate passes are needed because the solid and dashed paths use different
            // colours.
            paint.reset()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = leftLineColor
            canvas.drawPath(solidPath, paint)
            paint.reset()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = dashColor
            canvas.drawPath(dashPath, paint)
            val lastChild = container.getChildAt(childCount - 1)
            // The fading tail after the last tab is drawn last, on top of the segments.
            drawSolidLine(lastChild, canvas)
        }
    }

    fun scrollToTab(index: Int, smooth: Boolean = false) {
        // Indices below 3 never scroll. Otherwise the offset is bigTabWidth*(index-2); for
        // example, index 5 with bigTabWidth 400 scrolls to 1200.
        if (index < 3) return
        try {
            // The accepted range includes childCount itself. Any exception from scrolling is
            // swallowed.
            val baseIndex = if (index in 0..container.childCount) index else null
            baseIndex?.let {
                val value = bigTabWidth * (it - 2)
                if (smooth) {
                    smoothScrollTo(value, 0)
                } else {
                    scrollTo(value, 0)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun updateTabState(
        binding: ItemServiceStageTabBinding,
        selected: Boolean,
        bean: ServiceStageBean,
    ) {
        // Tabs whose selection does not change are skipped, so only the old and new selected tabs
        // are restyled.
        if (binding.root.isSelected == selected) return
        // A ViewGroup passes its selected state down to its children, so tvTabName's isSelected
        // follows this value in updateTextStyle.
        binding.root.isSelected = selected
        updateIcon(
            binding,
            selected,
            bean
        )
        updateTextStyle(binding)
    }

    private fun setCurrentTab(tabIndex: Int) {
        container.children.forEachIndexed { index, view ->
            val binding = view.bindView(ItemServiceStageTabBinding::bind)!!
            val isSelected = index == tabIndex
            // tabBeans is filled in the same order as the children, so both share the index.
            updateTabState(binding, isSelected, tabBeans[index])
        }
        currentTab = tabIndex
    }

    private fun updateIcon(
        binding: ItemServiceStageTabBinding,
        isSelected: Boolean,
        bean: ServiceStageBean
    ) {
        // Selection takes priority over progress. An unselected stage shows the finished icon only
        // when it is both enabled and finished; a null flag counts as false, and every other case
        // shows the locked icon.
        if (isSelected) {
            binding.ivCenterIcon.setImageDrawable(tabCurrentIcon)
        } else {
            if (bean.processEnabled != true) {
                binding.ivCenterIcon.setImageDrawable(tabUnFinishedIcon)
            } else {
                if (bean.processIsFinished == true) {
                    binding.ivCenterIcon.setImageDrawable(tabFinishedIcon)
                } else {
                    binding.ivCenterIcon.setImageDrawable(tabUnFinishedIcon)
                }
            }
        }
    }

    private fun updateTextStyle(
        binding: ItemServiceStageTabBinding
    ) {
        binding.tvTabName.apply {
            if (isSelected) {
                // The selected tab drops its bottom padding and shows the selected background.
                // Unselected tabs get 5dp of bottom padding instead.
                setPadding(0, 0, 0, 0)
                background = selectedDrawable
                setTextColor(tabSelectedTextColor)
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                setPadding(0, 0, 0, DisplayUtil.getDimenPx(R.dimen.dp_5))
                background = null
                setTextColor(tabUnSelectedTextColor)
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
    }

    /**
     * 设置 tab 数据
     */
    fun setTabData(tabTitles: List<ServiceStageBean>) {
        // Everything is rebuilt from scratch. Tab widths and paddings are read now, so the width
        // properties must be set before this call.
        container.removeAllViews()
        container.setPadding(0, 0, 0, 0)
        segmentRects.clear()
        tabBeans.clear()
        tabBeans.addAll(tabTitles)
        tabCount = tabTitles.size
        if (tabCount > 1) {
            // One gap per neighbouring pair needs two rects, so n tabs need 2n-2. A single tab
            // needs none.
            repeat(tabCount * 2 - 2) {
                segmentRects.add(RectF(0f, 0f, 0f, 0f))
            }
        }
        // Becomes -1 when no stage is enabled, which makes every gap dashed in onDraw.
        lastEnabledIndex = tabTitles.indexOfLast { it.processEnabled == true }
        isLastEnabled = lastEnabledIndex == tabTitles.size - 1
        when (tabCount) {
            0 -> return
            1 -> {
                addTabView(smallTabWidth, tabTitles[0], 0)
                // A single small tab, centred by firstTabPadding.
                container.setPadding(firstTabPadding, 0, 0, 0)
            }
            2 -> {
                addTabView(smallTabWidth, tabTitles[0], 0)
                addTabView(smallTabWidth, tabTitles[1], 1)
                // Two small tabs, centred together by lastTabPadding.
                container.setPadding(lastTabPadding, 0, 0, 0)
            }
            else -> {
                // With three or more tabs the end tabs are small and the middle ones are big. No
                // padding is added, so the row may be wider than the screen and scroll.
                tabTitles.forEachIndexed { index, tabEntity ->
                    if (index == 0 || index == tabCount - 1) {
                        addTabView(smallTabWidth, tabEntity, index)
                    } else {
                        addTabView(bigTabWidth, tabEntity, index)
                    }
                }
            }
        }
    }
}
