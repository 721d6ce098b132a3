/*
 * Shows ranked course lists for up to two rank tags, "new_book" and "hot_sale", with one
 * RecyclerView page per tag inside a ViewPager2 under a toolbar whose tabs and header image follow
 * the selected tag. Each tag has a RankPageState holding its list adapter and loaded/noMore flags,
 * and the ViewModel's LiveData streams fill these states by rankTag. Tab clicks and swipes both go
 * through selectRankTag, which updates currentRankTag, mirrors it to the ViewModel, restyles the
 * tabs, re-enables load-more and loads data if needed. After layout, the pager height is
 * recomputed from the item count times an estimated item height, bounded by the screen and the
 * container. The companion builds the launch intents, and a mock JSON extra makes the page show
 * parsed data without observing the ViewModel or enabling refresh.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ActivityFywjHotProductListBinding
import com.melrevex.fxvip.ui.main.adapter.FywjHotProductListAdapter
import com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 热销榜单 / 新书上架列表页。
 *
 * 页面同时维护两个 rankTag 的列表数据，通过 ViewPager2 左右滑动和顶部 Tab 共用同一套切换状态。
 */
@AndroidEntryPoint
class FywjHotProductListActivity : Hilt_FywjHotProductListActivity() {

    private val binding: ActivityFywjHotProductListBinding by activityViewBinding(
        ActivityFywjHotProductListBinding::inflate,
    )

    private val viewModel: FywjHotProductListViewModel by BaseVMActivityViewModelDelegate(
        FywjHotProductListViewModel::class.java,
    )

    /**
     * Used only to turn each mock JSON result object into a CourseBean.
     */
    private val gson by lazy { Gson() }
    /**
     * Keyed by rank tag; entries are created on demand by getOrCreatePageState and never removed,
     * so each tag keeps one adapter for the life of the activity.
     */
    private val rankPageStates = mutableMapOf<String, RankPageState>()

    /** 当前选中的榜单 rankTag 与启动传入的初始 rankTag。 */
    private var currentRankTag: String = "hot_sale"
    /**
     * Normalized, so a missing or unknown extra becomes "hot_sale".
     */
    private val initialRankTag by lazy {
        normalizeRankTag(intent.getStringExtra(EXTRA_RANK_TAG))
    }

    /** 当前正在刷新的榜单，ViewModel 只回传 rankTag，页面用它关闭对应刷新态。 */
    private var pendingRefreshTag: String? = null

    /**
     * currentRankTag must be settled before initView, because the pager's start position, the tab
     * styling and the header image all read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial tag can be hidden by the show-tab extras, e.g. rank "new_book" with
        // showNewBookTab=false and showHotTab=true gives ["hot_sale"], so the page starts on
        // "hot_sale".
        currentRankTag = if (availableRankTags.contains(initialRankTag)) {
            initialRankTag
        } else {
            availableRankTags.first()
        }
        viewModel.currentRankTag = currentRankTag
        initView()
        // The mock path returns before observers, the refresh listener and any request are set up,
        // so only the parsed list is shown.
        if (loadMockData()) {
            return
        }
        observeViewModel()
        setupRefresh()
        loadCurrentRank()
        // Runs after the current tag's load has started, so the visible list is requested first.
        requestOtherRanks()
    }

    private fun initView() {
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)

        setupToolbar()
        setupViewPager()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        // The top padding pushes the toolbar content below the status bar, and the height below
        // adds the same status bar height so 44dp remains for the content; the sum equals
        // pagerMarginTop.
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        try {
            val params = toolbar.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.height = BarUtils.getStatusBarHeight() + dimenPx(R.dimen.dp_44)
                toolbar.layoutParams = params
            } else {
                val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val newParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                newParams.height = BarUtils.getStatusBarHeight() + dimenPx(R.dimen.dp_44)
                toolbar.layoutParams = newParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }

        ClickUtils.applySingleDebouncing(binding.backIcon) { finish() }
        // Tab clicks pass animate=true so selectRankTag also moves the pager; a swipe passes false
        // because the pager is already on the page.
        ClickUtils.applySingleDebouncing(binding.tabNewBook) { selectRankTag("new_book", animate = true) }
        ClickUtils.applySingleDebouncing(binding.tabHotProduct) { selectRankTag("hot_sale", animate = true) }

        updateTabIcon()
        updateTabViews()
    }

    private fun setupViewPager() {
        val pager = binding.viewPager
        try {
            val params = pager.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.topMargin = pagerMarginTop
                pager.layoutParams = params
            } else {
                val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val newParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                newParams.topMargin = pagerMarginTop
                pager.layoutParams = newParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
        pager.adapter = RankPagerAdapter()
        // Keeps every tag's page attached so switching does not rebuild the page RecyclerViews.
        pager.offscreenPageLimit = availableRankTags.size.coerceAtLeast(1)
        // With a single tag, swiping is disabled and the tab group is hidden by updateTabViews.
        pager.isUserInputEnabled = hasMultipleTabs
        // This initial position is set before the callback is registered; the tag for it was
        // already chosen in onCreate.
        pager.setCurrentItem(availableRankTags.indexOf(currentRankTag).coerceAtLeast(0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                availableRankTags.getOrNull(position)?.let { rankTag ->
                    selectRankTag(rankTag, animate = false)
                    // The newly shown page may hold a different number of items, so the pager
                    // height is recomputed for it.
                    postPagerHeightUpdate()
                }
            }
        })
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A gesture on a tag whose request is still running is dropped and its spinner is
                // closed at once, so no second request starts for the same tag.
                if (viewModel.isLoading(currentRankTag)) {
                    binding.refreshLayout.finishRefresh()
                    return
                }
                // Records which tag owns the spinner so finishEvents can close it when that tag's
                // request ends.
                pendingRefreshTag = currentRankTag
                viewModel.refresh(currentRankTag)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (viewModel.isLoading(currentRankTag)) {
                    binding.refreshLayout.finishLoadMore()
                    return
                }
                pendingRefreshTag = currentRankTag
                viewModel.loadMore(currentRankTag)
            }
        })
        // Sets the initial load-more state before any data arrives; it stays disabled until the
        // current page is loaded.
        updateRefreshState()
    }

    private fun observeViewModel() {
        // Results for any tag fill that tag's own adapter, including the preloaded page that is
        // not on screen; only the visible tag triggers a height update.
        viewModel.items.observe(this) { bean ->
            val state = getOrCreatePageState(bean.rankTag)
            state.loaded = true
            state.adapter.setNewData(bean.items.toMutableList())
            if (bean.rankTag == currentRankTag) {
                postPagerHeightUpdate()
            }
            updateRefreshState()
        }
        viewModel.finishEvents.observe(this) { rankTag ->
            if (rankTag == pendingRefreshTag) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                pendingRefreshTag = null
            }
        }
        // The flag is stored per tag, so reaching the end of one list does not disable load-more
        // on the other.
        viewModel.noMoreEvents.observe(this) { bean ->
            getOrCreatePageState(bean.rankTag).noMore = bean.isNoMore
            updateRefreshState()
        }
    }

    private fun loadCurrentRank() {
        val state = getOrCreatePageState(currentRankTag)
        // The steps run in order: local state already loaded, then ViewModel cache, then an
        // in-flight request whose result arrives through items, and only then a new
        // refresh.
        if (state.loaded) {
            updateRefreshState()
            return
        }

        if (viewModel.isLoaded(currentRankTag)) {
            applyCachedItems()
            return
        }

        if (viewModel.isLoading(currentRankTag)) {
            return
        }
        // Set before autoRefresh because autoRefresh fires the onRefresh listener, which sends the
        // request.
        pendingRefreshTag = currentRankTag
        binding.refreshLayout.autoRefresh()
    }

    private fun requestOtherRanks() {
        // 仅预请求另一个已展示的 Tab，避免来源只传单 Tab 时额外请求。
        availableRankTags.filter { it != currentRankTag }.forEach { rankTag ->
            viewModel.loadRank(rankTag)
        }
    }

    /**
     * Copies the ViewModel's cached list and no-more flag for the current tag into its page state
     * and marks it loaded, so later calls to loadCurrentRank stop at the first check.
     */
    private fun applyCachedItems() {
        val state = getOrCreatePageState(currentRankTag)
        state.loaded = true
        state.noMore = viewModel.hasNoMore(currentRankTag)
        state.adapter.setNewData(viewModel.getRankItems(currentRankTag).toMutableList())
        postPagerHeightUpdate()
        updateRefreshState()
    }

    private fun selectRankTag(rankTag: String, animate: Boolean) {
        val targetRankTag = normalizeRankTag(rankTag)
        // Tags that are not shown are ignored, so a click on a hidden tab changes nothing.
        if (!availableRankTags.contains(targetRankTag)) return
        val changed = currentRankTag != targetRankTag
        currentRankTag = targetRankTag
        viewModel.currentRankTag = targetRankTag
        updateTabIcon()
        updateTabViews()
        updateRefreshState()

        if (animate) {
            val index = availableRankTags.indexOf(targetRankTag)
            if (index >= 0 && binding.viewPager.currentItem != index) {
                binding.viewPager.setCurrentItem(index, hasMultipleTabs)
            }
        }

        // Clicking the tab that is already selected and loaded does nothing more (changed is false
        // and isLoaded is true); switching tags goes through loadCurrentRank, which returns early
        // when the data is already there.
        if (changed || !viewModel.isLoaded(targetRankTag)) {
            loadCurrentRank()
        }
    }

    private fun updateTabIcon() {
        binding.headerImage.setImageResource(getTabHeaderDrawable(currentRankTag))
    }

    /**
     * 双 Tab 样式：选中态放大加粗并显示选中图标和指示线，未选中态弱化文字。
     */
    private fun updateTabViews() {
        val multipleTabs = hasMultipleTabs
        // The plain title is shown only in single-tab mode; with two tabs the tab group replaces
        // it.
        binding.tvToolbarTitle.isVisible = !multipleTabs
        binding.tvToolbarTitle.text = getToolbarTitle()

        binding.tabGroup.isVisible = hasMultipleTabs
        binding.tabNewBook.isVisible = availableRankTags.contains("new_book")
        binding.tabHotProduct.isVisible = availableRankTags.contains("hot_sale")

        val newBookSelected = currentRankTag == "new_book"
        val hotProductSelected = currentRankTag == "hot_sale"

        binding.ivNewBookTabSelected.isVisible = newBookSelected
        binding.ivHotProductTabSelected.isVisible = hotProductSelected
        binding.viewNewBookTabIndicator.isVisible = newBookSelected
        binding.viewHotProductTabIndicator.isVisible = hotProductSelected

        binding.newBookTabText.typeface = if (newBookSelected) Typeface.defaultFromStyle(Typeface.BOLD)
        else Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.hotProductTabText.typeface = if (hotProductSelected) Typeface.defaultFromStyle(Typeface.BOLD)
        else Typeface.defaultFromStyle(Typeface.NORMAL)

        binding.newBookTabText.textSize = if (newBookSelected) 18f else 16f
        binding.hotProductTabText.textSize = if (hotProductSelected) 18f else 16f

        binding.newBookTabText.setTextColor(getTabTextColor(newBookSelected))
        binding.hotProductTabText.setTextColor(getTabTextColor(hotProductSelected))
    }

    /**
     * Tab 文字颜色：选中为标题色，未选中为 60% 透明度的标题色。
     */
    private fun getTabTextColor(selected: Boolean): Int {
        return if (selected) {
            com.melrevex.fxvip.utils.extensions.getColor(R.color.color_title)
        } else {
            com.melrevex.fxvip.utils.extensions.getColor(R.color.alpha_60_color_title)
        }
    }

    /**
     * Every tag other than "new_book" gets the hot-sale header.
     */
    private fun getTabHeaderDrawable(rankTag: String): Int {
        return if (rankTag == "new_book") {
            R.drawable.icon_fywj_new_product_list_header_background
        } else {
            R.drawable.icon_fywj_hot_product_list_header_background
        }
    }

    private fun getToolbarTitle(): String {
        // The custom title applies only while the current tag is the initial one; e.g. an initial
        // tag of "new_book" with only the hot tab shown falls back to "热卖榜单".
        return intent.getStringExtra(EXTRA_TITLE)
            ?.takeIf { it.isNotBlank() && currentRankTag == initialRankTag }
            ?: defaultTitle(currentRankTag)
    }

    /**
     * 根据当前页内容调整 ViewPager2 的高度。
     */
    private fun postPagerHeightUpdate() {
        // Posting defers the measurement until the pending layout pass has run, so the container
        // height and the pager's top are available.
        binding.viewPager.post {
            updatePagerHeight()
        }
    }

    private fun updatePagerHeight() {
        // Uses the pager's current item rather than currentRankTag, so the height matches the page
        // that is actually shown.
        val rankTag = availableRankTags.getOrNull(binding.viewPager.currentItem) ?: return
        val state = getOrCreatePageState(rankTag)
        val targetHeight = computePagerHeight(state)
        // Zero means the container is not measured yet, so the previous height is kept.
        if (targetHeight <= 0) return

        val pager = binding.viewPager
        try {
            val params = pager.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.height = targetHeight
                pager.layoutParams = params
            } else {
                val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val newParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                newParams.height = targetHeight
                pager.layoutParams = newParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
    }

    /**
     * The result always lies between the available height and maxHeight; e.g. with maxHeight 2000,
     * available 1800 and a 474px item height, 2 items (948) give 1800 and 5 items (2370) give
     * 2000.
     */
    private fun computePagerHeight(state: RankPageState): Int {
        val maxHeight = getPagerMaxHeight()
        if (maxHeight <= 0) return 0
        // 可用高度取屏幕可见高度与容器最大高度中的较小值。
        val availableHeight = getAvailablePagerHeight()
            .takeIf { it > 0 }
            ?.coerceAtMost(maxHeight)
            ?: maxHeight

        // A page that has not loaded fills the visible area, so the refresh header has room while
        // the list is empty.
        if (!state.loaded) return availableHeight
        val contentHeight = state.adapter.itemCount * DEFAULT_ITEM_HEIGHT
        return if (contentHeight > 0) {
            contentHeight
                .coerceAtLeast(availableHeight)
                .coerceAtMost(maxHeight)
        } else {
            availableHeight
        }
    }

    private fun getPagerMaxHeight(): Int {
        // Takes the height of contentRoot and falls back to the pager's parent; it returns 0 when
        // neither is measured.
        val rootHeight = binding.contentRoot.height.takeIf { it > 0 }
            ?: ((binding.viewPager.parent as? ViewGroup)?.height ?: return 0)
        // The space from the pager's top to the bottom of the container, e.g. root 2200 and top
        // 260 give 1940.
        return (rootHeight - binding.viewPager.top).coerceAtLeast(0)
    }

    /**
     * 屏幕高度扣除顶部预留高度后的可见高度。
     */
    private fun getAvailablePagerHeight(): Int {
        // The full display height minus the status bar and toolbar reserve.
        val windowHeight = resources.displayMetrics.heightPixels
        return (windowHeight - pagerMarginTop).coerceAtLeast(0)
    }

    private fun loadMockData(): Boolean {
        // A missing or blank extra returns false, and onCreate then continues with the normal
        // ViewModel loading.
        val mockJson = intent.getStringExtra(EXTRA_MOCK_JSON).orEmpty()
        if (mockJson.isBlank()) return false

        val state = getOrCreatePageState(currentRankTag)
        state.loaded = true
        // A malformed or empty mock gives an empty list rather than an exception.
        state.adapter.setNewData(parseCourseList(mockJson))
        postPagerHeightUpdate()
        // Both gestures are disabled because no refresh listener is set on the mock path.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        return true
    }

    private fun updateRefreshState() {
        val state = getOrCreatePageState(currentRankTag)
        // Load-more is enabled only when the page has data and neither the local flag nor the
        // ViewModel reports that the list has ended; pull-to-refresh is not changed here.
        binding.refreshLayout.setEnableLoadMore(state.loaded && !state.noMore && !viewModel.hasNoMore(currentRankTag))
    }

    private fun getOrCreatePageState(rankTag: String): RankPageState {
        return rankPageStates.getOrPut(rankTag) {
            // The adapter starts empty, is tied to its tag, and is later filled through
            // setNewData.
            RankPageState(adapter = FywjHotProductListAdapter(rankTag, emptyList()))
        }
    }

    private fun parseCourseList(mockJson: String): List<CourseBean> {
        // Any JSON or Gson failure produces an empty list, and a missing "data" object or
        // "results" array also yields an empty list.
        return runCatching {
            val results = JSONObject(mockJson)
                .optJSONObject("data")
                ?.optJSONArray("results")
                ?: return arrayListOf()

            (0 until results.length()).map { index ->
                gson.fromJson(results.getJSONObject(index).toString(), CourseBean::class.java)
            }
        }.getOrDefault(arrayListOf())
    }

    /**
     * The order is fixed, so with both tabs page 0 is "new_book" and page 1 is "hot_sale". An
     * absent extra defaults to whether that tag is the initial one: createRankIntent(ctx,
     * "hot_sale") gives both tabs, startWithTabs(ctx, "new_book") gives ["new_book"], and two
     * false flags fall back to [initialRankTag].
     */
    private val availableRankTags: List<String> by lazy {
        mutableListOf<String>().apply {
            if (getBooleanExtraOr(EXTRA_SHOW_NEW_BOOK_TAB, initialRankTag == "new_book")) {
                add("new_book")
            }
            if (getBooleanExtraOr(EXTRA_SHOW_HOT_TAB, initialRankTag == "hot_sale")) {
                add("hot_sale")
            }
            if (isEmpty()) {
                add(initialRankTag)
            }
        }
    }

    /**
     * Pager 距离顶部的预留高度：状态栏高度加 toolbar 高度。
     */
    private val pagerMarginTop by lazy {
        // The same sum as the toolbar height, so the pager starts right below the toolbar.
        BarUtils.getStatusBarHeight() + dimenPx(R.dimen.dp_44)
    }

    private val hasMultipleTabs: Boolean
        get() = availableRankTags.size > 1

    private fun getBooleanExtraOr(key: String, defaultValue: Boolean): Boolean {
        // Tells an absent extra apart from an explicit false, so only a missing key takes the
        // default.
        return if (intent.hasExtra(key)) intent.getBooleanExtra(key, defaultValue) else defaultValue
    }

    /**
     * 单个榜单页的数据状态。
     */
    private class RankPageState(
        val adapter: FywjHotProductListAdapter,
    ) {
        /**
         * Set once data is applied, whether from ViewModel results, the cache or the mock.
         */
        var loaded: Boolean = false
        /**
         * The page-level copy of the no-more flag; updateRefreshState also checks the ViewModel's
         * flag.
         */
        var noMore: Boolean = false
    }

    /**
     * 每个列表页都是一个 RecyclerView，这样 ViewPager2 只负责页面切换，列表刷新交给 SmartRefreshLayout。
     */
    private class RankPageViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    /**
     * ViewPager2 多榜单适配器。
     */
    private inner class RankPagerAdapter : RecyclerView.Adapter<RankPageViewHolder>() {
        override fun getItemCount(): Int = availableRankTags.size

        /**
         * Each page is a bare RecyclerView with 16dp side padding and 18dp top padding;
         * clipToPadding=false lets items scroll through that top padding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankPageViewHolder {
            val recyclerView = RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                layoutManager = LinearLayoutManager(parent.context)
                clipToPadding = false
                setPadding(
                    dimenPx(R.dimen.dp_16),
                    dimenPx(R.dimen.dp_18),
                    dimenPx(R.dimen.dp_16),
                    0,
                )
            }
            return RankPageViewHolder(recyclerView)
        }

        /**
         * Binding attaches the tag's persistent adapter, so data applied before the page was bound
         * shows as soon as it binds.
         */
        override fun onBindViewHolder(holder: RankPageViewHolder, position: Int) {
            val rankTag = availableRankTags[position]
            holder.recyclerView.adapter = getOrCreatePageState(rankTag).adapter
        }
    }

    companion object {
        /** 初始榜单标签。 */
        private const val EXTRA_RANK_TAG = "extra_rank_tag"

        /** 页面标题，仅在当前榜单为初始榜单时使用，否则按 rankTag 使用默认标题。 */
        private const val EXTRA_TITLE = "extra_title"

        /** 是否展示热卖榜单 Tab；为 false 时隐藏该 Tab 且不请求该接口。 */
        private const val EXTRA_SHOW_HOT_TAB = "extra_show_hot_tab"

        /** 是否展示新书榜单 Tab；为 false 时隐藏该 Tab 且不请求该接口。 */
        private const val EXTRA_SHOW_NEW_BOOK_TAB = "extra_show_new_book_tab"

        /** 调试用 Mock 课程列表 JSON 串，传入后不触发真实接口请求。 */
        private const val EXTRA_MOCK_JSON = "extra_mock_json"

        /**
         * 单项高度只用于估算内容少时的 ViewPager2 高度，不参与真实 item 的 measure。
         */
        private val DEFAULT_ITEM_HEIGHT: Int
            get() = dimenPx(R.dimen.dp_158)

        private fun normalizeRankTag(rankTag: String?): String {
            // Every value other than "new_book", including null, maps to "hot_sale".
            return when (rankTag) {
                "new_book" -> "new_book"
                "hot_sale" -> "hot_sale"
                else -> "hot_sale"
            }
        }

        private fun defaultTitle(rankTag: String): String {
            return if (normalizeRankTag(rankTag) == "new_book") "新书上架" else "热卖榜单"
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, rankTag: String) {
            // Uses the startWithTabs defaults, so only the given tag's tab is shown; e.g.
            // "new_book" gives showHotTab=false and showNewBookTab=true.
            startWithTabs(context, rankTag)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, rankTag: String, title: String) {
            startWithTabs(context, rankTag, title)
        }

        @JvmStatic
        @JvmOverloads
        fun startWithTitle(context: Context, rankTag: String, title: String, showHotTab: Boolean) {
            // The new-book tab is shown only when rankTag is "new_book"; the hot tab follows the
            // caller's flag.
            startWithTabs(
                context = context,
                rankTag = rankTag,
                title = title,
                showHotTab = showHotTab,
                showNewBookTab = rankTag == "new_book",
            )
        }

        /**
         * 启动页面；未传入的标题和 Tab 配置按 rankTag 推断。
         */
        @JvmStatic
        fun startWithTabs(
            context: Context,
            rankTag: String = "hot_sale",
            title: String = defaultTitle(rankTag),
            showHotTab: Boolean = rankTag == "hot_sale",
            showNewBookTab: Boolean = rankTag == "new_book",
        ) {
            // Never adds a mock extra, so pages started this way always use the ViewModel.
            val intent = Intent(context, FywjHotProductListActivity::class.java)
            intent.putExtra(EXTRA_RANK_TAG, rankTag)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_SHOW_HOT_TAB, showHotTab)
            intent.putExtra(EXTRA_SHOW_NEW_BOOK_TAB, showNewBookTab)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun startDefault(context: Context) {
            // Opens a single "hot_sale" page titled "热卖榜单".
            startWithTabs(context)
        }

        /**
         * 创建启动页面时使用的 Intent，外层可按需追加 extra 后再 startActivity。
         */
        @JvmStatic
        @JvmOverloads
        fun createDefaultIntent(context: Context): Intent {
            // Unlike startDefault, buildIntent shows both tabs by default, with "hot_sale"
            // selected.
            return buildIntent(context)
        }

        /**
         * 创建默认标题和默认 Tab 配置的 Intent。
         */
        @JvmStatic
        @JvmOverloads
        fun createRankIntent(context: Context, rankTag: String): Intent {
            return buildIntent(context, rankTag)
        }

        /**
         * 创建自定义标题的 Intent，默认展示两个 Tab。
         */
        @JvmStatic
        @JvmOverloads
        fun createTitledIntent(context: Context, rankTag: String, title: String): Intent {
            return buildIntent(context, rankTag, title)
        }

        /**
         * 创建指定热卖 Tab 可见性的 Intent，新书 Tab 默认展示。
         */
        @JvmStatic
        @JvmOverloads
        fun createHotTabIntent(
            context: Context,
            rankTag: String,
            title: String,
            showHotTab: Boolean,
        ): Intent {
            return buildIntent(
                context = context,
                rankTag = rankTag,
                title = title,
                showHotTab = showHotTab,
            )
        }

        /**
         * 创建双 Tab 场景下完整配置的 Intent，当前页内通过 Tab 切换热卖榜单和新书上架。
         */
        @JvmStatic
        @JvmOverloads
        fun createTabsIntent(
            context: Context,
            rankTag: String,
            title: String,
            showHotTab: Boolean,
            showNewBookTab: Boolean,
        ): Intent {
            return buildIntent(
                context = context,
                rankTag = rankTag,
                title = title,
                showHotTab = showHotTab,
                showNewBookTab = showNewBookTab,
            )
        }

        @JvmStatic
        fun buildIntent(
            context: Context,
            rankTag: String = "hot_sale",
            title: String = defaultTitle(rankTag),
            showHotTab: Boolean = true,
            showNewBookTab: Boolean = true,
            mockJson: String? = null,
        ): Intent {
            // Unlike startWithTabs, both tabs default to visible here.
            return Intent(context, FywjHotProductListActivity::class.java).apply {
                putExtra(EXTRA_RANK_TAG, rankTag)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SHOW_HOT_TAB, showHotTab)
                putExtra(EXTRA_SHOW_NEW_BOOK_TAB, showNewBookTab)
                // A blank mock string is never stored, which matches the blank check in
                // loadMockData.
                if (!mockJson.isNullOrBlank()) {
                    putExtra(EXTRA_MOCK_JSON, mockJson)
                }
            }
        }
    }
}
