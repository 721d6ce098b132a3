/*
 * Renders a scrollable home tab with the student's exam profile and progress card, a four-item
 * tool menu, a course list, an advertisement banner and a two-image introduction section, and
 * reports its scroll position to the parent header. initView sets up the views, then initObserve
 * attaches the LiveData, flow and event-bus observers, then initData asks FxwlViewModel to load
 * identity info, courses and advertisements, whose results come back through those observers. Each
 * scroll change moves the top background and sends a scroll ratio to HomeManagerViewModel, and the
 * parent can run the same step through onHeadAction. Login, logout, payment and student-info
 * events rerun the loads, or clear the progress card when nobody is logged in.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimen
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.databinding.FragmentFxwlBinding
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.main.activity.UserNCEEInfoInputActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.adapter.FxwlVipCoreMenuAdapter
import com.melrevex.fxvip.ui.main.adapter.FxwlVipCourseAdapter
import com.melrevex.fxvip.ui.main.adapter.HomeAdvertisementAdapter
import com.melrevex.fxvip.ui.main.viewmodel.FxwlViewModel
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerSharedViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.appendDivider
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.YtRefreshHeader
import com.melrevex.fxvip.widget.itemdecoration.GridSpacingItemDecoration
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FxwlFragment : BaseVMFragment(R.layout.fragment_fxwl), HomeManagerFragment.HomeHeadController {

    private val binding by FragmentViewBindingDelegate(FragmentFxwlBinding::class.java)

    private val viewModel by BaseVMFragmentViewModelDelegate(FxwlViewModel::class.java)

    private val managerViewModel by BaseVMFragmenParentViewModelDelegate(HomeManagerViewModel::class.java)

    private val sharedViewModel by BaseVMFragmentActivityViewModelDelegate(this, MainManagerSharedViewModel::class.java)

    /**
     * Stays -1 until the first updateTopBgOffset call, then holds scrollY divided by
     * toolBarHeight, which is not clamped and passes 1 once the content scrolls further than that
     * height.
     */
    private var scrollRatio: Float = -1f
    /**
     * Lazy because the pixel size needs a context, which is only available once the fragment is
     * attached.
     */
    private val toolBarHeight by lazy {
        DisplayUtil.getDimensionPixelSize(
            context, R.dimen.dp_103
        )
    }


    /**
     * The list order is both the grid order and the index used in the click-tracking id, so
     * reordering changes the reported "sideSlip_" numbers.
     */
    private val coreMenuItems = listOf(
        CoreMenuItem.FindSchool,
        CoreMenuItem.FindMajor,
        CoreMenuItem.RankQuery,
        CoreMenuItem.Timeline
    )

    /**
     * Pairs a display title with an icon resource, and each subclass fixes both values in its
     * constructor call.
     */
    sealed class CoreMenuClass(
        val title: String,
        val iconRes: Int
    )

    class CollegeMenu : CoreMenuClass(
        "找学校",
        R.drawable.icon_ncee_find_school
    )

    /**
     * The private constructor limits instances to the four objects below; route is also the key
     * the click handler uses to find an item again, so every route must be distinct.
     */
    sealed class CoreMenuItem private constructor(
        val title: String,
        @DrawableRes val iconRes: Int,
        val route: String
    ) {
        object FindSchool : CoreMenuItem(
            "找学校",
            R.drawable.icon_ncee_find_school,
            "/collegeSearch"
        )

        object FindMajor : CoreMenuItem(
            "查专业",
            R.drawable.icon_ncee_find_major,
            "/major_search"
        )

        object RankQuery : CoreMenuItem(
            "位次查询",
            R.drawable.icon_ncee_rank_query,
            "/rank_query"
        )

        // Its route is compared against in the click handler, which opens a web page instead of
        // passing the route to Flutter.
        object Timeline : CoreMenuItem(
            "高考时间线",
            R.drawable.icon_ncee_timeline,
            "timeline"
        )
    }

    /**
     * Applies [block] to the view's layout params of type [T]; when the view has none of that type,
     * default params are created reflectively. Failures are only logged.
     */
    private inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsSafely(block: T.() -> Unit) {
        try {
            val params = layoutParams as? T
            if (params != null) {
                params.block()
                // Assigning the params back makes the view pick up the changed values rather than
                // relying on in-place mutation.
                layoutParams = params
            } else {
                val constructor = T::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val newParams = constructor.newInstance() as T
                newParams.block()
                layoutParams = newParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
    }

    private fun loadImageCustom(
        view: ImageView,
        context: Context,
        url: String,
        onReady: (Drawable) -> Unit
    ) {
        // Only onResourceReady does anything: on a failed or cleared load the view keeps what it
        // shows and onReady is never called, so the caller's mark call for that image is not made.
        ImageLoaderUtils.loadIntoTarget(context, url, object : CustomViewTarget<View, Drawable>(view) {

            override fun onResourceCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }
        })
    }

    private fun applyImageHeight(height: Int) {
        // Zero and negative sizes are dropped unless they are the WRAP_CONTENT or MATCH_PARENT
        // constants, so a measured height of 0 never collapses the section.
        if (height <= 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) return
        // The horizontal scroller and both introduction images get the same height, so the two
        // images line up side by side inside the scroller.
        binding.hScroll.updateLayoutParamsSafely<ViewGroup.LayoutParams> {
            this.height = height
        }
        binding.ivVipIntroductionHead.updateLayoutParamsSafely<ViewGroup.LayoutParams> {
            this.height = height
        }
        binding.ivVipIntroductionContent.updateLayoutParamsSafely<ViewGroup.LayoutParams> {
            this.height = height
        }
    }

    private fun applyHeadImageHeight(drawable: Drawable) {
        // measuredWidth is 0 before the first layout pass, in which case computeImageHeight falls
        // back to WRAP_CONTENT.
        val targetWidth = binding.ivVipIntroductionHead.measuredWidth
        val height = computeImageHeight(targetWidth, drawable)
        applyImageHeight(height)
    }

    /**
     * Keeps the drawable's aspect ratio at the target width: a 750x300 drawable at width 1080
     * gives ratio 0.4 and height 432. Any non-positive width or intrinsic size returns
     * WRAP_CONTENT.
     */
    private fun computeImageHeight(targetWidth: Int, drawable: Drawable): Int {
        if (targetWidth <= 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val ratio = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
        return (targetWidth * ratio).toInt()
    }

    /**
     * Called from the event-bus subscriptions: a logged-in user gets a full reload, otherwise only
     * the progress data is cleared.
     */
    private fun refreshData() {
        if (MyUtils.isLoggedIn()) {
            initData()
        } else {
            viewModel.clearUserNCEEProgress()
        }
    }

    private fun updateTopBgOffset() {
        // A negative top margin equal to scrollY moves the background up by exactly the scrolled
        // distance, so it appears to scroll with the content.
        binding.ivTopBg.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
            setMargins(
                0, -binding.nsvContent.scrollY, 0, 0
            )
        }
        // Example: with toolBarHeight 300 px and scrollY 150 the ratio is 0.5, which the parent
        // uses under the FXWL_DYNAMIC scene to render the header.
        scrollRatio = 1F * binding.nsvContent.scrollY / toolBarHeight
        managerViewModel.dispatch(
            HomeManagerViewModel.UserIntent.RenderByScroll(
                HomeManagerViewModel.HeaderScene.FXWL_DYNAMIC, scrollRatio
            )
        )
    }

    private fun initData() {
        viewModel.loadStudentIdentityInfo()
        viewModel.loadCourseList()
        viewModel.loadAdvertisements()
    }

    /**
     * Lets the parent re-apply the background offset and header ratio for this tab, using the
     * scroll position already in place.
     */
    override fun onHeadAction() {
        updateTopBgOffset()
    }

    override fun initView() {
        // The top margin is taken from selectedYearIndexLive, 0 when it has no value; the observer
        // in initObserve applies the same margin again on each change.
        binding.refreshLayout.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
            setMargins(
                0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        (binding.refreshLayout.refreshHeader as? YtRefreshHeader)?.setTextColor(getColor(R.color.color_hint))
        // While a finger is down in the horizontal scroller, refreshing is switched off so a
        // sideways drag does not start a pull-to-refresh; it is switched back on at up or cancel.
        // Returning false leaves the event to the scroller itself.
        binding.hScroll.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    managerViewModel.setRefreshing(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    managerViewModel.setRefreshing(true)
                }
            }
            false
        }
        binding.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateTopBgOffset()
        })
        binding.rcvCoreMenu.run {
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            val screenWidth = DisplayUtil.getScreenWidth(context)
            // Four columns leave three gaps, so the width left over after the dp_328 dimension is
            // split three ways: a 1080 px screen with 984 px taken gives 32 px spacing.
            val spacing = (screenWidth - R.dimen.dp_328.dimen) / 3
            setItemDecoration(
                GridSpacingItemDecoration(4, spacing, 0)
            )
            adapter = FxwlVipCoreMenuAdapter(coreMenuItems) { route ->
                val index = coreMenuItems.indexOfFirst { it.route == route }
                val item = coreMenuItems.getOrNull(index)
                AppAnalytics.trackNavEntryClick(item?.title, "sideSlip_$index", "NCEEPage")
                // The timeline is a web page, every other menu opens a Flutter page.
                if (route == CoreMenuItem.Timeline.route) {
                    WebViewActivity.start(
                        requireContext(),
                        WebRouterUtils.getGaokaoTimeUrl(),
                        ""
                    )
                } else {
                    FlutterNavigationUtils.startFlutterRoute(requireContext(), route)
                }
            }
        }
        binding.rcvCourse.run {
            layoutManager = LinearLayoutManager(this.context)
            setItemDecoration(
                NormalLinearItemDecoration(
                    bottom = R.dimen.dp_12.dimen,
                    includeLast = true
                )
            )
            // Starts empty; the courseList observer fills it through setNewData.
            adapter = FxwlVipCourseAdapter(emptyList())
        }
        // Each image reports its load to the view model before it is shown; the introduction
        // layout is revealed only once allImagesLoaded emits true.
        loadImageCustom(binding.ivVipIntroductionHead, requireContext(), vipIntroductionHeadUrl) { drawable ->
            viewModel.markFirstImageLoaded()
            // The first image's size drives the height of both images, so the second one is only
            // set and not measured.
            applyHeadImageHeight(drawable)
            binding.ivVipIntroductionHead.setImageDrawable(drawable)
        }
        loadImageCustom(binding.ivVipIntroductionContent, requireContext(), vipIntroductionContentUrl) { drawable ->
            viewModel.markSecondImageLoaded()
            binding.ivVipIntroductionContent.setImageDrawable(drawable)
        }
        binding.bannerAdvertisement?.run {
            this.setAdapter(HomeAdvertisementAdapter())
            this.setIndicatorStyle(0)
            this.setIndicatorSliderRadius(DisplayUtil.getDimensionPixelOffset(R.dimen.dp_2_5))
            this.setIndicatorMargin(0, 0, 0, DisplayUtil.getDimensionPixelOffset(R.dimen.dp_15))
            this.setIndicatorSliderColor(
                getColor(R.color.alpha_60_white), getColor(R.color.color_white)
            )
            // Each page is cast to HomeAdvertisementBean; a missing redirect type falls back to 1
            // and a missing link to an empty string before dispatch.
            this.setOnPageClickListener { pagerView, position ->
                val bean = data[position] as HomeAdvertisementBean
                MyUtils.dispatchRedirect(
                    requireActivity(), RedirectBean.generate(
                        bean.redirectTp ?: 1, bean.link ?: ""
                    )
                )
            }
            // The lifecycle is handed over before create so the banner is tied to the fragment's
            // lifecycle from the start.
            this.setLifecycleRegistry(lifecycle)
            this.create()
        }
        initObserve()
        initData()
    }

    private fun updateNceeInfo() {
        // The info row is shown in every case, and the debounced click opens the input screen with
        // false whether or not the data is filled.
        binding.clNceeInfoRoot.run {
            visibility = View.VISIBLE
            ClickUtils.applySingleDebouncing(this) {
                UserNCEEInfoInputActivity.start(requireContext(), false)
            }
        }
        val info = sharedViewModel?.userNceeData?.value
        // Missing or unfilled shared data shows the placeholder prompt and skips the formatted
        // text.
        if (!(info != null && info.checkIfFilled())) {
            binding.tvNceeInfo.text = "请完善学生信息"
            binding.tvNceeInfo.requestLayout()
            return
        }

        binding.tvNceeInfo.text = buildSpannedString {
            // Builds the name, a divider and then the filled fields separated by spaces: year Y,
            // province P and subjects a and b give "Y届 P a/b". A blank name drops the name and
            // divider, and blank fields are left out.
            info.let { pro ->
                val stuName = viewModel.studentIdentityInfo.value?.studentName
                if (!stuName.isNullOrBlank()) {
                    append(stuName)
                    appendDivider(R.dimen.dp_6.dimen)
                }
                val infoStr = arrayListOf<String>().apply {
                    pro.year?.takeUnless { it.isBlank() }?.let { add("${it}届") }
                    pro.province?.takeUnless { it.isBlank() }?.let { add(it) }
                    pro.getAllSubjects().joinToString("/").takeUnless { it.isBlank() }?.let { add(it) }
                }.joinToString(" ")
                append(infoStr)
            }
        }
        // Requested after each text change so the row re-measures for the new length.
        binding.tvNceeInfo.requestLayout()
    }

    private fun initObserve() {
        viewModel.userNCEEProgress
            .observe(viewLifecycleOwner) {
                // A null progress hides the card; otherwise the card's aspect ratio is switched in
                // the container's constraints before binding, with progress -1 selecting the
                // shorter ratio.
                if (it == null) {
                    binding.nceeProgressView.visibility = View.GONE
                } else {
                    binding.nceeProgressView.visibility = View.VISIBLE
                    val cSet = ConstraintSet()
                    cSet.clone(binding.clContainer)
                    cSet.setDimensionRatio(
                        binding.nceeProgressView.id, if (it.progress == -1) "351:102.5" else "343:140"
                    )
                    cSet.applyTo(binding.clContainer)
                    binding.nceeProgressView.bindData(it)
                }
            }
        viewModel.courseList
            .observe(viewLifecycleOwner) {
                // The course section is always shown once data arrives; an empty or null result
                // list shows the sold-out image in place of the list.
                binding.clCourseRoot.visibility = View.VISIBLE
                val results = it?.results
                if (results.isNullOrEmpty()) {
                    binding.rcvCourse.visibility = View.GONE
                    binding.ivCourseSoldOut.visibility = View.VISIBLE
                } else {
                    binding.rcvCourse.visibility = View.VISIBLE
                    binding.ivCourseSoldOut.visibility = View.GONE
                    val adapter = binding.rcvCourse.adapter
                    if (adapter is FxwlVipCourseAdapter) {
                        adapter.setNewData(results)
                    } else {
                        binding.rcvCourse.visibility = View.GONE
                        binding.ivCourseSoldOut.visibility = View.VISIBLE
                    }
                }
            }
        viewModel.advertisements.observe(viewLifecycleOwner) {
            binding.bannerAdvertisement.run {
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Runs on the banner, so this is the banner's own refreshData taking the list, or
                // an empty list for null.
                refreshData(it.orEmpty())
            }
        }
        viewModel.studentIdentityInfo.observe(viewLifecycleOwner) {
            updateNceeInfo()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts the block each time the view reaches STARTED; first
            // suspends until allImagesLoaded emits true and returns at once if it already has.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allImagesLoaded.first { it }
                binding.layoutVipIntroduction.visibility = View.VISIBLE
            }
        }
        // Filled data loads the progress card and anything else clears it; either way the info row
        // is rebuilt.
        sharedViewModel?.userNceeData?.observe(viewLifecycleOwner) {
            if (it != null && it.checkIfFilled()) {
                viewModel.loadUserNCEEProgressData()
            } else {
                viewModel.clearUserNCEEProgress()
            }
            updateNceeInfo()
        }
        managerViewModel.selectedYearIndexLive.observe(viewLifecycleOwner) {
            binding.refreshLayout.updateLayoutParamsSafely<ConstraintLayout.LayoutParams> {
                setMargins(
                    0, managerViewModel.selectedYearIndexLive.value ?: 0, 0, 0
                )
            }
        }
        // Each event-bus subscription below calls refreshData, so identity, courses and
        // advertisements reload after the event while a user is logged in.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            refreshData()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLogout) {
            refreshData()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventPayFinished) {
            refreshData()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            refreshData()
        }
        rxManager?.subscribeEvent<Any?>("student_info_changed") {
            refreshData()
        }
    }

    /**
     * Re-applying the head action on resume makes the parent header match this tab's current
     * scroll position.
     */
    override fun onResume() {
        super.onResume()
        onHeadAction()
    }

    /**
     * Ends the pull-to-refresh animation whenever the base class reports loading has stopped.
     */
    override fun stopLoading() {
        super.stopLoading()
        binding.refreshLayout.finishRefresh()
    }

    companion object {

        // Images of the VIP introduction section.
        private const val vipIntroductionHeadUrl =
            "http://images.example/attach/vip_introduction_head.png"
        private const val vipIntroductionContentUrl =
            "http://images.example/attach/vip_introduction_content.png"
    }
}
