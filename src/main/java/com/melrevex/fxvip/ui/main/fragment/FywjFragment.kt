/*
 * Shows a two-column home feed that stacks six section adapters (banner, quick filters, new
 * products, hot products, ads, recommendations) in one ConcatAdapter inside a SmartRefresh layout.
 * Data moves from FywjViewModel LiveData into each adapter, while pull-to-refresh, load-more and a
 * login event call back into the view model through initData and loadMore. The fragment adds up
 * vertical scroll distance, divides it by the toolbar height and sends the result to
 * HomeManagerViewModel as a RenderByScroll alpha. Whether banners are present decides the refresh
 * header background, the top margin of the refresh layout and how the first rows are offset.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.mapIfNotEmpty
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.ext.wrapIfNotEmpty
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.fywj.FywjAdvertisementModule
import com.melrevex.fxvip.bean.fywj.FywjHotProductModule
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterModule
import com.melrevex.fxvip.databinding.FragmentFywjBinding
import com.melrevex.fxvip.ui.main.adapter.FywjAdvertisementParentAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjBannerParentAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.ui.main.adapter.FywjHotProductParentAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjNewProductParentAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjQuickFilterParentAdapter
import com.melrevex.fxvip.ui.main.viewmodel.FywjViewModel
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.updateConstraints
import com.melrevex.fxvip.widget.HomeRefreshFooter
import com.melrevex.fxvip.widget.HomeRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

class FywjFragment : BaseVMFragment(R.layout.fragment_fywj) {

    companion object {

        @JvmStatic
        fun newInstance(): FywjFragment {
            val args = Bundle()
            val fragment = FywjFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Vertical scroll in pixels, added up from onScrolled dy values; it goes back to 0 whenever
     * the list reaches its top.
     */
    private var scrollOffset = 0
    /**
     * -1F means updateScrollRatio has not run yet; the banners observer checks for this sentinel.
     */
    private var scrollRatio = -1F

    private val bannerAdapter = FywjBannerParentAdapter()
    private val quickFilterAdapter = FywjQuickFilterParentAdapter()
    private val newProductAdapter = FywjNewProductParentAdapter()
    private val hotProductAdapter = FywjHotProductParentAdapter()
    private val advertisementAdapter = FywjAdvertisementParentAdapter()
    private val homeRecommendAdapter = FywjHomeRecommendAdapter()
    /**
     * Adapter order fixes global positions: when a banner is present it is position 0, and the
     * recommend list always comes last, which the item decoration relies on.
     */
    private val concatAdapter = ConcatAdapter(
        bannerAdapter,
        quickFilterAdapter,
        newProductAdapter,
        hotProductAdapter,
        advertisementAdapter,
        homeRecommendAdapter
    )
    private val binding by FragmentViewBindingDelegate(FragmentFywjBinding::class.java)
    private val viewModel by BaseVMFragmentViewModelDelegate(FywjViewModel::class.java)
    private val managerViewModel by BaseVMFragmenParentViewModelDelegate(HomeManagerViewModel::class.java)

    /**
     * Pixel divisor for the scroll ratio; lazy because it needs resources, which are only
     * available once the fragment is attached.
     */
    private val toolBarHeightPx: Int by lazy { dimenPx(R.dimen.dp_103) }

    /**
     * Observers are attached before initData starts a request, and the adapters are already on the
     * RecyclerView when data arrives.
     */
    override fun initView() {
        setupViews()
        observeViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the ratio so the header matches the current scroll position after the
        // fragment comes back.
        updateScrollRatio()
    }

    private fun setupViews() {
        registerRxEvents()
        initRankListEntryState()
        initRefreshLayout()
        initRecyclerView()
        // Float.MAX_VALUE is the same value updateScrollRatio sends when there is no banner.
        managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(scene = HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, alpha = Float.MAX_VALUE))
    }

    private fun observeViewModel() {
        viewModel.loadFinished.observe(viewLifecycleOwner) {
            // true turns off further load-more in the footer.
            binding.smartRefresh.setNoMoreData(it)
        }
        viewModel.loadMoreEvent.observe(viewLifecycleOwner) {
            // Every load-more event ends both the refresh and the load-more animations, whichever
            // one is running.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
        viewModel.banners.observe(viewLifecycleOwner) { data ->
            if (data?.isNotEmpty() == true) {
                (binding.smartRefresh.refreshHeader as? HomeRefreshHeader)?.setRefreshHeaderBackground(R.drawable.background_home_refresh_header)
                // A ratio has not been computed yet, so the header starts at alpha 0 over the
                // banner.
                if (scrollRatio == -1F) {
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(scene = HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, alpha = 0F))
                } else if (bannerAdapter.itemCount == 0) {
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(scene = HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, alpha = 0F))
                    binding.recyclerView.scrollToPosition(0)
                }
                binding.root.updateConstraints {
                    // With a banner, the refresh layout sits at the very top, under the header.
                    setMargin(binding.smartRefresh.id, ConstraintSet.TOP, 0)
                }
            } else {
                (binding.smartRefresh.refreshHeader as? HomeRefreshHeader)?.setRefreshHeaderBackground(null)
                // Sends MAX_VALUE only when a banner was shown before, that is, on the change from
                // banners to none.
                if (bannerAdapter.itemCount > 0) {
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(scene = HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, alpha = Float.MAX_VALUE))
                }
                // Without banners, the top margin comes from selectedYearIndexLive instead.
                updateNoBannerConstraintsLayout()
            }
            // Runs after the branches above because they read the adapter's previous itemCount.
            bannerAdapter.setNewData(data.wrapIfNotEmpty())
        }
        viewModel.filters.observe(viewLifecycleOwner) { filters ->
            quickFilterAdapter.setNewData(filters.mapIfNotEmpty { FywjQuickFilterModule(it) })
        }
        viewModel.newBooks.observe(viewLifecycleOwner) { newBooks ->
            newProductAdapter.setNewData(newBooks.mapIfNotEmpty { FywjHotProductModule(it) })
        }
        viewModel.hot.observe(viewLifecycleOwner) { hotProducts ->
            hotProductAdapter.setNewData(hotProducts.mapIfNotEmpty { FywjHotProductModule(it) })
        }
        viewModel.advertisements.observe(viewLifecycleOwner) { data ->
            advertisementAdapter.setNewData(data.mapIfNotEmpty { FywjAdvertisementModule(it) })
        }
        // The first page replaces the list; later pages are applied through a diff.
        viewModel.products.observe(viewLifecycleOwner) { data ->
            if (viewModel.isFirstPage) homeRecommendAdapter.setNewData(data)
            else homeRecommendAdapter.setNewDiffData(FywjHomeRecommendDiffCallback(data))
        }
        managerViewModel.selectedYearIndexLive.observe(viewLifecycleOwner) {
            val refreshLayout = binding.smartRefresh
            try {
                val layoutParams = refreshLayout.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    // The selectedYearIndexLive value is used as a pixel top margin, or 0 when
                    // null.
                    layoutParams.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                    refreshLayout.layoutParams = layoutParams
                } else {
                    // No ConstraintLayout params yet: create them reflectively
                    val newLayoutParams =
                        ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                            .apply { isAccessible = true }
                            .newInstance()
                    newLayoutParams.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                    refreshLayout.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                // Any failure is only logged and leaves the margin as it was.
                LogUtils.logDebugMessage(e.message)
            }
        }
    }

    private fun registerRxEvents() {
        // If rxManager is null, no events are subscribed.
        rxManager?.run {
            // A successful login reloads the feed.
            subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { handleInitEvent(it) }
            subscribeEvent<Any?>(AppConstant.eventHomeManagerRefresh) { handleNoOpEvent(it) }
            subscribeEvent<Any?>(AppConstant.eventStopRefreshMain) { handleStopLoadingEvent(it) }
        }
    }

    /** Subscribed on purpose but needs no handling here. */
    private fun handleNoOpEvent(t: Any?) {

    }

    private fun handleInitEvent(t: Any?) {
        initData()
    }

    private fun handleStopLoadingEvent(t: Any?) {
        stopLoading()
    }

    /**
     * Example: scrollOffset 50 with a 100 px toolbar gives 0.5; with no banner the ratio is always
     * Float.MAX_VALUE.
     */
    private fun updateScrollRatio() {
        scrollRatio = if (bannerAdapter.itemCount == 0) Float.MAX_VALUE else scrollOffset * 1F / toolBarHeightPx
        managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(scene = HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, alpha = scrollRatio))
    }

    private fun initData() {
        val yearIndex = managerViewModel.yearIndexLive.value ?: 0
        // While no year index is known (0 or null), the manager is asked to request one instead of
        // refreshing the feed.
        if (yearIndex == 0) managerViewModel.requestYearIfIdle()
        else viewModel.refresh(yearIndex)
    }

    private fun initRankListEntryState() {
        // The lambdas are evaluated on each call, so each adapter reads the other's current item
        // count.
        newProductAdapter.hasHotProductTab = { hotProductAdapter.itemCount > 0 }
        hotProductAdapter.hasNewBookTab = { newProductAdapter.itemCount > 0 }
    }

    private fun initRecyclerView() {
        advertisementAdapter.lifecycleOwner = this
        binding.recyclerView.run {
            // Two columns: full-span section items cover both, and recommend items fill single
            // cells.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = concatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // At the top the offset is reset to 0, which clears any drift left by adding
                    // up dy values.
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollOffset = 0
                    } else {
                        scrollOffset += dy
                    }
                    updateScrollRatio()
                }
            })
            setItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Items with no adapter position, such as ones being removed, keep the default
                    // offsets.
                    val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
                    val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                    if (layoutParams?.isFullSpan == true) {
                        // With a banner, the full-span item right after it is pulled up by 85dp so
                        // it overlaps the banner.
                        if (bannerAdapter.itemCount > 0 && position == 1) {
                            outRect.set(0, -dimenPx(R.dimen.dp_85), 0, 0)
                        } else if (bannerAdapter.itemCount == 0 && position == 0) {
                            // Without a banner, the first section gets a 12dp gap from the top.
                            outRect.set(0, dimenPx(R.dimen.dp_12), 0, 0)
                        } else {
                            outRect.set(0, 0, 0, 0)
                        }
                    } else {
                        // Position where the recommend list starts, or -1 if it is not found
                        val offset = concatAdapter.adapters.run {
                            var offset = 0
                            forEach { adapter ->
                                if (adapter == homeRecommendAdapter) {
                                    return@run offset
                                }
                                offset += adapter.itemCount
                            }
                            -1
                        }
                        // Non-full-span items that come before the recommend list get no spacing.
                        if (offset == -1 || position < offset) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            val spanIndex = layoutParams?.spanIndex ?: 0
                            val itemPaddingVertical = dimenPx(R.dimen.dp_18)
                            val contentPaddingRight = dimenPx(R.dimen.dp_16)
                            val paddingHalfHorizontal = dimenPx(R.dimen.dp_8)
                            val contentPaddingHorizontal = dimenPx(R.dimen.dp_16)
                            // The left column gets 16dp on its outer edge and 4dp inside, and the
                            // right column mirrors this, leaving an 8dp gap between them.
                            outRect.left = if (spanIndex == 0) contentPaddingHorizontal else paddingHalfHorizontal / 2
                            outRect.right = if (spanIndex == 1) contentPaddingRight else paddingHalfHorizontal / 2
                            // The first two recommend items get an 18dp top margin and later items
                            // get 8dp.
                            if (position - offset < 2) {
                                outRect.top = itemPaddingVertical
                            } else {
                                outRect.top = paddingHalfHorizontal
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initRefreshLayout() {
        binding.smartRefresh.run {
            setOnRefreshListener(::handleRefresh)
            setOnLoadMoreListener(::handleLoadMore)
            // The header starts without a background; the banners observer sets or clears it
            // later.
            val header = HomeRefreshHeader(context).apply { setRefreshHeaderBackground(null) }
            // The header can be dragged at most its own height and triggers a refresh at half that
            // height.
            setHeaderMaxDragRate(1F)
            setHeaderTriggerRate(0.5F)
            setRefreshHeader(header)
            setRefreshFooter(HomeRefreshFooter(requireContext()))
        }
    }

    private fun handleRefresh(it: RefreshLayout) {
        // Pull-to-refresh uses the same path as the first load.
        initData()
    }

    private fun handleLoadMore(it: RefreshLayout) {
        viewModel.loadMore()
    }

    private fun updateNoBannerConstraintsLayout() {
        binding.root.updateConstraints {
            // Same margin source as the selectedYearIndexLive observer, but applied through a
            // ConstraintSet.
            setMargin(binding.smartRefresh.id, ConstraintSet.TOP, managerViewModel.selectedYearIndexLive.value ?: 0)
        }
    }

}
