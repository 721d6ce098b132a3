/*
 * Builds TabLayout tabs whose custom views are TextViews, RoundCornerTextViews or a FrameLayout
 * wrapping one, either directly or through a TabLayoutMediator tied to a ViewPager2, and restyles
 * them when selection changes. The style updaters find the label by casting Tab.customView back to
 * the type its builder stored, so a tab built one way and styled another is left unchanged. View
 * tags on the TabLayout remember the background choice and whether the indicator was already
 * wrapped. The list setters clear all tabs before adding, so each call replaces the previous set.
 */
package com.melrevex.fxvip.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.DrawableWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 绑定TabLayout的选中监听器
 *
 * @param tabListener 监听器
 * @param lifecycleOwner 生命周期所有者
 */
fun TabLayout.bindTabSelectedListener(
    tabListener: TabLayout.OnTabSelectedListener,
    lifecycleOwner: LifecycleOwner
) {
    // The listener stays registered until the owner reaches ON_DESTROY, including while the owner
    // is only stopped.
    this.addOnTabSelectedListener(tabListener)
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            this@bindTabSelectedListener.removeOnTabSelectedListener(tabListener)
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
}

/**
 * 绑定TabLayout与ViewPager2
 *
 * @param viewPager ViewPager2实例
 * @param tabConfigurationStrategy Tab配置策略函数，接收Tab和位置参数
 */
fun TabLayout.attachTabMediator(
    viewPager: ViewPager2,
    tabConfigurationStrategy: (tab: TabLayout.Tab, position: Int) -> Unit
) {
    // The mediator is attached but not returned, so it can't be detached later;
    // attachTabWithViewPager2 returns it instead.
    TabLayoutMediator(this, viewPager) { tab, position ->
        tabConfigurationStrategy(tab, position)
    }.attach()
}

/**
 * 使用标题绑定TabLayout与ViewPager2
 *
 * @param viewPager2 ViewPager2实例
 * @param title 包含标题字符串的列表
 * @return 配置完成的TabLayoutMediator实例
 */
fun TabLayout.attachViewPagerNormal(viewPager2: ViewPager2, title: List<String>): TabLayoutMediator{
    // The mediator runs this lambda once per page whenever it rebuilds tabs, so tabMode is
    // recomputed for every tab from the same list; title needs an entry for every adapter position
    // or title[position] throws.
    val tabLayoutMediator = TabLayoutMediator(this, viewPager2) { tab, position ->
        // 动态调整Tab模式
        this.tabMode = when {
            // 1-3个标签时使用固定模式
            title.size in 0..3 -> TabLayout.MODE_FIXED
            // 4个标签需要检查文字长度
            title.size == 4 -> {
                // 如果所有标签都<=4个字符，使用固定模式；否则使用可滚动模式
                if (title.all { it.length <= 4 }) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            }
            // 5个及以上标签时使用可滚动模式
            else -> TabLayout.MODE_SCROLLABLE
        }
        val textView = TextView(context, null, 0, R.style.TabCustomTextViewStyle).apply {
            text = title[position]
            // With the PX unit the converted dimension is used as is, overriding the style's text
            // size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dimenToPx(R.dimen.dp_16).toFloat())
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            try {
                // A newly built TextView normally has no layout params yet, so the reflective
                // branch runs; any exception is only logged.
                layoutParams?.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = DisplayUtil.dimenToPx(R.dimen.dp_22_5)
                    layoutParams = it
                } ?: run {
                    // 使用反射创建LayoutParams实例
                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                    // ViewGroup.LayoutParams' no-argument constructor isn't public, hence
                    // getDeclaredConstructor and isAccessible.
                    constructor.isAccessible = true
                    val layoutParams = constructor.newInstance()
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = DisplayUtil.dimenToPx(R.dimen.dp_22_5)
                    this.layoutParams = layoutParams
                }
            } catch (e: Exception) {
                // 处理可能的异常
                LogUtils.logDebugMessage(e.message)
            }
            // Set after the try block so the unselected color applies even if the params step
            // failed; createTabSelectionListener restores the same color on unselect.
            setTextColor(getColor(R.color.color_text))
        }
        tab.customView = textView
    }
    tabLayoutMediator.attach()
    return  tabLayoutMediator
}

/**
 * 创建自定义Tab
 *
 * @param context 上下文
 * @param title 显示文本
 * @param tabSetting 样式配置函数
 * @return 配置完成的Tab实例
 */
fun TabLayout.Tab.createCustomTab(
    context: Context,
    title: String,
    tabSetting: TextView.() -> Unit
): TabLayout.Tab {
    // also returns this same Tab; customView resolves to the Tab's property because TextView has
    // none. tabSetting runs after the text is set, so it may replace it.
    return also {
        TextView(context, null, 0, R.style.TabCustomTextViewStyle).apply {
            this.text = title
            tabSetting(this)
            customView = this
        }
    }
}

/**
 * 创建自定义Tab
 *
 * @param title 显示文本
 * @param tabSetting 样式配置函数
 * @return 配置完成的Tab实例
 */
fun TabLayout.newCustomTab(
    title: String,
    tabSetting: (tv: TextView, tab: String) -> Unit
): TabLayout.Tab{
    // The tab is not added; the caller must addTab it. tabSetting receives the title but must set
    // the text itself.
    return newTab().apply {
        val tv = TextView(context, null, 0, R.style.TabCustomTextViewStyle)
        tabSetting(tv,title)
        customView = tv
    }
}

/**
 * 创建圆角Tab
 *
 * @param context 上下文
 * @param title 显示文本
 * @param tabSetting 样式配置函数
 * @return 配置完成的Tab实例
 */
fun TabLayout.Tab.createRoundCornerTab(
    context: Context,
    title: String,
    tabSetting:RoundCornerTextView.()->Unit): TabLayout.Tab {
    // Unlike createCustomTab, the view gets no tab text style, so its look comes from tabSetting;
    // updateSearchTabStyle and updateThemeTabStyle expect this shape.
    return also {
        RoundCornerTextView(context, null, 0).apply {
            this.text = title
            tabSetting(this)
            customView = this
        }
    }
}

/**
 * 创建包装的圆角Tab
 *
 * @param context 上下文
 * @param title 显示文本
 * @param wrapperSetting 包装容器样式配置函数
 * @param tabSetting 文本视图样式配置函数
 * @return 配置完成的Tab实例
 */
inline fun TabLayout.Tab.createWrappedRoundCornerTab(
    context: Context,
    title: String,
    crossinline wrapperSetting: FrameLayout.() -> Unit,
    crossinline tabSetting:RoundCornerTextView.()->Unit
): TabLayout.Tab {
    // The label sits, wrap-content, inside a FrameLayout filling the tab height;
    // updateWrappedTabStyle finds it as the wrapper's child at index 0.
    return also {
       val tvWrapper =  FrameLayout(context).apply {
           layoutParams = LinearLayout.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT,
               ViewGroup.LayoutParams.MATCH_PARENT
           )
            wrapperSetting(this)
        }
        val tvTab = RoundCornerTextView(context).apply {
           this.text = title
           layoutParams = FrameLayout.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
           )
           tabSetting(this)
        }
        tvWrapper.addView(tvTab)
        customView = tvWrapper
    }
}

/**
 * 判断CustomView
 *
 * @return 自定义视图，类型不符或为空时返回null
 */
inline fun <reified T : View> TabLayout.Tab.requireCustomView(): T? {
    // Despite the name this never throws: no view or another type gives null, and reified lets as?
    // check T.
    return customView as? T
}

/**
 * 遍历TabLayout的所有Tab
 *
 * @param action 操作函数，接收Tab和索引参数
 */
inline fun TabLayout.forEachTab(action: (TabLayout.Tab, Int) -> Unit) {
    // Null tabs are skipped, but the index passed on is still the tab's position.
    for (i in 0 until tabCount) {
        getTabAt(i)?.let { action(it, i) }
    }
}

/**
 * 创建TabLayout选中监听器
 *
 * @return 配置完成的监听器
 */
fun createTabSelectionListener(): TabLayout.OnTabSelectedListener {
    // Each call builds a new listener that restyles only TextView custom views: bold color_title
    // on select, normal color_text on unselect.
    return object : TabLayout.OnTabSelectedListener {
        @QtDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val textView = tab?.customView as? TextView
            textView?.apply {
                setTextColor(getColor(R.color.color_title))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            ClickTracker.trackTabLayoutSelected(this, tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val textView = tab?.customView as? TextView
            textView?.apply {
                setTextColor(getColor(R.color.color_text))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}

/**
 * 配置圆角Tab数据
 *
 * @param data Tab数据列表
 * @param tabSetting Tab配置函数
 */
fun TabLayout.setRoundCornerTabs(
    data: List<String>,
    tabSetting: (tab: RoundCornerTextView, pos: Int) -> Unit
) {
    // Clearing first replaces old tabs instead of appending; each view becomes the tab's custom
    // view only after tabSetting has run with its list index.
    removeAllTabs()
    data.forEachIndexed { pos, text ->
        val tab = newTab().apply {
            RoundCornerTextView(context, null, 0).apply {
                this.text = text
                tabSetting(this, pos)
                customView = this
            }
        }
        addTab(tab)
    }
}

/**
 * 配置文本Tab数据
 *
 * @param data Tab数据列表
 * @param tabSetting Tab配置函数
 */
fun TabLayout.setTextTabs(
    data: List<String>,
    tabSetting: TextView.(tab: String) -> Unit
) {
    // tabSetting runs with the TextView as receiver and must set the text from the string it gets.
    removeAllTabs()
    data.forEach { text ->
        addTab(newTab().apply {
            TextView(context, null, 0, R.style.TabCustomTextViewStyle).apply {
                tabSetting(this, text)
                customView = this
            }
        })
    }
}

/**
 * 使用策略模式配置TabLayout数据
 *
 * @param data Tab数据列表
 * @param tabConfigurationStrategy Tab配置策略函数
 */
fun TabLayout.setTabsWithStrategy(
    data: List<String>,
    tabConfigurationStrategy: TabLayout.Tab.(position: Int) -> Unit
) {
    // The list's values are ignored; only positions 0 until data.size reach the strategy.
    removeAllTabs()
    data.forEachIndexed { position, _ ->
        // 创建新的Tab对象
        val tab = newTab().apply {
            tabConfigurationStrategy(this, position)
        }

        // 将Tab对象添加到TabLayout中
        addTab(tab)
    }
}

/**
 * 设置TabLayout背景
 *
 * @param hasRadius 是否有圆角
 */
fun TabLayout.setTabLayoutBackground(hasRadius: Boolean) {
    // The tag is true only after the rounded drawable was set here; a call changes the background
    // only when the tag differs from what it would set, so repeating an argument does nothing, and
    // with no tag a true call changes nothing.
    val hasRadiusTag = getTag(R.id.tab_layout_bg_has_radius) as? Boolean == true
    if (hasRadius) {
        if (hasRadiusTag) {
            setTag(R.id.tab_layout_bg_has_radius, false)
            setBackgroundColor(getColor(R.color.white))
        }
    } else {
        if (!hasRadiusTag) {
            setTag(R.id.tab_layout_bg_has_radius, true)
            setBackgroundResource(R.drawable.shape_top_r18_solid_white)
        }
    }
}

/**
 * 更新搜索Tab样式
 *
 * @param selected 是否选中状态
 */
fun TabLayout.Tab.updateSearchTabStyle(selected: Boolean) {
    // Only RoundCornerTextView custom views are restyled; any other tab is left unchanged.
    if (selected) {
        (customView as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.color_theme_alpha_8))
            setTextColor(getColor(R.color.color_theme))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    } else {
        (customView as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.color_search_background))
            setTextColor(getColor(R.color.color_title))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}

/**
 * 更新主题Tab样式
 *
 * @param selected 是否选中状态
 */
fun TabLayout.Tab.updateThemeTabStyle(selected: Boolean) {
    if (selected) {
        (customView as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.color_theme))
            setTextColor(getColor(R.color.white))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    } else {
        (customView as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.transparent))
            setTextColor(getColor(R.color.color_title))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}

/**
 * 更新包装Tab样式
 *
 * @param selected 是否选中状态
 */
fun TabLayout.Tab.updateWrappedTabStyle(selected: Boolean) {
    // Matches only the FrameLayout built by createWrappedRoundCornerTab, not a bare
    // RoundCornerTextView.
    if (selected) {
        ((customView as? FrameLayout)?.getChildAt(0) as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.color_theme_alpha_8))
            setTextColor(getColor(R.color.color_theme))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    } else {
        ((customView as? FrameLayout)?.getChildAt(0) as? RoundCornerTextView)?.apply {
            setBackgroundSolidColor(getColor(R.color.color_background))
            setTextColor(getColor(R.color.color_title))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}

/**
 * 修复TabLayout指示器
 *
 * @param width 指示器宽度
 * @param yOffset Y轴偏移量
 */
fun TabLayout.fixTabIndicator(width: Float, yOffset: Int) {
    // One-time setup: later calls return here, so a later width or yOffset has no effect.
    val indicatorFixTag = getTag(R.id.tab_indicator_fix_flag) as? Boolean == true
    if (indicatorFixTag) return

    // Wraps the indicator current now; TabLayout sets the wrapper's bounds to the selected tab's
    // span.
    val drawableWrapper = object : DrawableWrapper(tabSelectedIndicator) {

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            val dw = right - left
            // 改变指示器的宽度
            var left = left
            var right = right
            // Example: bounds 100..300 with width 40f give dw 200, center 200f and new bounds
            // 180..220; top and bottom then move up by yOffset.
            if ((dw).toFloat() != width) {
                val center = left + dw / 2f
                right = (center + width / 2f).toInt()
                left = (center - width / 2f).toInt()
            }
            // 改变指示器的偏移量
            super.setBounds(left, top - yOffset, right, bottom - yOffset)
        }
    }
    setSelectedTabIndicator(drawableWrapper)

    setTag(R.id.tab_indicator_fix_flag, true)
}

/**
 * Binds this TabLayout to a ViewPager2; [tabConfiguration] sets up each tab (as its receiver) for
 * its position, every time the mediator (re)creates the tabs.
 */
fun TabLayout.attachTabWithViewPager2(
    viewPager: ViewPager2,
    tabConfiguration: TabLayout.Tab.(position: Int) -> Unit
): TabLayoutMediator {
    // Returns the attached mediator so the caller can detach it.
    return TabLayoutMediator(this, viewPager) { tab, position ->
        tab.tabConfiguration(position)
    }.also { it.attach() }
}

/**
 * Runs [action] on each tab (as its receiver) with its index.
 */
inline fun TabLayout.forEachTabIndexed(action: TabLayout.Tab.(index: Int) -> Unit) {
    for (i in 0 until tabCount) {
        getTabAt(i)?.action(i)
    }
}
