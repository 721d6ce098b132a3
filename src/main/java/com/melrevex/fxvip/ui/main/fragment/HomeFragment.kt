/*
 * Builds the home page as one vertical RecyclerView whose sections are separate parent adapters
 * joined by a ConcatAdapter, each filled from a LiveData in HomeViewModel. Scrolling adds up a
 * pixel offset, which is turned into a header progress and sent as a RenderByScroll intent to
 * HomeManagerViewModel, shared with the parent page. Whether banners exist changes the layout:
 * with banners, the gradient view is pushed below the banner and clipped round; without, its
 * margin is reset and the progress is fixed at Float.MAX_VALUE. Listeners are wired in initView,
 * but data observers are bound only on the first onResume. A year index from the manager ViewModel
 * drives every content refresh.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.ext.getDimensionPx
import com.melrevex.common.ext.orEmptyList
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.AdvertisementModule
import com.melrevex.fxvip.bean.HomeRecommendationGroupModule
import com.melrevex.fxvip.bean.HotCoursesModule
import com.melrevex.fxvip.bean.LiveModule
import com.melrevex.fxvip.bean.NewsModule
import com.melrevex.fxvip.bean.ProCoursesModule
import com.melrevex.fxvip.bean.RecommendCoursesModule
import com.melrevex.fxvip.databinding.FraHomeBinding
import com.melrevex.fxvip.ui.main.activity.HomeNewsListActivity
import com.melrevex.fxvip.ui.main.activity.HomeRecommendationGroupActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.adapter.HomeAdvertisementParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeAnnouncementParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeBannerParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeHotCoursesParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeLiveParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeMainNavigationParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeNewsParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeProCoursesParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeRecommendCoursesParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeRecommendationGroupParentAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeWelfareAdapter
import com.melrevex.fxvip.ui.main.dialog.CouponForEducationTourDialog
import com.melrevex.fxvip.ui.main.popup.HomePopupAdRequest
import com.melrevex.fxvip.ui.main.popup.HomePopupCoordinator
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.ui.main.viewmodel.HomeViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getSensorPageName
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.HomeRefreshFooter
import com.melrevex.fxvip.widget.HomeRefreshHeader
import com.melrevex.fxvip.widget.RoundOutlineProvider
import com.melrevex.fxvip.widget.dialog.CommonDialog
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * 首页：内容列表与下拉刷新，并按滚动进度通过 [HomeManagerViewModel] 驱动父页面的页头渲染。
 */
class HomeFragment : BaseVMFragment(R.layout.fra_home), HomeManagerFragment.HomeHeadController {

    /**
     * The binding is reached through a delegate, so binding.* is read only after the view exists:
     * in initView, callbacks and observers.
     */
    private val binding: FraHomeBinding by FragmentViewBindingDelegate(FraHomeBinding::class.java)
    private val viewModel: HomeViewModel by BaseVMFragmentViewModelDelegate(HomeViewModel::class.java)

    /** 父页面容器内共享的 ViewModel，用于按滚动百分比同步页头渲染。 */
    private val managerViewModel: HomeManagerViewModel by BaseVMFragmenParentViewModelDelegate(HomeManagerViewModel::class.java)

    /**
     * Set in onAttach by an unchecked cast and read in initView for the analytics page name.
     */
    private var mMainActivity: MainManagerActivity? = null
    /**
     * Running sum of vertical scroll in pixels. It is reset to 0 whenever the list cannot scroll
     * further up.
     */
    private var mScrollOffset = 0
    /**
     * Guards onResume so observers are registered and popup ads are requested only once per
     * fragment instance.
     */
    private var mIsFirstResume = true

    // 各 Section 的 Parent Adapter
    private val mBannerAdapter = HomeBannerParentAdapter()
    private val mAnnouncementAdapter = HomeAnnouncementParentAdapter()
    private val mNavigationAdapter = HomeMainNavigationParentAdapter()
    private val mLiveAdapter = HomeLiveParentAdapter()
    private val mRecommendCoursesAdapter = HomeRecommendCoursesParentAdapter()
    private val mAdvertisementAdapter = HomeAdvertisementParentAdapter()
    private val mHotCoursesAdapter = HomeHotCoursesParentAdapter()
    private val mWelfareAdapter = HomeWelfareAdapter()
    private val mRecommendationGroupAdapter = HomeRecommendationGroupParentAdapter()
    private val mProCoursesAdapter = HomeProCoursesParentAdapter()
    private val mNewsAdapter = HomeNewsParentAdapter()

    /**
     * Adapter order is the on-screen order. The banner must stay first because the item decoration
     * treats adapter position 1 as the item right after the banner.
     */
    private val mConcatAdapter = ConcatAdapter(
        mBannerAdapter,
        mNavigationAdapter,
        mLiveAdapter,
        mRecommendCoursesAdapter,
        mHotCoursesAdapter,
        mProCoursesAdapter,
        mRecommendationGroupAdapter,
        mAdvertisementAdapter,
        mWelfareAdapter,
        mNewsAdapter
    )

    // 首页滚动进度，-1 表示尚未计算
    private var mHomeScrollProgress: Float = -1f
    /**
     * Lazy, so the pixel size is read only once resources are available. It is the divisor that
     * turns mScrollOffset into header progress.
     */
    private val toolBarHeight by lazy {
        getDimensionPx(R.dimen.dp_103)
    }

    /**
     * 初始化 RecyclerView 与 Item 装饰器。
     */
    private fun initRecyclerView() {
        // A group counts as handled only when isShow is true, a nav tab's type equals its
        // navBarType, and the parent fragment is a HomeManagerFragment that can switch to that
        // tab. Otherwise the detail page opens.
        mRecommendationGroupAdapter.clickListener = setClickListener@{ item ->
            // 导航类推荐分组：先尝试通过 navBarType 在 Manager 侧找到匹配的 NavTab 并触发切换
            val matchedTab = if (item.isShow == true) {
                managerViewModel.navTabsLive.value?.firstOrNull { it.type == item.navBarType }
            } else {
                null
            }
            // If matchedTab is null, or the parent is not HomeManagerFragment, the let chain
            // yields null and the elvis makes handled false.
            val handled = matchedTab?.let { tab ->
                (parentFragment as? HomeManagerFragment)?.let {
                    it.selectNavTab(tab)
                    true
                }
            } ?: false

            // 未切换到导航页时打开推荐分组详情页
            if (!handled) {
                // A group without an id is ignored. A missing name is passed as an empty string.
                val id = item.id ?: return@setClickListener
                HomeRecommendationGroupActivity.start(requireContext(), id, item.name ?: "")
            }
        }
        // A click on any news item opens the full news list and does not use the clicked item.
        mNewsAdapter.itemClickListener = {
            HomeNewsListActivity.start(requireContext())
        }
        // The advertisement adapter uses this fragment's lifecycle.
        mAdvertisementAdapter.lifecycleOwner = this
        binding.rvHomeContent.adapter = mConcatAdapter
        binding.rvHomeContent.layoutManager = LinearLayoutManager(context)
        // Each scroll event updates the offset, moves the gradient view, and pushes a new progress
        // to the header.
        binding.rvHomeContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Re-anchors the sum at zero when the list is at its top, so the header always
                // returns to its top state even if the summed dy values do not cancel out exactly.
                if (!recyclerView.canScrollVertically(-1)) {
                    // 已滚动到顶部
                    mScrollOffset = 0
                } else {
                    // 累加纵向滚动量
                    mScrollOffset += dy
                }
                // Shifts the gradient view up by the same pixels the content has scrolled, so it
                // appears to move with the list.
                binding.topGradientView.translationY = -mScrollOffset.toFloat()
                dispatchScrollProgress()
            }
        })
        // 有 Banner 时，列表第二项上移与 Banner 重叠
        binding.rvHomeContent.setItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With at most one child laid out, the base-class offsets are left as they are.
                if (parent.childCount <= 1) return
                val component = parent.getChildAdapterPosition(view)
                // Position 1 is the first item after the banner. A negative top offset of dp_18
                // pulls it up to overlap the banner, matching the dp_18 corner radius set on the
                // gradient view.
                if (mBannerAdapter.itemCount > 0 && component == 1) {
                    outRect.set(0, -getDimensionPx(R.dimen.dp_18), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
    }

    /** 下拉刷新：重新请求首页数据并按年份刷新内容。 */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            // A pull refresh asks the manager for its initial data, then reapplies the current
            // year. With year 0, that means requesting a year rather than reloading content.
            setOnRefreshListener { requestHomeData();applyHomeYear() }
            setEnableLoadMore(false)
            val refreshHeader = HomeRefreshHeader(context)
            setHeaderMaxDragRate(1.0f)
            setHeaderTriggerRate(0.5f)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(HomeRefreshFooter(requireContext()))
        }
    }

    /** Activity 是否为空、正在结束或已销毁。 */
    fun isActivityInvalid(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /** 无 Banner 时把刷新布局的上边距设为页头高度，并复位顶部视图。 */
    private fun adjustContentMargins() {
        // Pins the refresh layout to the parent top, using the manager's selectedYearIndexLive
        // value as the top margin, or 0 when it has no value.
        val layoutParams = binding.refreshLayout.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = managerViewModel.selectedYearIndexLive.value ?: 0
            binding.refreshLayout.layoutParams = layoutParams
        }
        val drawee: View = binding.topGradientView
        try {
            val dLayoutParams = drawee.layoutParams
            if (dLayoutParams is ConstraintLayout.LayoutParams) {
                dLayoutParams.topMargin = 0
                drawee.layoutParams = dLayoutParams
            } else {
                // When the view's params are not ConstraintLayout params, new ones are made
                // through the declared no-argument constructor by reflection. If that throws, the
                // exception is only logged and the old params stay.
                val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val instance = constructor.newInstance() as ConstraintLayout.LayoutParams
                instance.topMargin = 0
                drawee.layoutParams = instance
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
        // Without a banner there is no rounded clip. The banner branch of the banners observer
        // turns it back on.
        drawee.clipToOutline = false
    }

    /**
     * A year index of 0 (or null) means no year is known yet, so the manager is asked to fetch
     * one. The yearIndexLive observer then calls this again once a non-zero year arrives, and that
     * call reloads data.
     */
    private fun applyHomeYear() {
        val year = managerViewModel.yearIndexLive.value ?: 0
        if (year == 0) {
            managerViewModel.requestYearIfIdle()
        } else {
            viewModel.refreshData(year)
        }
    }

    /** 向 HomeManagerViewModel 请求首页数据。 */
    private fun requestHomeData() {
        managerViewModel.loadInitialData()
    }

    /** 订阅 Rx 事件。 */
    private fun registerRxEvents() {
        // If rxManager is null, none of these subscriptions are made. A year change reruns
        // applyHomeYear, and the stop-refresh event ends the refresh animation.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventHomePageYearChanged){
            applyHomeYear()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventHomeManagerRefresh) {
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventStopRefreshMain) {
            stopLoading()
        }
        // Shows a confirm-only dialog when a navigation entry is not enabled.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventHomeNavigationNotEnable) {
            CommonDialog.Builder(requireContext())
                .setConfirmText(getString(R.string.ok))
                .hideCancel()
                .setMessage(getString(R.string.home_nav_not_enable_tip))
                .show()
        }
    }

    /** 弹出教育假期优惠券对话框。 */
    private fun showCouponDialog() {
        CouponForEducationTourDialog(requireContext()).show()
    }

    /** 显示加载对话框。 */
    override fun showLoading(message: String?) {
        try {
            // A null message falls back to the default loading text. Any exception from showing
            // the dialog is printed, not rethrown.
            val msg = message ?: "加载中"
            YtLoadingDialog.showLoading(context, msg, true, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 用当前滚动量重新分发页头进度。 */
    override fun onHeadAction() {
        dispatchScrollProgress()
    }

    /** 初始化视图、事件监听等基础能力。 */
    override fun initView() {
        // Depends on onAttach having already stored the host activity for the page name.
        AppAnalytics.trackFirstPageView(mapOf("belong_page" to mMainActivity.getSensorPageName()))
        registerRxEvents()
        initRefreshLayout()
        initRecyclerView()

        // Starts the header at Float.MAX_VALUE, the same value dispatchScrollProgress sends when
        // there is no banner, until banner data says otherwise.
        managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, Float.MAX_VALUE))
    }

    /** Fragment 附加到 Activity 时保存宿主 Activity。 */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Precondition: the host must be a MainManagerActivity, or this cast throws
        // ClassCastException.
        mMainActivity = context as MainManagerActivity
    }

    /** 只在第一次 onResume 时绑定 LiveData 观察者，避免重复订阅。 */
    override fun onResume() {
        super.onResume()
        // Observers use the fragment as owner, so they are bound only once here. Popup ads are
        // requested once as well.
        if (mIsFirstResume) {
            initDataObserver();
            mIsFirstResume = false;
            viewModel.getPopAds()
        }
        // The new-coupon check repeats on every resume, but only for logged-in users.
        if (MyUtils.isLoggedIn()) {
            viewModel.checkNewCoupon()
        }
        // Re-sends the current progress, so the shared header matches this page again after
        // resuming.
        dispatchScrollProgress()
    }

    /** 停止刷新加载动画。 */
    override fun stopLoading() {
        super.stopLoading()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /** 将当前滚动进度分发给父 ViewModel 以渲染页头。 */
    private fun dispatchScrollProgress() {
        // Example: with a banner, an offset of 150 px and a toolbar height of 300 px, progress is
        // 0.5. Without a banner, it is always Float.MAX_VALUE, whatever the offset.
        mHomeScrollProgress = if (mBannerAdapter.itemCount == 0) {
            Float.MAX_VALUE
        } else {
            (mScrollOffset * 1f / toolBarHeight)
        }
        managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(HomeManagerViewModel.HeaderScene.HOME_DYNAMIC, mHomeScrollProgress))
    }

    /** 订阅 HomeViewModel 与 HomeManagerViewModel 的数据变化。 */
    private fun initDataObserver() {
        // The emitted value is not read. Each emission only re-places the refresh layout,
        // depending on whether the banner adapter has items at that moment.
        managerViewModel.headerStateLive.observe(this) { action ->
            val layoutParams = binding.refreshLayout.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                if (mBannerAdapter.itemCount == 0) {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = managerViewModel.selectedYearIndexLive.value ?: 0
                    binding.refreshLayout.layoutParams = layoutParams
                } else {
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = 0
                    binding.refreshLayout.layoutParams = layoutParams
                }
            }
        }
        // A year of 0 is skipped as "not loaded". A null year falls through, and applyHomeYear
        // treats it as 0 and requests a year.
        managerViewModel.yearIndexLive.observe(this) { newYear ->
            LogUtils.logDebugWithTag("HomeFragment","homeYear observe is $newYear")
            if (newYear != null && newYear == 0)
                return@observe
            applyHomeYear()
            if (MyUtils.isLoggedIn()){
                viewModel.loadNextNewsPage()
            }
        }
        // Navigation tabs go straight to the navigation section adapter each time the manager
        // publishes them.
        managerViewModel.navTabsLive.observe(this) { navs ->
            mNavigationAdapter.updateNavigations(navs!!)
        }
        viewModel.banners.observe(this) { banners ->
            // 无 Banner 时复位布局；有 Banner 时按 banner_ratio 计算顶部视图的上边距
            if (banners.isNullOrEmpty()) {
                // Banners have gone away while the adapter still shows some, so the header is
                // switched to the no-banner value before margins are reset.
                if (mBannerAdapter.itemCount > 0) {
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(
                        HomeManagerViewModel.HeaderScene.HOME_DYNAMIC,
                        Float.MAX_VALUE))
                }
                adjustContentMargins()
            } else {
                // -1 means dispatchScrollProgress has not run yet, so the first banners start the
                // header at progress 0.
                if(mHomeScrollProgress == -1f){
                    // 初始化时按Banner
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(
                        HomeManagerViewModel.HeaderScene.HOME_DYNAMIC,
                        0f))
                }else if (mBannerAdapter.itemCount == 0) {
                    // 原来没有数据但发现有数据时，重置成Banner时的状态
                    managerViewModel.dispatch(HomeManagerViewModel.UserIntent.RenderByScroll(
                        HomeManagerViewModel.HeaderScene.HOME_DYNAMIC,
                        0f))
                    // The list is scrolled to the top so the banner is in view, matching the reset
                    // progress of 0.
                    binding.rvHomeContent.scrollToPosition(0)
                }
                val layoutParams = binding.refreshLayout.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = 0
                    binding.refreshLayout.layoutParams = layoutParams
                }
                val banner = getString(R.string.banner_ratio)
                val drawee: View = binding.topGradientView
                try {
                    val dLayoutParams = drawee.layoutParams
                    var topMarginNew = 0
                    // The banner_ratio resource is read as width:height. Any other shape, a
                    // non-numeric part or a width of 0 leaves the top margin at 0.
                    val ratio = banner.split(":")

                    if (ratio.size == 2) {
                        val width = ratio[0].toFloatOrNull() ?: 0f
                        val height = ratio[1].toFloatOrNull() ?: 0f
                        if (width > 0) {
                            // Example: for a 2:1 ratio on a 1080 px wide screen, the banner is 540
                            // px tall, so the gradient view starts 540 px minus dp_21 from the
                            // top.
                            val scaledHeight = DisplayUtil.getScreenWidth(requireContext()) * height / width
                            topMarginNew = scaledHeight.toInt() - getDimensionPx(R.dimen.dp_21)
                        }
                    }
                    if (dLayoutParams is ConstraintLayout.LayoutParams) {
                        dLayoutParams.topMargin = topMarginNew
                        drawee.layoutParams = dLayoutParams
                    } else {
                        val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val instance = constructor.newInstance() as ConstraintLayout.LayoutParams
                        instance.topMargin = topMarginNew
                        drawee.layoutParams = instance
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }

                // Clips the gradient view to rounded corners with a dp_18 radius, the same amount
                // the item after the banner overlaps it.
                drawee.clipToOutline = true;
                drawee.outlineProvider =
                    (RoundOutlineProvider(getDimensionPx(R.dimen.dp_18).toFloat()));
            }
            // The whole banner list goes into the adapter as a single element. Each section
            // adapter here likewise gets a list holding exactly one module.
            mBannerAdapter.setNewData(listOf(banners.orEmptyList()))
        }
        viewModel.teacherLives.observe(this) { lives ->
            mLiveAdapter.setNewData(listOf(LiveModule(lives)))
        }
        viewModel.moreCourses.observe(this) { data ->
            mRecommendCoursesAdapter.setNewData(listOf(RecommendCoursesModule("推荐课程", data.results, data.results.size > 2)))
        }
        viewModel.homeAdvertisements.observe(this) { ads ->
            mAdvertisementAdapter.setNewData(listOf(AdvertisementModule(ads)))
        }
        viewModel.courses.observe(this) { data ->
            mHotCoursesAdapter.setNewData(listOf(HotCoursesModule("热门课程", data.results, data.results.size > 0)))
        }
        viewModel.proCourses.observe(this) { data ->
            mProCoursesAdapter.setNewData(listOf(ProCoursesModule("高报课程", data.results, data.results.size > 0)))
        }
        // The result is discarded. The recommendation group section is filled by the second
        // recommendGroups observer further down.
        viewModel.recommendGroups.observe(this) { groups ->
            groups.orEmptyList()
        }

        viewModel.welfare.observe(this) { data ->
            val image = data?.image?.takeIf { it.isNotEmpty() }
            val requestFutureTarget = image?.let {
                // The image is downloaded first, and the welfare section is filled from both the
                // success and the failure callback. This way it appears once the file is
                // available, or once the load has failed. Returning false keeps Glide's default
                // handling.
                Glide.with(this@HomeFragment).downloadOnly()
                    .load(it)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>,
                            isFirstResource: Boolean
                        ): Boolean {
                            mWelfareAdapter.setNewData(listOfNotNull(data))
                            return false
                        }

                        override fun onResourceReady(
                            resource: File,
                            model: Any,
                            target: Target<File>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            mWelfareAdapter.setNewData(listOfNotNull(data))
                            return false
                        }
                    }).submit()
            }
            // The future is null only when there is no image, so the section is filled at once. A
            // null welfare value gives an empty list.
            if (requestFutureTarget == null) {
                mWelfareAdapter.setNewData(listOfNotNull(data))
            }
        }
        // The current recommendation groups are wrapped into one module, titled for this section.
        viewModel.recommendGroups.observe(this) { banners ->
            mRecommendationGroupAdapter.setNewData(listOf(HomeRecommendationGroupModule("大家都在买", banners)))
        }

        viewModel.news.observe(this) {
            mNewsAdapter.setNewData(listOf(NewsModule("新闻资讯", it)))
        }

        // A null ads value is ignored. Otherwise it is handed to the activity-wide popup
        // coordinator.
        viewModel.ads.observe(this) { ads ->
            ads?.let { popupCoordinator.offerAdRequest(HomePopupAdRequest.from(it)) }
        }
        // Each discount event opens a new coupon dialog.
        viewModel.discountEvent.observe(this) {
            showCouponDialog()
        }
    }

    /** Activity 范围内共享的首页弹窗协调器。 */
    private val popupCoordinator: HomePopupCoordinator by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, so every fragment of the same activity gets the same
        // coordinator. It is first created in the popup ads observer, and requireActivity throws
        // if the fragment is not attached.
        ViewModelProvider(requireActivity()).get(HomePopupCoordinator::class.java)
    }
}
