/*
 * Shows a tab with a pull-to-refresh list that stacks banners, core menu items and courses in one
 * RecyclerView. The fragment's own view model pushes each list through LiveData, and the observers
 * hand the lists to the matching adapter. Refresh and load-more gestures call back into that view
 * model. A parent-scoped manager view model supplies the year index that decides whether data is
 * fetched or a year is requested first, and it receives the header render intent on each resume.
 * Scrolling the list slides a gradient background upward by at most its own height.
 */
package com.melrevex.fxvip.ui.main.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.bindScrollListener
import com.melrevex.common.ext.wrapIfNotEmpty
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.FragmentFyyxBinding
import com.melrevex.fxvip.ui.main.adapter.FyyxBannerParentAdapter
import com.melrevex.fxvip.ui.main.adapter.FyyxCoreMenuItemAdapter
import com.melrevex.fxvip.ui.main.adapter.FyyxCourseAdapter
import com.melrevex.fxvip.ui.main.viewmodel.FyyxViewModel
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.YtRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Fyyx Tab
 * 列表数据由 [FyyxViewModel] 通过 LiveData 推送，头部状态由 [HomeManagerViewModel] 管理
 */
class FyyxFragment : BaseVMFragment(R.layout.fragment_fyyx), HomeManagerFragment.HomeHeadController {

    // ====== 父级管理 VM（复用 HomeManagerViewModel） ======
    private val managerViewModel: HomeManagerViewModel by BaseVMFragmenParentViewModelDelegate(HomeManagerViewModel::class.java)

    // ====== 自身 VM ======
    private val viewModel: FyyxViewModel by BaseVMFragmentViewModelDelegate(FyyxViewModel::class.java)

    // ====== ViewBinding ======
    private val binding: FragmentFyyxBinding by FragmentViewBindingDelegate(FragmentFyyxBinding::class.java)

    // ====== Adapters（纯被动，初始为空列表，由 VM LiveData 驱动） ======
    private val courseAdapter = FyyxCourseAdapter(mutableListOf())
    private val coreMenuAdapter = FyyxCoreMenuItemAdapter()
    private val bannerAdapter = FyyxBannerParentAdapter()

    /** 垂直累积滚动偏移量，用于联动背景视图位移 */
    private var scrollOffset = 0

    // ====== 生命周期 ======

    override fun onResume() {
        super.onResume()
        // The header intent is sent again on every resume, so the parent header switches back to
        // this tab's static scene whenever the tab becomes visible again.
        onHeadAction()
    }

    override fun onHeadAction() {
        // 通知父级渲染 Fyyx 静态头部
        managerViewModel.dispatch(
            HomeManagerViewModel.UserIntent.RenderStatic(
                HomeManagerViewModel.HeaderScene.FYYX_STATIC
            )
        )
    }

    override fun initView() {
        // 刷新控件边距
        binding.smartRefresh.run {
            try {
                val params = layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                    layoutParams = params
                } else {
                    // 兜底：直接反射ConstraintLayout.LayoutParams() 创建
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance()
                    params.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                    layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // Pull-to-refresh goes through initData, so it follows the same year-index branching
            // as the first load. Load-more calls the view model directly.
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
            (refreshHeader as? YtRefreshHeader)?.apply {
                setTextColor(getColor(R.color.color_hint))
            }
        }

        // RecyclerView 初始化（三个 Adapter 均被动绑定）
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The ConcatAdapter order sets the display order: banners on top, then the menu, then
            // the courses.
            adapter = ConcatAdapter(bannerAdapter, coreMenuAdapter, courseAdapter)
            bindScrollListener(viewLifecycleOwner, object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The raw sum of dy is kept without a bound, and only the value used for
                    // translation is clamped. Example with a gradient height of 300: scrolling
                    // down 450 gives an offset of 450, capped to 300, so translationY is -300.
                    // Scrolling back 200 gives 250, so translationY is -250. The background only
                    // starts returning once the offset drops below its height.
                    scrollOffset += dy
                    val maxOffset = binding.gradientBackground.height
                    val cappedOffset = scrollOffset.coerceIn(0, maxOffset)
                    binding.gradientBackground
                        .translationY = -cappedOffset.toFloat()
                }
            })
        }

        observeViewModel()
        initData()
        subscribeEvents()
    }

    // ====== 数据初始化 ======

    private fun initData() {
        // A null or zero index means no year is known yet, so the manager is asked for one. Any
        // other value refreshes this tab's data for that index.
        val yearIndex = managerViewModel.yearIndexLive.value ?: 0
        if (yearIndex == 0) {
            managerViewModel.requestYearIfIdle()
        } else {
            viewModel.refreshData(yearIndex)
        }
    }

    // ====== 订阅 LiveData ======
    private fun observeViewModel() {
        viewModel.navs.observe(viewLifecycleOwner) { data ->
            coreMenuAdapter.setNewData(data.wrapIfNotEmpty())
        }
        viewModel.hasMore.observe(viewLifecycleOwner) {
            binding.smartRefresh.setNoMoreData(it)
        }
        viewModel.banners.observe(viewLifecycleOwner) {
            bannerAdapter.setNewData(it.wrapIfNotEmpty())
        }
        viewModel.courses.observe(viewLifecycleOwner) {
            courseAdapter.setNewData(it)
        }
        // LiveData delivers the current value when this observer registers and again on each
        // change. The top margin is therefore re-applied right after initView and whenever the
        // value changes.
        managerViewModel.selectedYearIndexLive.observe(viewLifecycleOwner) {
            // 更新 SmartRefresh 刷新布局上边距
            binding.smartRefresh.run {
                try {
                    val params = layoutParams
                    if (params is ConstraintLayout.LayoutParams) {
                        params.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                        layoutParams = params
                    } else {
                        val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val params = constructor.newInstance()
                        params.setMargins(0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0)
                        layoutParams = params
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }
        }
    }

    // ====== 事件订阅 ======
    private fun subscribeEvents() {
        // rxManager is nullable, so when it is absent no login event is subscribed. On a
        // login-success event the tab reloads through initData.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { onEventRefresh(it) }
    }

    private fun onEventRefresh(o: Any?) { initData() }

    private fun onRefresh(it: RefreshLayout) { initData() }

    /**
     * The RefreshLayout argument is unused, and no year index is passed, so which page comes next
     * is left to the view model.
     */
    private fun onLoadMore(it: RefreshLayout) { viewModel.loadMore() }
}
