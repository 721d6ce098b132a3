/*
 * Hosts the home screen's tabbed pager and its header. The view model supplies the tab list, and
 * each list becomes a new ViewPager2 adapter whose pages are linked to a TabLayout of custom text
 * tabs. Header colours, the status-bar font and the tab colours all follow the view model's header
 * state. One tab type, Fxwl, needs a login, and entry to it is checked in three places: the swipe
 * interceptor, performTabClick and the page-settle callback. While logged out, each of these sends
 * the pager back to pendingTabIndex or another non-Fxwl tab. Shared flags keep programmatic moves
 * and re-entrant relogin events from fighting the user's swipes.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.app.NormalSearchPageType
import com.melrevex.fxvip.bean.HomeYearBean
import com.melrevex.fxvip.bean.HotwordBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.databinding.FragmentHomeManagerBinding
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew
import com.melrevex.fxvip.ui.course.contract.OnGetProvinceListCallBackNew
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerSharedViewModel
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionContext
import com.melrevex.fxvip.ui.wechat.action.bindQwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.handleEffect
import com.melrevex.fxvip.ui.wechat.action.observeVisibility
import com.melrevex.fxvip.utils.LoginUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.forEachTabIndexed
import com.melrevex.fxvip.widget.dialog.HomeLocationDialog
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.max

/**
 * Registers its page callback in initView and unregisters it in onDestroyView, so the flags below
 * only change while a view exists.
 */
class HomeManagerFragment :
    BaseVMFragment(R.layout.fragment_home_manager),
    MainFragmentSubNaviInterface {

    private val binding by FragmentViewBindingDelegate(FragmentHomeManagerBinding::class.java)
    private val viewModel by BaseVMFragmentViewModelDelegate(HomeManagerViewModel::class.java)
    private val qwCustomerViewModel by bindQwCustomerAcquisitionViewModel("android-home")
    /**
     * Activity-scoped and nullable, so every call goes through ?. and does nothing when the shared
     * model is absent.
     */
    private val sharedViewModel: MainManagerSharedViewModel? by BaseVMFragmentActivityViewModelDelegate(
        this,
        MainManagerSharedViewModel::class.java
    )

    /**
     * Target index passed in by setSubNaviSelected; onResume applies it while firstSelection is
     * still true.
     */
    private var selectedTabIndex = 0
    /**
     * Last pager position that was not Fxwl. resolveTargetTabIndex uses it first when the user
     * must be sent away from Fxwl while logged out.
     */
    private var pendingTabIndex = 0
    /**
     * Set by scheduleTabSync before its posted move. The idle handler ignores settle events while
     * it is set, and onPageSelected or a detached view clears it.
     */
    private var pendingScroll = false
    private var scrolling = false
    /**
     * Consumed by onResume, which resets it and opens the location dialog once.
     */
    private var resumeRefresh = false
    /**
     * True until selectTabAt runs. setSubNaviSelected sets it again when its target differs from
     * the pager, so onResume reapplies selectedTabIndex.
     */
    private var firstSelection = true

    /**
     * Keeps the header scene in line with the settled page and pulls the pager off Fxwl when the
     * login check fails.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the move to idle is handled, and only when no scheduled move or nested login
            // check is in flight.
            if (state != ViewPager2.SCROLL_STATE_IDLE || pendingScroll || scrolling) return

            val position = binding.vpHomeManager.currentItem
            updateHeaderScene(position)

            // Settling on any non-Fxwl page just records it as the fallback target.
            if (tabAt(position) !is HomeNavTab.Fxwl) {
                pendingTabIndex = position
                return
            }

            // checkLoggedIn can post AppConstant.eventRelogin, and the eventRelogin handler here may call
            // setCurrentItem. That can re-enter this callback, so the flag makes nested calls
            // return early. The finally block clears it even if the check throws.
            scrolling = true
            val prevented = try {
                checkLoggedIn()
            } finally {
                scrolling = false
            }
            // checkLoggedIn returns true when a user is logged in, so the pager stays on Fxwl. A
            // false result falls through and moves it away.
            if (prevented) return

            // Example: tabs are [Recommend, Fxwl, Tour] and pendingTabIndex is 2 from an earlier
            // visit to Tour. Settling on 1 while logged out resolves 2, which differs from 1, so a
            // sync to 2 is scheduled.
            val resolved = resolveTargetTabIndex()
            if (resolved != position) {
                scheduleTabSync(resolved)
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The first selection after scheduleTabSync consumes the flag, so the idle event that
            // follows runs the normal checks on the non-Fxwl target.
            if (pendingScroll) {
                pendingScroll = false
                if (tabAt(position) !is HomeNavTab.Fxwl) {
                    pendingTabIndex = position
                }
                return
            }

            if (tabAt(position) !is HomeNavTab.Fxwl) {
                pendingTabIndex = position
            }
        }
    }

    /**
     * Login means a relogin event was posted and the fragment is waiting; Unset means nothing is
     * pending.
     */
    enum class WaitingJumpFXWLState { Unset, Login }

    private var waitingJumpState: WaitingJumpFXWLState = WaitingJumpFXWLState.Unset
    /**
     * Filled by loadProvinces and handed to the dialog. While it is empty, a tap on the location
     * area fetches instead of opening the dialog.
     */
    private val provinces = mutableListOf<ProvinceBean.Province>()
    /**
     * Last status-bar font passed to ImmersionBar, so the bar is reinitialised only on change.
     * Because it starts false, a first header state with a light font (false) does not call init
     * at all.
     */
    private var lastDarkFont: Boolean? = false
    /**
     * Created on first use and needs an attached context. A chosen province is persisted, shown in
     * the header and sent to the view model. Retry reopens the dialog without a preselected code.
     * Cancelling resets the arrow, which showLocationDialog turned by 180 degrees.
     */
    private val locationDialog: HomeLocationDialog by lazy {
        HomeLocationDialog(requireContext()).apply {
            locationHelper = object : HomeLocationDialog.LocationHelper {
                override fun onProvinceSelected(province: ProvinceBean.Province) {
                    KVDataPersistenceUtils.writeObject(
                        KVDataPersistenceUtils.persistance,
                        "home_current_province",
                        province
                    )
                    binding.homeHeader.locationText.text = province.province
                    viewModel.setProvince(province)
                }

                override fun onLocateRetry() {
                    showLocationDialog(null)
                }
            }
            setOnCancelListener {
                binding.homeHeader.location.rotation = 0f
            }
        }
    }

    /**
     * Maps a key to the first index of that tab type. An unknown key, or a known key whose tab is
     * absent from the current list, gives null.
     */
    fun getTabIndexByName(tabType: String): Int? = when (tabType) {
        "fxwl" -> findFirstTabIndex<HomeNavTab.Fxwl>()
        "fywj" -> findFirstTabIndex<HomeNavTab.Fywj>()
        "fyyx" -> findFirstTabIndex<HomeNavTab.Fyyx>()
        "tour" -> findFirstTabIndex<HomeNavTab.Tour>()
        "recommend" -> findFirstTabIndex<HomeNavTab.Recommend>()
        else -> null
    }

    /**
     * Runs once per view, in this order: visibility hook, swipe interceptor, page callback, header
     * clicks, observers, bus events, initial load.
     */
    override fun initView() {
        viewLifecycleOwner.observeVisibility(qwCustomerViewModel) { visible ->
            qwCustomerViewModel.updateContext(
                QwCustomerAcquisitionContext.Home,
                isPageVisibleForQw(),
                visible
            )
        }

        // Swiping from a neighbour onto the login-only tab is blocked until the user is logged in.
        binding.interceptingFrameLayout.shouldInterceptAction = setShouldInterceptAction@{ dis ->
            val fxwlIndex = tabs().indexOfFirst { it is HomeNavTab.Fxwl }.takeIf { it >= 0 } ?: return@setShouldInterceptAction false
            if (binding.vpHomeManager.currentItem == fxwlIndex) return@setShouldInterceptAction false
            val current = binding.vpHomeManager.currentItem
            // Before the first adapter is set, the count comes from the view model's list instead.
            val size = (binding.vpHomeManager.adapter as? HomeFragmentAdapter)?.itemCount ?: tabs().size
            // Only drags of more than 10 units count. Example: Fxwl at 1 and current 0, with dis
            // -15, gives canLeft. With Fxwl at 1 of 3 pages and current 2, with dis 15, gives
            // canRight.
            val canLeft = fxwlIndex != 0 && dis < -10 && current == fxwlIndex - 1
            val canRight = fxwlIndex != size - 1 && dis > 10 && current == fxwlIndex + 1
            if (canLeft || canRight) {
                if (!checkLoggedIn()) {
                    // Snaps back to the current page without animation and consumes the gesture;
                    // checkLoggedIn has already posted the relogin event.
                    binding.vpHomeManager.setCurrentItem(current, false)
                    return@setShouldInterceptAction true
                }
            }
            false
        }

        binding.vpHomeManager.apply {
            // refreshingLive later switches swiping off and on, with null treated as on.
            isUserInputEnabled = true
            registerOnPageChangeCallback(pageChangeCallback)
        }

        initHeader()
        observeViewModel()
        registerRxEvents()
        viewModel.loadInitialData()

        // The header has no height until it is laid out, so its height is read in a post that runs
        // after layout.
        binding.llHomeManagerHead.post {
            viewModel.setSelectedYearIndex(binding.llHomeManagerHead.height)
        }

        if (MyUtils.isLoggedIn()) {
            // NCEE info is fetched only for a logged-in user; logout and relogin clear it again.
            sharedViewModel?.fetchNCEEInfo(true)
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so the binding is still reachable here.
        binding.vpHomeManager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onPause() {
        // Gray mode is switched off silently while paused and switched back on with a refresh in
        // onResume, so it only covers this fragment's resumed period.
        AppGrayModeManager.setEnabledSilently(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppGrayModeManager.setEnabledAndRefresh(true)

        // A pending location request is shown before any tab selection work.
        if (resumeRefresh) {
            resumeRefresh = false
            showLocationDialog()
        }

        // Only one selection path runs per resume: a deferred target, then a resync of the strip
        // to the pager, then a retry of Fxwl.
        if (firstSelection) {
            selectTabAt(selectedTabIndex)
            return
        }

        if (binding.vpHomeManager.currentItem != binding.homeManagerTab.selectedTabPosition) {
            selectTabAt(binding.vpHomeManager.currentItem)
            return
        }

        // A posted login prompt makes the fragment reselect Fxwl. If the user is now logged in,
        // the click goes through. If not, checkLoggedIn sees the Login state, resets it to Unset
        // and posts nothing.
        if (waitingJumpState != WaitingJumpFXWLState.Unset) {
            tabs().indexOfFirst { it is HomeNavTab.Fxwl }.takeIf { it >= 0 }?.let {
                selectTabAt(it)
            }
        }
    }

    /**
     * Holds the tab list that tabs() treats as the source of truth once an adapter is set.
     */
    inner class HomeFragmentAdapter(
        fragment: Fragment,
        private val tabs: List<HomeNavTab>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = tabs.size

        /**
         * The when has no else branch, so any new HomeNavTab subtype needs a branch here to
         * compile.
         */
        override fun createFragment(position: Int): Fragment = when (tabs[position]) {
            is HomeNavTab.Recommend -> HomeFragment()
            is HomeNavTab.Fxwl -> FxwlFragment()
            is HomeNavTab.Tour -> TourFragment()
            is HomeNavTab.Fyyx -> FyyxFragment()
            is HomeNavTab.Fywj -> FywjFragment()
        }

        fun getTabs(): List<HomeNavTab> = tabs
    }

    private fun initHeader() {
        val headerContainer = binding.homeHeader.container
        // If BarUtils.getStatusBarHeight() plus dp_10 is smaller than dp_54, dp_54 is used instead. The same inset
        // becomes both the extra height and the top padding, so the content occupies the bottom
        // dp_42.
        val insetTop = max(
            BarUtils.getStatusBarHeight() + DisplayUtil.getDimensionPixelSize(headerContainer.context, R.dimen.dp_10),
            DisplayUtil.getDimensionPixelSize(headerContainer.context, R.dimen.dp_54)
        )
        // Example in dp: a 30 status bar gives max(40, 54) = 54 as the inset and 96 as the height.
        // A 48 status bar gives 58 and 100.
        headerContainer.layoutParams.height =
            DisplayUtil.getDimensionPixelSize(headerContainer.context, R.dimen.dp_42) + insetTop
        headerContainer.setPadding(
            headerContainer.paddingStart,
            insetTop,
            headerContainer.paddingEnd,
            0
        )

        ClickUtils.applySingleDebouncing(binding.homeHeader.locationLayout) {
            showProvincePicker()
        }
        // Starts hidden; the visible LiveData observer shows it later.
        binding.homeHeader.qwCustomer.visibility = View.GONE
        ClickUtils.applySingleDebouncing(binding.homeHeader.qwCustomer) {
            qwCustomerViewModel.onEntryClicked(MyUtils.isLoggedIn())
        }
        ClickUtils.applySingleDebouncing(binding.homeHeader.linSearch) {
            handleSearchClick()
        }
        ClickUtils.applySingleDebouncing(binding.homeHeader.countDownView) {
            handleCountdownClick()
        }
        // Widens the countdown's touch area by dp_8 beyond its bounds.
        ViewTouchDelegateUtils.setViewDelegateWithExtra(
            binding.homeHeader.countDownView,
            DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_8)
        )
    }

    /**
     * With no provinces yet, the first tap starts a fetch, and the fetch callback calls back here.
     * The dialog then opens with the current province's goide_code preselected.
     */
    private fun showProvincePicker() {
        if (provinces.isEmpty()) {
            loadProvinces()
            return
        }
        val selectedAdcode = viewModel.provinceLive.value?.goide_code
        showLocationDialog(selectedAdcode)
    }

    private fun handleSearchClick() {
        // When hotwords are shown, the word currently in the flipper is passed to search; in the
        // hint-only state search opens blank.
        if (binding.homeHeader.viewFlipper.isVisible) {
            val text = (binding.homeHeader.viewFlipper.currentView as? TextView)?.text?.toString()
            CourseSearchActivityNew.start(requireContext(), NormalSearchPageType(text))
        } else {
            CourseSearchActivityNew.start(requireContext(), NormalSearchPageType())
        }
    }

    private fun handleCountdownClick() {
        val activity = requireActivity()
        // The countdown page opens only when LoginUtils.checkLogin passes for the host activity.
        if (LoginUtils.checkLogin(activity)) {
            WebViewActivity.start(
                requireContext(),
                WebRouterUtils.getGaokaoTimeUrl(),
                ""
            )
        }
    }

    private fun observeViewModel() {
        // These view-model observers use the fragment as owner, while the two customer-acquisition
        // observers below use viewLifecycleOwner.
        viewModel.headerStateLive.observe(this) { header ->
            header ?: return@observe
            applyHeaderState(header)
            // The whole header strip takes its alpha from the header state as well as its colours.
            binding.llHomeManagerHead.alpha = header.widgetAlpha
        }

        viewModel.refreshingLive.observe(this) { enabled ->
            binding.vpHomeManager.isUserInputEnabled = enabled ?: true
        }

        viewModel.provinceLive.observe(this) { province ->
            renderProvince(province)
        }

        viewModel.hotwordsLive.observe(this) { list ->
            renderHotwords(list.orEmpty())
        }

        viewModel.yearBeanLive.observe(this) { yearBean ->
            renderYearCountdown(yearBean)
        }

        qwCustomerViewModel.visible.observe(viewLifecycleOwner) { visible ->
            binding.homeHeader.qwCustomer.isVisible = visible
        }

        qwCustomerViewModel.effects.observe(viewLifecycleOwner) { effect ->
            effect.handleEffect(requireActivity()) { message ->
                viewModel.showToast.postValue(message)
            }
        }

        // Every emission rebuilds the adapter and the tab strip through renderHomeNavTabs.
        viewModel.recommendTabsLive.observe(this) { tabs ->
            renderHomeNavTabs(tabs)
        }
    }

    private fun renderHomeNavTabs(tabs: List<HomeNavTab>) {
        binding.vpHomeManager.apply {
            // A new adapter replaces all pages each time, which is why pendingTabIndex is
            // recomputed just after.
            adapter = HomeFragmentAdapter(this@HomeManagerFragment, tabs)
            // Keeps every other page alive: 5 tabs give 4, while 1 or 0 tabs are raised to 1.
            offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)
        }
        // Called after the adapter is set, so tabs() already reads the new list.
        updatePendingTabIndex()
        updateHeaderScene(binding.vpHomeManager.currentItem)

        // Configures each tab as it is created: a fixed dp_30 tab height and a styled TextView as
        // its custom view.
        binding.homeManagerTab.attachTabWithViewPager2(binding.vpHomeManager) { position ->
            this.view.setVerticalGravity(Gravity.TOP)
            // Without existing params a new instance is created reflectively; failures are only logged.
            try {
                val params = this.view.layoutParams
                if (params != null) {
                    params.height = dimenPx(R.dimen.dp_30)
                    this.view.layoutParams = params
                } else {
                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newParams = constructor.newInstance()
                    newParams.height = dimenPx(R.dimen.dp_30)
                    this.view.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }

            customView = TextView(
                requireContext(),
                null,
                0,
                R.style.TabCustomTextViewStyle
            ).apply {
                text = tabs[position].displayName
                // The tab's own view is disabled, so taps are handled by the text view's debounced
                // listener, which goes through performTabClick and its login check.
                view.isEnabled = false
                ClickUtils.applySingleDebouncing(this) {
                    performTabClick(it, position, userAction = true)
                }
                includeFontPadding = false
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                try {
                    val params = layoutParams
                    if (params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = DisplayUtil.getDimensionPixel(R.dimen.dp_36)
                        layoutParams = params
                    } else {
                        val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val newParams = constructor.newInstance()
                        newParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        newParams.height = DisplayUtil.getDimensionPixel(R.dimen.dp_36)
                        layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }
                // Without a header state yet, updateTabText returns at once; applyHeaderState
                // restyles the tabs when a state arrives.
                updateTabText(this, position == binding.vpHomeManager.currentItem)
            }
        }

        // Bound to the view lifecycle so the listener goes away with the view.
        binding.homeManagerTab.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabSelection(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabSelection(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }, viewLifecycleOwner)
    }

    private fun renderHotwords(list: List<HotwordBean>) {
        // Cleared first so repeated emissions do not stack items.
        binding.homeHeader.viewFlipper.removeAllViews()
        // An empty or null list hides the flipper and shows the static hint instead.
        if (list.isEmpty()) {
            binding.homeHeader.viewFlipper.visibility = View.GONE
            binding.homeHeader.searchHint.visibility = View.VISIBLE
            return
        }

        binding.homeHeader.viewFlipper.visibility = View.VISIBLE
        binding.homeHeader.searchHint.visibility = View.GONE
        // Without a header state the hotword items are left uncoloured; applyHeaderState recolours
        // existing items later.
        val headerState = viewModel.headerStateLive.value
        list.forEach { hotword ->
            val itemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_course_search, null) as TextView
            itemView.text = hotword.name
            headerState?.let { itemView.setTextColor(getColor(it.hintWordTextColor)) }
            binding.homeHeader.viewFlipper.addView(itemView)
        }
    }

    private fun renderProvince(province: ProvinceBean.Province?) {
        // With no province, a fixed fallback label is shown.
        binding.homeHeader.locationText.text = province?.province ?: "定位"
    }

    private fun renderYearCountdown(yearBean: HomeYearBean) {
        // Any failure while setting the countdown is swallowed, and the year event below still
        // runs.
        try {
            binding.homeHeader.countDownView.setCountdown(
                yearBean.target_year.toString(),
                yearBean.countdown.toString()
            )
        } catch (e: Exception) {
        }
        // Only the first year of a non-empty list is broadcast; an empty list skips the event.
        if (CollectionUtils.isEmpty(yearBean.years)) return
        val years = yearBean.years
        rxManager?.run {
            postEvent(AppConstant.eventHomePageYearChanged, years[0])
        }
    }

    /**
     * Falls back in this order: pendingTabIndex if it is a valid non-Fxwl index, then the first
     * Recommend tab, then the first non-Fxwl tab, then 0. Example: tabs [Fxwl, Tour] with
     * pendingTabIndex 0 skip steps one and two, and the loop returns 1. A list of only Fxwl, or an
     * empty list, gives 0.
     */
    private fun resolveTargetTabIndex(): Int {
        val prevSelectFxwlPageIndex = pendingTabIndex.takeIf { isValidNonLoginTab(it) }
            ?: tabs().indexOfFirst { it is HomeNavTab.Recommend }.takeIf { isValidNonLoginTab(it) }
            ?: run {
                for (index in tabs().indices) {
                    if (tabAt(index) is HomeNavTab.Fxwl) continue
                    return index
                }
                0
            }
        return prevSelectFxwlPageIndex
    }

    /**
     * An out-of-range position gives null, and callers then leave the scene unchanged.
     */
    private fun headerSceneAt(position: Int): HomeManagerViewModel.HeaderScene? = when (tabAt(position)) {
        is HomeNavTab.Recommend, is HomeNavTab.Fywj -> HomeManagerViewModel.HeaderScene.HOME_DYNAMIC
        is HomeNavTab.Fxwl -> HomeManagerViewModel.HeaderScene.FXWL_DYNAMIC
        is HomeNavTab.Tour -> HomeManagerViewModel.HeaderScene.TOUR_STATIC
        is HomeNavTab.Fyyx -> HomeManagerViewModel.HeaderScene.FYYX_STATIC
        null -> null
    }

    private fun updateHeaderScene(position: Int) {
        headerSceneAt(position)?.let { viewModel.setScene(it) }
    }

    /**
     * Sets the scene and then asks the view model to render it. Dynamic scenes get a scroll render
     * with a NaN offset; static scenes get a static render.
     */
    private fun dispatchScrollIntent(position: Int) {
        updateHeaderScene(position)
        val scene = headerSceneAt(position) ?: return
        when (scene) {
            HomeManagerViewModel.HeaderScene.HOME_DYNAMIC,
            HomeManagerViewModel.HeaderScene.FXWL_DYNAMIC ->
                viewModel.dispatch(
                    HomeManagerViewModel.UserIntent.RenderByScroll(scene, Float.NaN)
                )
            HomeManagerViewModel.HeaderScene.TOUR_STATIC,
            HomeManagerViewModel.HeaderScene.FYYX_STATIC ->
                viewModel.dispatch(
                    HomeManagerViewModel.UserIntent.RenderStatic(scene)
                )
            else -> Unit
        }
    }

    /**
     * The flag is raised before anything is posted, so the idle event from the coming move is
     * ignored. The pager moves in one post and the tab strip in a later one. Each post first
     * checks that the fragment still has a view and clears the flag when it does not.
     */
    private fun scheduleTabSync(position: Int) {
        pendingScroll = true
        updateHeaderScene(position)
        binding.vpHomeManager.post {
            if (!isAdded || view == null) {
                pendingScroll = false
                return@post
            }
            binding.vpHomeManager.setCurrentItem(position, false)
            binding.homeManagerTab.post {
                if (!isAdded || view == null) {
                    pendingScroll = false
                    return@post
                }
                binding.homeManagerTab.apply {
                    // The indicator is moved to the new tab and the tab is selected, then the
                    // header is rendered for the new page.
                    setScrollPosition(position, 0f, true, true)
                    getTabAt(position)?.let { selectTab(it, true) }
                }
                dispatchScrollIntent(position)
            }
        }
    }

    private fun loadProvinces() {
        // Cleared before each fetch so a second fetch does not add the same provinces twice.
        provinces.clear()
        MyUtils.loadProvinceListWithCode(
            context,
            object : OnGetProvinceListCallBackNew {
                override fun onProvinceListReceived(list: List<ProvinceBean.Province?>?) {
                    // A null or empty result shows a toast and leaves the list empty, so the next
                    // tap fetches again.
                    if (list.isNullOrEmpty()) {
                        showToast("获取省份数据失败")
                        return
                    }
                    // Null entries are dropped, then the picker is retried, and it now has a list
                    // to show.
                    provinces.addAll(list.filterNotNull())
                    showProvincePicker()
                }
            }
        )
    }

    private fun showLocationDialog(targetAdcode: String? = null) {
        // The dialog gets the current list on every call, not only when it is first created.
        locationDialog.setProvinces(provinces)
        if (!targetAdcode.isNullOrEmpty()) {
            locationDialog.selectProvinceByAdCode(targetAdcode)
        }
        // Showing it again while it is open only updates the list and the preselection.
        if (!locationDialog.isShowing) {
            binding.homeHeader.location.rotation = 180f
            locationDialog.show()
        }
    }

    /**
     * Every subscription goes through rxManager, so none is made when it is null.
     */
    private fun registerRxEvents() {
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            viewModel.requestYearIfIdle()
            qwCustomerViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageVisibleForQw())
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLogout) {
            sharedViewModel?.clearNCEEInfo()
            viewModel.requestYearIfIdle()
            // After logout the pager leaves Fxwl, but only if no user is logged in at that point.
            if (!MyUtils.isLoggedIn()) {
                switchFxwlToRecommend()
            }
            qwCustomerViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageVisibleForQw())
        }
        // checkLoggedIn posts this event itself. The switch may call setCurrentItem while the idle
        // handler is still running, which is why that handler sets its scrolling flag.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin) {
            switchFxwlToRecommend()
            sharedViewModel?.clearNCEEInfo()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventUserInfoOrExamInfoChanged) {
            viewModel.requestYearIfIdle()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventSwitchToHome) {
            val recommendIndex = tabs().indexOfFirst { it is HomeNavTab.Recommend }
            if (recommendIndex >= 0) {
                selectTabAt(recommendIndex)
            }
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventSwitchToTour) {
            val tourIndex = tabs().indexOfFirst { it is HomeNavTab.Tour }
            if (tourIndex >= 0) {
                selectTabAt(tourIndex)
            }
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventSwitchHomeTab) { homeTabKey ->
            val tabIndex = tabs().indexOfFirst { it.type == homeTabKey }
            if (tabIndex != -1) {
                selectTabAt(tabIndex)
            }
        }
    }

    private fun switchFxwlToRecommend() {
        val fxwlIndex = tabs().indexOfFirst { it is HomeNavTab.Fxwl }.takeIf { it >= 0 }
        val recommendIndex = tabs().indexOfFirst { it is HomeNavTab.Recommend }.takeIf { it >= 0 }
        // Acts only when both tabs exist and the pager is showing Fxwl; the jump to Recommend is
        // not animated.
        if (fxwlIndex != null &&
            recommendIndex != null &&
            binding.vpHomeManager.currentItem == fxwlIndex
        ) {
            binding.vpHomeManager.setCurrentItem(recommendIndex, false)
        }
    }

    private fun applyHeaderState(state: HomeManagerViewModel.HeaderState) {
        // The status bar is touched only while the fragment is visible and attached, and only when
        // the font actually changes.
        if (isVisible && activity != null && lastDarkFont != state.statusBarDarkFont) {
            ImmersionBar.with(requireActivity())
                .statusBarDarkFont(state.statusBarDarkFont)
                .init()
            lastDarkFont = state.statusBarDarkFont
        }
        AppCache.getInstance().setLoginFlag(state.statusBarDarkFont)
        binding.llHomeManagerHead.setBackgroundResource(state.bgColorRes)
        binding.homeHeader.apply {
            (linSearch.background as? GradientDrawable)?.setColor(getColor(state.hintBgColorTint))
            search.setTextColor(getColor(state.iconSearchTint))
            location.setTextColor(getColor(state.provinceArrowTintRes))
            searchHint.setTextColor(getColor(state.hintWordTextColor))
            locationText.setTextColor(getColor(state.provinceTextColor))
            qwCustomer.imageTintList = ColorStateList.valueOf(getColor(state.serviceImageColor))
            countDownView.apply {
                setRemainDayTextColor(getColor(state.leftDayColor))
                setDayTextColor(getColor(state.leftDayColor))
                setYearTextColor(getColor(state.leftTextColor))
            }
            // Recolours the hotword items already inflated, which renderHotwords could not colour
            // without a state.
            viewFlipper.children.forEach { child ->
                (child as? TextView)?.setTextColor(getColor(state.hintWordTextColor))
            }
        }
        applyTabColorsFromState()
    }

    private fun applyTabColorsFromState() {
        // Returns when there is no header state yet, so tab colours only change once one exists.
        val state = viewModel.headerStateLive.value ?: return
        val indicatorColor = state.tabIndicatorTint
        // The tab strip's tag holds the last indicator colour, so the drawable is changed only
        // when that colour differs.
        if (binding.homeManagerTab.tag != indicatorColor) {
            binding.homeManagerTab.tag = indicatorColor
            (binding.homeManagerTab.tabSelectedIndicator as? LayerDrawable)?.let { drawable ->
                (drawable.getDrawable(0) as? GradientDrawable)?.let {
                    // Mutated before recolouring so the change does not spread to other drawables
                    // that share its constant state.
                    it.mutate()
                    it.setColor(getColor(state.tabIndicatorTint))
                }
                binding.homeManagerTab.setSelectedTabIndicator(drawable)
            }
        }
        // Selection is taken from the pager's current item rather than from the strip, so both
        // stay in agreement after a recolour.
        binding.homeManagerTab.forEachTabIndexed { index ->
            updateTabSelection(this, index == binding.vpHomeManager.currentItem)
        }
    }

    private fun updateTabSelection(tab: TabLayout.Tab, selected: Boolean) {
        (tab.customView as? TextView)?.let { view ->
            updateTabText(view, selected)
        }
    }

    private fun updateTabText(view: TextView, selected: Boolean) {
        val state = viewModel.headerStateLive.value ?: return
        // Selected tabs use 18 and bold with a dp_11 bottom padding. Unselected tabs use 16 and
        // normal with dp_1_5 on top and dp_12 at the bottom.
        if (selected) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimensionPixel(R.dimen.dp_18).toFloat())
            view.setTextColor(getColor(state.selectedTabTextColor))
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            view.setPadding(dimenPx(R.dimen.dp_9), 0, dimenPx(R.dimen.dp_9), dimenPx(R.dimen.dp_11))
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimensionPixel(R.dimen.dp_16).toFloat())
            view.setTextColor(getColor(state.unselectedTabTextColor))
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            view.setPadding(dimenPx(R.dimen.dp_9), dimenPx(R.dimen.dp_1_5), dimenPx(R.dimen.dp_9), dimenPx(R.dimen.dp_12))
        }
    }

    private fun selectTabAt(index: Int) {
        // Any programmatic selection ends the deferred-first-selection state.
        firstSelection = false
        val tab = binding.homeManagerTab.getTabAt(index)
        // Programmatic, so it is not logged to analytics. A missing tab gives a null view, so only
        // the login check runs.
        performTabClick(tab?.customView, index, userAction = false)
    }

    private inline fun <reified T : HomeNavTab> findFirstTabIndex(): Int? =
        tabs().indexOfFirst { it is T }.takeIf { it >= 0 }

    private fun performTabClick(
        tabView: View?,
        index: Int,
        userAction: Boolean = false
    ) {
        // Fxwl is gated here for user taps and programmatic selections alike.
        if (tabAt(index) is HomeNavTab.Fxwl && !checkLoggedIn()) return
        if (userAction) {
            // Only user taps are logged, with a position label such as "sideSlip_2" for index 2.
            tabAt(index)?.let { tab ->
                AppAnalytics.trackNavEntryClick(
                    tab.displayName,
                    "sideSlip_$index",
                    "HomePage"
                )
            }
        }
        (tabView?.parent as? TabLayout.TabView)?.performClick()
    }

    /**
     * Reads the adapter's list once it exists, before that the view model's list, and an empty
     * list if neither is set.
     */
    private fun tabs(): List<HomeNavTab> {
        return (binding.vpHomeManager.adapter as? HomeFragmentAdapter)?.getTabs()
            ?: viewModel.recommendTabsLive.value.orEmpty()
    }

    private fun tabAt(position: Int): HomeNavTab? = tabs().getOrNull(position)

    private inline fun <reified T : HomeNavTab> isTabAt(position: Int): Boolean = tabAt(position) is T

    private fun isPageVisibleForQw(): Boolean {
        // The page counts as visible only when it is added, shown, not hidden and its view
        // lifecycle is resumed.
        if (!isAdded || !isVisible || isHidden) return false
        val state = (viewLifecycleOwnerLiveData.value as? LifecycleOwner)
            ?.lifecycle
            ?.currentState
            ?: return false
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) return false
        // The host must be a MainManagerActivity on tab 0; any other host gives null, which is not
        // 0.
        return (activity as? MainManagerActivity)?.currentTabIndex == 0
    }

    private fun isValidNonLoginTab(index: Int): Boolean =
        index >= 0 && index < tabs().size && !isTabAt<HomeNavTab.Fxwl>(index)

    private fun updatePendingTabIndex() {
        val currentIndex = binding.vpHomeManager.currentItem
        // When the pager starts on Fxwl, the fallback target is worked out now, so it never points
        // at Fxwl.
        pendingTabIndex = if (tabAt(currentIndex) is HomeNavTab.Fxwl) {
            resolveTargetTabIndex()
        } else {
            currentIndex
        }
    }

    /**
     * Trace while logged out: the first call posts the relogin event and sets Login, the second
     * resets the state to Unset without posting, and the third posts again. When logged in, it
     * stops any loading and clears the waiting state.
     */
    private fun checkLoggedIn(): Boolean {
        if (MyUtils.isLoggedIn()) {
            stopLoading()
            waitingJumpState = WaitingJumpFXWLState.Unset
            return true
        }
        // A repeated request while already waiting for login clears the pending state instead.
        runWaitingJump(WaitingJumpFXWLState.Login) {
            RxBus.getInstance().postEventWithName(AppConstant.eventRelogin, false)
        }
        return false
    }

    /**
     * The action runs before the state is stored, so it runs with the old state still in place.
     */
    private fun runWaitingJump(state: WaitingJumpFXWLState, action: () -> Unit) {
        if (waitingJumpState == state) {
            waitingJumpState = WaitingJumpFXWLState.Unset
            return
        }
        action()
        waitingJumpState = state
    }

    fun selectNavTab(targetTab: HomeNavTab) {
        // Matched by equality on HomeNavTab, not by type, so only an equal tab is selected.
        tabs().indexOf(targetTab).takeIf { it != -1 }?.let {
            selectTabAt(it)
        }
    }

    private inline fun <reified T : HomeNavTab> selectFirstTab() {
        tabs().indexOfFirst { it is T }.takeIf { it >= 0 }?.let { selectTabAt(it) }
    }

    /**
     * A target that differs from the pager arms firstSelection so the next onResume applies it. A
     * reshow while not resumed defers the selection to that onResume.
     */
    override fun setSubNaviSelected(position: Int, isReshow: Boolean) {
        selectedTabIndex = position
        if (binding.vpHomeManager.currentItem != selectedTabIndex) {
            firstSelection = true
        }
        // A non-reshow call selects at once, even when the fragment is not resumed.
        if (!isReshow || isResumed) {
            selectTabAt(position)
        }
    }

    interface HomeHeadController {
        fun onHeadAction()
    }
}
