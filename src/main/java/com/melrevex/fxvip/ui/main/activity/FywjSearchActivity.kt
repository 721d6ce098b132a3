/*
 * Shows a two-column staggered grid of products, narrowed by up to three rows of category tabs or,
 * when launched with isFilter false, by a keyword shown in the header while every tab row stays
 * hidden. onCreate copies the launch extras into the view model, builds the views, registers
 * observers, and then supplies the filter list either from an intent extra or through
 * viewModel.loadFilter(). Selecting a tab reports its index to the view model and rebuilds the row
 * below it. Every secondary and tertiary row starts with a "全部" entry at position 0. courseList
 * emissions either replace the adapter data or diff it, depending on viewModel.firstPage, and load
 * events end the refresh layout's animations.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.FywjSearchPageType
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterCategoryBean
import com.melrevex.fxvip.databinding.ActivityFywjSearchBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.ui.main.viewmodel.FywjSearchViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor as getColorRes
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.melrevex.fxvip.widget.itemdecoration.StaggeredGridItemDecoration
import com.google.android.material.tabs.TabLayout

/**
 * Selection state lives in the view model. Tab positions here index straight into
 * viewModel.filterList.value, so the tab rows must be rebuilt from that same list.
 */
class FywjSearchActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityFywjSearchBinding::inflate)

    private val viewModel by BaseVMActivityViewModelDelegate(FywjSearchViewModel::class.java)

    /**
     * Created lazily. initView attaches it to the RecyclerView before any courseList emission can
     * reach the observer that installs its empty view.
     */
    private val productAdapter by lazy { FywjHomeRecommendAdapter() }

    companion object {
        /**
         * Read with a default of true, so a launch without this extra shows the category tabs.
         */
        private const val EXTRA_IS_FILTER = "paramsIsFilter"
        /**
         * Shown in the header only when the filter flag is false.
         */
        private const val EXTRA_KEYWORD = "paramsKeyword"

        /**
         * Read in loadFilterAndProducts as an ArrayList of FywjQuickFilterBean. createIntent never
         * writes it, so intents built there fall through to viewModel.loadFilter().
         */
        private const val EXTRA_CATEGORY = "paramsCategory"

        // 默认班课分类的key
        private const val EXTRA_DEFAULT_CATEGORY = "paramsDefaultCategory"

        @JvmStatic
        fun start(
            context: Context,
            isFilter: Boolean = true,
            keyword: String? = null,
            defaultCategory: FywjQuickFilterBean? = null,
        ) {
            context.startActivity(createIntent(context, isFilter, keyword, defaultCategory))
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            isFilter: Boolean = true,
            keyword: String? = null,
            defaultCategory: FywjQuickFilterBean? = null,
        ): Intent {
            // The keyword is stored even when null. The default category is stored only when
            // non-null, so otherwise the extra is absent and onCreate reads null.
            val intent = Intent(context, FywjSearchActivity::class.java).apply {
                putExtra(EXTRA_IS_FILTER, isFilter)
                putExtra(EXTRA_KEYWORD, keyword)
                defaultCategory?.let { putExtra(EXTRA_DEFAULT_CATEGORY, it) }
            }
            return intent
        }
    }

    /**
     * canLoadMore and selectedFilter are set before initView, because initView branches on
     * canLoadMore. The filter list is requested last, so the tab listeners and observers already
     * exist when it arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuses the filter flag as the view model's load-more switch, defaulting to true.
        viewModel.canLoadMore  = intent.getBooleanExtra(EXTRA_IS_FILTER, true)

        // 从Intent extras提取默认分类
        viewModel.selectedFilter = runCatching {
            // The class loader lets the extras bundle unparcel FywjQuickFilterBean. runCatching
            // turns any failure while reading into null, so an unreadable extra means no default
            // category.
            intent?.setExtrasClassLoader(FywjQuickFilterBean::class.java.classLoader)
                // API 33 and later use the typed overload. Older versions use the deprecated one,
                // which is why the suppression is there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(EXTRA_DEFAULT_CATEGORY, FywjQuickFilterBean::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra<FywjQuickFilterBean>(EXTRA_DEFAULT_CATEGORY)
                }
        }.getOrNull()

        initView()
        initObserver()
        loadFilterAndProducts()
    }

    private fun loadFilterAndProducts() {
        val categoryList: ArrayList<FywjQuickFilterBean>? = runCatching {
            intent?.setExtrasClassLoader(FywjQuickFilterBean::class.java.classLoader)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra(EXTRA_CATEGORY, FywjQuickFilterBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableArrayListExtra<FywjQuickFilterBean>(EXTRA_CATEGORY)
            }
        }.getOrNull()

        // A non-null list, even an empty one, is handed over as is. Only an absent or unreadable
        // extra makes the view model load the filters itself.
        if (categoryList != null) {
            // Copied because setFilterList takes a mutable list.
            val list = categoryList.toMutableList()
            viewModel.setFilterList(list)
        } else {
            viewModel.loadFilter()
        }
    }

    private fun initObserver() {
        // Null values are ignored. Each non-null list rebuilds the main tabs from scratch.
        viewModel.filterList.observe(this) { filterList ->
            if (filterList != null) {
                setupMainTabs(filterList)
            }
        }

        viewModel.courseList.observe(this) {
            // The empty view is installed once, on the first courseList emission, so it cannot
            // show before any data has arrived. It sits 100dp below the top.
            if (productAdapter.emptyViewCount == 0) {
                productAdapter.setEmptyView(
                    EmptyView(this).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            setMargins(0, DisplayUtil.dimenToPx(R.dimen.dp_100), 0, 0)
                        }
                        setEmptyTip("没找到相关内容哦")
                    }
                )
            }
            // The first page replaces the data wholesale. Later pages pass the new full list to
            // FywjHomeRecommendDiffCallback so only the changed items are updated.
            if (viewModel.firstPage) {
                productAdapter.setNewData(it)
            } else {
                productAdapter.setNewDiffData(FywjHomeRecommendDiffCallback(it))
            }
        }
        // The emitted flag is passed straight to setNoMoreData.
        viewModel.loadCompleteEvent.observe(this) { hasMore ->
            binding.smartRefresh.setNoMoreData(hasMore)
        }
        // The payload is ignored. Any emission stops both the refresh and the load-more
        // animations.
        viewModel.noMoreEvent.observe(this) { _ ->
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    /**
     * Only called in filter mode, before any tabs exist. The main listener rebuilds the secondary
     * row, and the secondary listener rebuilds the tertiary row, so one main selection cascades
     * down through both lower rows.
     */
    private fun setupTabs() {
        binding.mainTab.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextStyle(it, true) }
                tab?.let {
                    val selectedIndex = tab.position
                    // 获取选中的Tab对应的 category
                    val selectedCat = viewModel.filterList.value?.getOrNull(selectedIndex)?.category
                    // The flag is true when this main category has no second-level entries.
                    viewModel.setPrimaryIndex(selectedIndex, selectedCat.isNullOrEmpty())
                    // 设置第二个分类
                    setupSecondaryTabs(selectedCat)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }, this)
        // 二级分类tab的选中监听
        binding.secondaryTab.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选中样式
                setLightSelectedStyle(tab?.customView as? RoundCornerTextView)
                tab?.let {
                    val index = it.position
                    val primaryIndex = binding.mainTab.selectedTabPosition
                    // 检查一级Tab索引有效性
                    if (primaryIndex < 0) return@let
                    // Position 0 is the prepended "全部" entry, hence index - 1. For example, with
                    // second-level [A, B], position 2 maps to category[1] = B, and B's children
                    // become the tertiary row.
                    val selectedCat = if (index == 0) {
                        null // "全部"选项
                    } else {
                        // 获取对应的三级分类
                        viewModel.filterList.value
                            ?.getOrNull(primaryIndex)
                            ?.category
                            ?.getOrNull(index - 1)
                            ?.children
                    }
                    viewModel.setSecondaryIndex(index, selectedCat.isNullOrEmpty())
                    // 设置第三个分类，index减1是因为加了一个"全部"
                    setupTertiaryTabs(selectedCat)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 恢复原样式
                setUnselectedStyle(tab?.customView as? RoundCornerTextView)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }, this)

        binding.tertiaryTab.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选中样式
                setSelectedStyle(tab?.customView as? RoundCornerTextView)
                tab?.let {
                    // 获取三级分类
                    val index = it.position
                    // The tertiary row is the last level, so the flag is always true here.
                    // Position 0 is "全部".
                    viewModel.setTertiaryIndex(index, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 三级分类Tab样式恢复
                setTransparentStyle(tab?.customView as? RoundCornerTextView)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }, this)
    }

    /**
     * Hides the tertiary row first, because any secondary rebuild invalidates it. The tertiary row
     * reappears only when a secondary selection has children.
     */
    private fun setupSecondaryTabs(categories: List<FywjQuickFilterCategoryBean>?) {
        binding.secondaryTab.isVisible = !categories.isNullOrEmpty()
        binding.tertiaryTab.visibility = View.GONE
        // With a null or empty list, the row is hidden and its old tabs are left in place.
        if (categories.isNullOrEmpty() ) return
        // 在二级分类tab数据其实索引为0的地方加一个"全部"选项，表示不需要设置第二个分类
        val finalCategory = (listOf("全部") + categories.map { it.name.orEmpty() })
        binding.secondaryTab.apply {
            // Cleared first so that tab positions line up with list indices plus one.
            removeAllTabs()
            finalCategory.forEachIndexed { index, category ->
                val tab = newTab()
                tab.customView = RoundCornerTextView(context, null, 0).apply {
                    text = category
                    // 新建的View还没有LayoutParams时，通过反射创建一个
                    try {
                        val params = layoutParams
                        if (params != null) {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            params.height = dimenPx(R.dimen.dp_33)
                            setLayoutParams(params)
                        } else {
                            val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance()
                            newParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            newParams.height = dimenPx(R.dimen.dp_33)
                            setLayoutParams(newParams)
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                    // 12dp horizontal padding, a 33dp height and 14dp text set the secondary chip
                    // size.
                    setPadding(dimenPx(R.dimen.dp_12),0, dimenPx(R.dimen.dp_12), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dimenToPx(R.dimen.dp_14).toFloat())
                    setAllCornerRadius(DisplayUtil.dimenToPx(R.dimen.dp_16_5))
                    // Index 0 is the default choice, so it starts in the light selected style and
                    // the rest start grey.
                    if (index == 0) setLightSelectedStyle(this) else setUnselectedStyle(this)
                    gravity = Gravity.CENTER
                }
                addTab(tab)
            }
            // After each rebuild, "全部" is made the current secondary choice.
            if (tabCount > 0) selectTab(getTabAt(0))
        }
    }

    /**
     * Mirrors setupSecondaryTabs with a 29dp height and 12dp text. Its selected style is solid
     * theme color and its unselected style is transparent. No row lies below it, so nothing else
     * is hidden.
     */
    private fun setupTertiaryTabs(categories: List<FywjQuickFilterCategoryBean>?) {
        binding.tertiaryTab.isVisible = !categories.isNullOrEmpty()

        if (categories.isNullOrEmpty() ) return
        // 在三级分类tab数据其实索引为0的地方加一个"全部"选项，表示不需要设置第三个分类
        val finalCategory = (listOf("全部") + categories.map { it.name.orEmpty() })
        binding.tertiaryTab.apply {
            removeAllTabs()
            finalCategory.forEachIndexed { index, category ->
                val tab = newTab()
                tab.customView = RoundCornerTextView(context, null, 0).apply {
                    text = category
                    // 新建的View还没有LayoutParams时，通过反射创建一个
                    try {
                        val params = layoutParams
                        if (params != null) {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            // Same reflective fallback as the secondary row, differing only in the
                            // 29dp height.
                            params.height = DisplayUtil.dimenToPx(R.dimen.dp_29)
                            setLayoutParams(params)
                        } else {
                            val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance()
                            newParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            newParams.height = DisplayUtil.dimenToPx(R.dimen.dp_29)
                            setLayoutParams(newParams)
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                    setPadding(dimenPx(R.dimen.dp_12),0, dimenPx(R.dimen.dp_12), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dimenToPx(R.dimen.dp_12).toFloat())
                    setAllCornerRadius(DisplayUtil.dimenToPx(R.dimen.dp_16_5))
                    // The first tab, "全部", starts solid and selected. The others start
                    // transparent.
                    if (index == 0) setSelectedStyle(this) else setTransparentStyle(this)
                    gravity = Gravity.CENTER
                }
                addTab(tab)
            }
            if (tabCount > 0) selectTab(getTabAt(0))
        }
    }

    /**
     * The keyword header is filled only in keyword mode. Both refresh gestures delegate to the
     * view model, and completion comes back through noMoreEvent.
     */
    private fun initView() {
        if(!viewModel.canLoadMore) binding.contentText.text = intent.getStringExtra(EXTRA_KEYWORD)
        binding.smartRefresh.apply {
            setOnRefreshListener { viewModel.refreshData() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }
        binding.recyclerView.apply {
            // Two vertical columns. StaggeredGridItemDecoration receives a 12dp spacing.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = productAdapter
            setItemDecoration(
                StaggeredGridItemDecoration(dimenPx(R.dimen.dp_12))
            )
        }
        // In keyword mode setupTabs is skipped and all three tab rows stay gone.
        if (viewModel.canLoadMore){
            setupTabs()
            setTabsVisible(true)
        } else {
            setTabsVisible(false)
        }
        // Debounced so that a burst of taps opens the course search only once. The page type
        // carries the hint text.
        ClickUtils.applySingleDebouncing(binding.searchLayout) {
            CourseSearchActivityNew.start(this, FywjSearchPageType("搜索书本名称"))
        }
        // The back arrow is debounced the same way and closes this screen.
        ClickUtils.applySingleDebouncing(binding.arrowIcon) {
            finish()
        }
    }

    /**
     * Rebuilds the main row from the filter list. Up to four entries use fixed, evenly spread
     * tabs; five or more switch to a scrollable row.
     */
    private fun setupMainTabs(filterList: List<FywjQuickFilterBean>) {
        binding.mainTab.apply {
            removeAllTabs()
            filterList.forEachIndexed { index, bean ->
                val tab = newTab()
                val text = bean.name.orEmpty()
                // 使用预定义的样式
                val tabView = TextView(this@FywjSearchActivity, null, 0, R.style.TabCustomTextViewStyle).apply {
                    this.text = text
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // 新建的View还没有LayoutParams时，通过反射创建一个
                    try {
                        val params = layoutParams
                        if (params != null) {
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            // Same reflective fallback as the lower rows, with full width and a
                            // 31.5dp height.
                            params.height = DisplayUtil.dimenToPx(R.dimen.dp_31_5)
                            setLayoutParams(params)
                        } else {
                            val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance()
                            newParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            newParams.height = DisplayUtil.dimenToPx(R.dimen.dp_31_5)
                            setLayoutParams(newParams)
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                }
                tab.customView = tabView
                // Every tab starts in the unselected look. The selection listener switches the
                // chosen one to bold.
                updateTabTextStyle(tab, false)
                addTab(tab)
            }

            tabMode = if (filterList.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            // 选中 tab
            if (filterList.isNotEmpty()) {
                // Posted so that selection runs after the new tabs are laid out. The position
                // comes from viewModel.findSelectedIndex(), and selecting it starts the cascade
                // into the lower rows.
                binding.mainTab.post {
                    selectTab(getTabAt(viewModel.findSelectedIndex()))
                }
            }
        }
    }

    /**
     * The unselected look for tertiary chips: transparent background, title-colored regular text.
     */
    private fun setTransparentStyle(textView: RoundCornerTextView?){
        textView?.apply {
            setBackgroundSolidColor(getColorRes(R.color.transparent))
            setTextColor(context.getColor(R.color.color_title))
            typeface = Typeface.DEFAULT
        }
    }

    /**
     * The unselected look for secondary chips: search-background fill, title-colored regular text.
     */
    private fun setUnselectedStyle(textView: RoundCornerTextView?){
        textView?.apply {
            setBackgroundSolidColor(getColorRes(R.color.color_search_background))
            setTextColor(context.getColor(R.color.color_title))
            typeface = Typeface.DEFAULT
        }
    }

    /**
     * The selected look for tertiary chips: theme fill, white bold text.
     */
    private fun setSelectedStyle(textView: RoundCornerTextView?){
        textView?.apply {
            setBackgroundSolidColor(getColorRes(R.color.color_theme))
            setTextColor(context.getColor(R.color.white))
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * The selected look for secondary chips.
     */
    private fun setLightSelectedStyle(textView: RoundCornerTextView?) {
        textView?.apply {
            // 背景设置为0.08的主题色
            setBackgroundSolidColor(getColorRes(R.color.color_theme_alpha_8))
            // 文字设置为主题色
            setTextColor(context.getColor(R.color.color_theme))
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Hiding the main row also hides both lower rows. Showing it leaves the lower rows alone,
     * since their setup functions show them only when they have entries.
     */
    private fun setTabsVisible(isVisible: Boolean) {
        binding.mainTab.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            binding.secondaryTab.visibility = View.GONE
            binding.tertiaryTab.visibility = View.GONE
        }
    }
    /**
     * Both states keep a 16dp size and the same padding, so tab widths stay stable. Only the color
     * and weight change, with bold title color marking the selected tab.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            (tab.customView as? TextView)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_16).toFloat())
                setTextColor(getColorRes(R.color.color_title))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setPadding(dimenPx(R.dimen.dp_10), 0, dimenPx(R.dimen.dp_10), dimenPx(R.dimen.dp_9))
            }
        } else {
            (tab.customView as? TextView)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dimenToPx(R.dimen.dp_16).toFloat())
                setTextColor(getColorRes(R.color.color_text))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setPadding(dimenPx(R.dimen.dp_10), 0, dimenPx(R.dimen.dp_10), dimenPx(R.dimen.dp_9))
            }
        }
    }
}
