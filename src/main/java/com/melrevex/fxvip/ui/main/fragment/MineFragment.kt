/*
 * Drives the profile tab of the main activity. It draws the header (avatar, name, badge and
 * student summary), the coupon label, the message and feedback red dots, a banner and the shortcut
 * entries, and sends each tap to its screen. Profile and exam data come from the activity-scoped
 * shared view model, and the page's own items come from MineViewModel. Login state is the central
 * switch: setLoginState clears cached profile, badge and exam data on logout, and renderProfile
 * redraws the header from isLogin, mineInfo and nceeInfo. Bus events set a pending flag, which the
 * next onResume turns into a full refetch.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.bean.MineInfoBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.ShowReadPointBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.databinding.FragmentMineLayoutBinding
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.badge.BadgeFlowPolicy
import com.melrevex.fxvip.ui.badge.BadgePresentationUiModel
import com.melrevex.fxvip.ui.badge.BadgeShareDialog
import com.melrevex.fxvip.ui.badge.MineInfoRequestOrigin
import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.adapter.MineAdvertisementAdapter
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerSharedViewModel
import com.melrevex.fxvip.ui.main.viewmodel.MineViewModel
import com.melrevex.fxvip.ui.mine.activity.CodeSailActivity
import com.melrevex.fxvip.ui.mine.activity.EditStudentInfoActivity
import com.melrevex.fxvip.ui.mine.activity.ExamInfoActivity
import com.melrevex.fxvip.ui.mine.activity.FeedBackAllNormalQuestionActivity
import com.melrevex.fxvip.ui.mine.activity.FeedbackActivity
import com.melrevex.fxvip.ui.mine.activity.MyCollectActivity
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity
import com.melrevex.fxvip.ui.mine.activity.SettingActivity
import com.melrevex.fxvip.ui.mine.activity.SystemNotificationActivity
import com.melrevex.fxvip.ui.mine.notification.MyMessageNotificationEntryGate
import com.melrevex.fxvip.ui.mine.notification.MyMessageNotificationPolicy
import com.melrevex.fxvip.ui.mine.presentation.MineStudentInfoFormatter
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionContext
import com.melrevex.fxvip.ui.wechat.action.bindQwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.handleEffect
import com.melrevex.fxvip.ui.wechat.action.observeVisibility
import com.melrevex.fxvip.utils.DebugFloatingUtils
import com.melrevex.fxvip.utils.LoginUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.NotificationUtils
import com.melrevex.fxvip.utils.ToolbarScrollChangeUtil
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.WechatUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getSensorPageName
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.melrevex.fxvip.widget.dialog.CompleteInfoPopup
import com.melrevex.fxvip.widget.dialog.NotificationPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlin.math.ceil

/**
 * Shown as a tab of MainManagerActivity. isPageResumed treats tab index 2 as this page.
 */
class MineFragment : BaseVMFragment(R.layout.fragment_mine_layout) {

    /**
     * Page-local source for the motto text, feedback read-point, common-question tab, banners and
     * coupon expiry flag.
     */
    private val viewModel: MineViewModel by BaseVMFragmentViewModelDelegate(MineViewModel::class.java)
    /**
     * Controls whether the consultation entry and its divider are shown, and turns taps on that
     * entry into effects. The string is passed to the delegate as it stands.
     */
    private val qwViewModel by bindQwCustomerAcquisitionViewModel("android-mine")
    //由于个人信息页是在MainManager中，因此通过获取MainManager的ViewModel达到共享个人信息的目的
    private val sharedViewModel: MainManagerSharedViewModel? by BaseVMFragmentActivityViewModelDelegate(
        this,
        MainManagerSharedViewModel::class.java
    )
    private val binding: FragmentMineLayoutBinding by FragmentViewBindingDelegate(FragmentMineLayoutBinding::class.java)
    /**
     * Last profile accepted by applyMineInfo. Null means logged out or not loaded yet, and
     * renderProfile then draws the default avatar with no dots.
     */
    private var mineInfo: MineInfoBean? = null
    /**
     * Account id recorded when mineInfo was applied. It is compared with the current uuid so a
     * badge is never resolved or opened for a different account.
     */
    private var lastUserId: String? = null
    private var badgeModel: BadgePresentationUiModel? = null
    /**
     * Dialog opened by onBadgeClick. It is cleared by dismissShareDialog, or by the dialog's own
     * onFinished while the field still points at it.
     */
    private var badgeShareDialog: BadgeShareDialog? = null
    private var nceeInfo: UserNCEEInfoBean? = null
    /**
     * Set once the exam info has been loaded. The badge, name and summary stay hidden until this
     * and mineInfo are both present.
     */
    private var nceeInfoLoaded = false
    /**
     * Cached login state. It is written by setLoginState, by applyMineInfo and once in initView,
     * and it is read by renderProfile and the click handlers.
     */
    private var isLogin = false
    /**
     * Set by bus events and consumed by the next onResume, which then runs refreshData instead of
     * only refetching the profile.
     */
    private var shouldRefreshOnResume = false
    private var mCompleteInfoPopup: CompleteInfoPopup? = null
    private var notificationPopup: NotificationPopup? = null
    /**
     * Held from the moment a message-entry tap is accepted until the chosen action completes, so
     * rapid taps cannot open two pages or two guide popups.
     */
    private val messageEntryGate = MyMessageNotificationEntryGate()
    /**
     * Latest motto text. It is kept here so showLoggedOutState can restore it after renderProfile
     * has hidden it.
     */
    private var chickenSoup: String? = null

    /**
     * Sets up the view. The bus, click and observer wiring runs before isLogin is read, so later
     * data arrives into handlers that already exist.
     */
    override fun initView() {
        // Each visibility change sends the consultation context together with the current
        // resumed-and-selected state.
        viewLifecycleOwner.observeVisibility(qwViewModel) { visible ->
            qwViewModel.updateContext(
                QwCustomerAcquisitionContext.MineGoodsConsult,
                isPageResumed(),
                visible
            )
        }
        AppAnalytics.trackFirstPageView(
            mapOf(
                "belong_page" to
                        (requireActivity() as? MainManagerActivity).getSensorPageName()
            )
        )
        // The header starts transparent with its title hidden, and scrolling fades in the theme
        // color.
        binding.mineHeaderBar.let { headerBar ->
            headerBar.expandToStatusBar()
            headerBar.setLeftDrawable(0)
            headerBar.setRightVisibility(false)
            headerBar.setTitleTxt(getString(R.string.mine_message))
            headerBar.setTitleTextColor(getColor(R.color.white))
            headerBar.setTitleVisibility(false)
            headerBar.setToolbarBackgroundColor(getColor(R.color.transparent))
        }
        // The scroll distance at which the toolbar becomes fully opaque: the status bar height
        // plus 44dp.
        val toolbarHeightThreshold = BarUtils.getStatusBarHeight() + DisplayUtil.dimenToPx(R.dimen.dp_44)
        // With a 150px threshold, scrollY 75 gives progress 0.5, alpha (255*0.5).toInt() = 127 and
        // a hidden title. Any scrollY of 150 or more gives alpha 255 and shows the title.
        val renderToolbarTransparency: (Float) -> Unit = { scrollProgress ->
            val clampedProgress = scrollProgress.coerceIn(0f, 1f)
            binding.mineHeaderBar.background = ColorDrawable(getColor(R.color.color_theme)).apply {
                alpha = (255 * clampedProgress).toInt()
            }
            binding.mineHeaderBar.setTitleVisibility(clampedProgress >= 1f)
        }
        // The last lambda only renders fully transparent or fully opaque, by comparing scrollY
        // with the threshold.
        ToolbarScrollChangeUtil.bindScrollListener(
            binding.scrollView,
            toolbarHeightThreshold,
            renderToolbarTransparency,
        ) { renderToolbarTransparency(if (binding.scrollView.scrollY >= toolbarHeightThreshold) 1f else 0f) }
        // Posted to the view's queue, so the first alpha follows whatever scroll position the view
        // holds when the post runs.
        binding.scrollView.post { onToolbarScroll(renderToolbarTransparency, toolbarHeightThreshold) }
        // Only pull-to-refresh is used. onResume enables it only while logged in.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        initRxEvents()
        initClick()
        initObservers()
        // Set directly rather than through setLoginState, so a logged-out first build does not
        // call viewModel.logoutUser. renderProfile then draws the matching header.
        isLogin = MyUtils.isLoggedIn()
        renderProfile()
        // The profile is fetched only when logged in. The read-point and question tab below are
        // requested in either state.
        if (isLogin) refreshData()
        viewModel.requestShowReadPointTag()
        viewModel.requestQuestionTab()
        binding.mineBanner.let { banner ->
            banner.setAdapter(MineAdvertisementAdapter())
            banner.setIndicatorStyle(0)
            banner.setIndicatorSliderRadius(DisplayUtil.dimenToPx(R.dimen.dp_2_5))
            banner.setIndicatorMargin(0, 0, 0, DisplayUtil.dimenToPx(R.dimen.dp_15))
            banner.setIndicatorSliderColor(
                getColor(R.color.alpha_60_white),
                getColor(R.color.color_white)
            )
            // Banner items are cast to AdsBean, so the list given to refreshData must hold only
            // AdsBean values.
            banner.setOnPageClickListener { _, position ->
                onBannerClick(banner.data[position] as AdsBean)
            }
            banner.setLifecycleRegistry(lifecycle)
            banner.create()
        }
        // 初始化后校准一次按钮列宽
        adjustPriceColumnWidths()
    }

    /**
     * The consultation entry and its divider stay hidden until qwViewModel.visible emits true.
     */
    private fun initClick() {
        binding.let {
            it.mineGoodsConsult.isVisible = false
            it.dividerGoodsConsult.isVisible = false
            // Debounced, so a quick double tap on one entry runs the handler once.
            ClickUtils.applySingleDebouncing(
                arrayOf(
                    it.conHead,
                    it.llOrder,
                    it.llCart,
                    it.llCollection,
                    it.llCodeSail,
                    it.mineFeedback,
                    it.llNormalQuestion,
                    it.mineGoodsConsult,
                    it.mineOnlineService,
                    it.llCoupon,
                    it.mineMessage,
                )
            ) {
                handleMainItemClick(it)
            }

            ClickUtils.applySingleDebouncing(
                arrayOf(
                    it.mineMoreSettings,
                    it.mineAddress,
                    it.mineFywj,
                )
            ) {
                handleSettingItemClick(it)
            }
            // The second callback reports true only when the shared view model exists and accepts
            // the badge as a preview.
            it.ivBadge.bindBadgeClick(
                { onBadgeClick() },
                { badge -> sharedViewModel?.tryPublishEphemeralBadgePreview(badge) == true },
            )
        }
    }

    /**
     * The consultation entry is handled first because it works without login. It gets the live
     * login state instead of the cached isLogin.
     */
    private fun handleMainItemClick(view: View) {
        binding.let {
            when (view) {
                it.mineGoodsConsult -> {
                    qwViewModel.onEntryClicked(MyUtils.isLoggedIn())
                    trackClick("其他功能", "升学咨询")
                    return
                }

                else -> {}
            }
            // Every other item needs login. When logged out, an eventRelogin false event is posted
            // and the target page is not opened.
            if (!isLogin) {
                rxManager?.postEvent(AppConstant.eventRelogin, false)
                return
            }
            when (view) {
                it.llOrder -> {
                    MyOrderActivity.start(requireActivity(), 0)
                    trackClick("按钮栏", "我的订单")
                }

                it.llCart -> {
                    ShoppingCartActivity.start(requireContext())
                    trackClick("按钮栏", "购物车")
                }

                it.llCodeSail -> {
                    CodeSailActivity.launch(requireActivity())
                    trackClick("按钮栏", "课程码开课")
                }

                it.conHead -> {
                    startActivity(Intent(requireContext(), EditStudentInfoActivity::class.java))
                    trackClick("我的资料", "编辑资料")
                }

                it.llCollection -> {
                    MyCollectActivity.start(activity)
                    trackClick("按钮栏", "我的收藏")
                }

                it.mineFeedback -> {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                    trackClick("其他功能", "用户反馈")
                }

                it.llNormalQuestion -> {
                    val intent = Intent()
                    intent.setClass(
                        requireContext(), FeedBackAllNormalQuestionActivity::class.java
                    )
                    // Passes the current question-tab LiveData value, which is null until
                    // requestQuestionTab has delivered one.
                    intent.putExtra("question", viewModel.getQuestionTab().value)
                    startActivity(intent)
                    trackClick("其他功能", "常见问题")
                }

                it.mineOnlineService -> {
                    // The service chat opens from LoginUtils.login's callback, while the click is
                    // tracked at once in either case.
                    LoginUtils.login(requireActivity()) {
                        WechatUtils.goWechatServiceChat(viewModel)
                    }
                    trackClick("其他功能", "客服咨询")
                }

                it.mineMessage -> {
                    handleMessageEntryClick()
                    trackClick("其他功能", "我的消息")
                }

                it.llCoupon -> MyCouponActivity.start(requireContext())
            }
        }
    }

    /**
     * These entries skip the isLogin check that the main items use. Only the address list checks
     * login, through LoginUtils.checkLogin.
     */
    private fun handleSettingItemClick(v: View) {
        binding.let {
            when (v) {
                it.mineMoreSettings -> {
                    SettingActivity.start(requireActivity())
                    trackClick("其他功能", "更多设置")
                }

                it.mineAddress -> {
                    if (LoginUtils.checkLogin(requireActivity())) {
                        // Opens a Flutter page by route, with its flag passed as the string
                        // "false".
                        FlutterNavigationUtils.openPage(
                            requireContext(),
                            "/address_list",
                            mapOf("selectMode" to "false")
                        )
                    }
                }

                it.mineFywj -> {
                    WebViewActivity.start(
                        requireContext(),
                        WebRouterUtils.getMyFengyuewanjuanUrl(), ""
                    )
                }
            }
        }
    }

    /**
     * None of these handlers fetch data directly. They set shouldRefreshOnResume, update the login
     * state or toggle the message dot, and the fetch happens on the next onResume.
     */
    private fun initRxEvents() {
        rxManager?.subscribeEvent<Any?>(AppConstant.eventUserInfoOrExamInfoChanged) { o ->
            onRefreshEvent(o)
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventPushMessage) { o ->
            showMessageRedDot(o)
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventUserInfoOrExamInfoChanged) {
            markRefreshPending()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin) { o ->
            onLoginStateChanged(o)
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.orderChangedSuccess) { o ->
            onOrderChanged(o)
        }

    }

    /**
     * The payload is ignored. Login is read again from MyUtils inside markRefreshPending.
     */
    private fun onLoginStateChanged(o: Any?) {
        markRefreshPending()
    }

    /**
     * The payload is ignored. Besides the pending flag, the consultation view model is told the
     * current login and resumed state.
     */
    private fun onRefreshEvent(o: Any?) {
        markRefreshPending()
        // Defers the refresh to the next resume, like the other events that set the pending flag.
        qwViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageResumed())
    }

    private fun showMessageRedDot(o: Any?) {
        // Any eventPushMessage event turns the dot on, whatever its payload.
        binding.mineMessage.setRedDotVisibility(true)
    }

    /**
     * Wires every data source to the header, dots, banner and coupon label. Each source updates
     * only its own part, except the profile and exam sources, which redraw the whole header
     * through renderProfile.
     */
    private fun initObservers() {
        viewModel.getChickenSoup().observe(this) { chickenSoupBean ->
            chickenSoupBean?.run {
                setChickenSoup(content)
            }
        }
        // A null profile wipes the cached profile and badge. A non-null one still passes the login
        // and account checks in applyMineInfo.
        sharedViewModel?.mineInfoData?.observe(viewLifecycleOwner) { mineInfoBean ->
            if (mineInfoBean == null) {
                resetMineState()
                return@observe
            }
            applyMineInfo(mineInfoBean)
        }
        // Separate event stream that only decides whether to show the complete-info popup.
        sharedViewModel?.mineInfoEventLive?.observe(viewLifecycleOwner) {
            it?.let { mineInfoBean ->
                showCompleteInfoPopup(mineInfoBean)
            }
        }
        // Ends the pull-to-refresh spinner through stopLoading, once the badge data has been
        // refreshed.
        sharedViewModel?.badgeRefreshEvent?.observe(viewLifecycleOwner) {
            stopLoading()
        }
        // Observed with the fragment as owner. The handler redraws the header through
        // renderProfile only while logged in.
        sharedViewModel?.userNceeData?.observe(this) {
            // userNceeData counts as loaded only with a value. userNceeEvent below counts as
            // loaded even when null, meaning the load finished with no info.
            applyNceeInfo(it, loaded = it != null)
        }
        sharedViewModel?.userNceeEvent?.observe(this) {
            applyNceeInfo(it, loaded = true)
        }
        qwViewModel.visible.observe(viewLifecycleOwner) {
            binding.mineGoodsConsult.isVisible = it
            binding.dividerGoodsConsult.isVisible = it
        }
        qwViewModel.effects.observe(viewLifecycleOwner) { effect ->
            effect.handleEffect(requireActivity()) { viewModel.showToast.postValue(it) }
        }
        viewModel.getShowReadPoint().observe(this) { showReadPoint ->
            updateReadPointDot(showReadPoint)
        }
        viewModel.getQuestionTab().observe(this) { answer ->
            binding.tvNormalQuestion.text = answer.title
        }
        // A null or empty list hides the banner entirely, and it becomes visible again as soon as
        // a non-empty list arrives.
        viewModel.getBanner().observe(this) { banners ->
            if (banners?.isNotEmpty() == true) {
                binding.mineBanner.visibility = View.VISIBLE
                binding.mineBanner.refreshData(banners)
            } else {
                binding.mineBanner.visibility = View.GONE
            }
        }
        // A null value counts as not expiring.
        viewModel.hasMineCouponExpire.observe(this) { couponExpire ->
            setCoupon(couponExpire == true)
        }

    }

    /**
     * setLoginState runs first, so a logout that happened elsewhere clears cached data before
     * anything is requested.
     */
    override fun onResume() {
        super.onResume()
        viewModel.enterPage()
        setLoginState(MyUtils.isLoggedIn())
        binding.smartRefreshLayout.setEnableRefresh(isLogin)
        // A pending refresh wins and is consumed here, running both requestMine and fetchMineInfo.
        // Otherwise a logged-in resume only refetches the shared profile.
        if (shouldRefreshOnResume) {
            refreshData()
            shouldRefreshOnResume = false
        } else if (isLogin) {
            sharedViewModel?.fetchMineInfo(MineInfoRequestOrigin.MINE_PAGE)
        }
        viewModel.resetScrollPosition()
        // Reapplied on every resume, since this page sets the status bar font itself.
        SystemUiUtils.getInstance().setStatusBarDarkFont(requireActivity(), false)
    }

    /**
     * Recomputes the toolbar fade from the current scroll offset. For example, scrollY 300 with
     * threshold 150 gives ratio 2.0, which the renderer clamps to 1.
     */
    private fun onToolbarScroll(
        renderToolbarTransparency: (Float) -> Unit,
        toolbarHeightThreshold: Int,
    ) {
        val scrollRatio = binding.scrollView.scrollY.toFloat() / toolbarHeightThreshold
        renderToolbarTransparency(scrollRatio)
    }

    /**
     * The refresh layout argument is unused. The spinner ends in stopLoading, which the
     * badgeRefreshEvent observer calls.
     */
    private fun onRefresh(it: RefreshLayout) {
        refreshData()
    }

    private fun onOrderChanged(o: Any?) {
        markRefreshPending()
        qwViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageResumed())
    }

    /**
     * Missing redirect arguments become an empty string before the redirect is built.
     */
    private fun onBannerClick(data: AdsBean) {
        requireActivity().let {
            MyUtils.dispatchRedirect(
                it, RedirectBean.generate(data.redirect_tp, data.redirect_args ?: "")
            )
        }
    }

    // True only while this page is shown, resumed and its tab is the selected one
    private fun isPageResumed(): Boolean {
        // isVisible is false when the fragment is not added, has no attached view or is hidden, so
        // these checks reject most off-screen states early.
        if (!isAdded || !isVisible || isHidden) return false
        val lifecycleOwner = viewLifecycleOwnerLiveData.value
        return lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true &&
                (activity as? MainManagerActivity)?.getCurrentTabIndex() == 2
    }

    /**
     * setLoginState both updates isLogin and clears data on logout, so the requests below run only
     * for a logged-in user.
     */
    private fun refreshData() {
        val hasUserInfo = MyUtils.isLoggedIn()
        setLoginState(hasUserInfo)
        if (isLogin) {
            viewModel.requestMine()
            sharedViewModel?.fetchMineInfo(MineInfoRequestOrigin.MINE_PAGE)
        }
    }

    /**
     * Restores the logged-out header: default avatar, motto, no badge or summary, a plain coupon
     * label and both dots off. The name gets a 10dp top margin here and 4dp when logged in.
     */
    private fun showLoggedOutState() {
        binding.mineMessage.setRedDotVisibility(false)
        binding.mineFeedback.setRedDotVisibility(false)
        binding.tvUserName.text = resources.getString(R.string.unlogin_user_name)
        badgeModel = null
        binding.ivBadge.isVisible = false
        binding.tvUserName.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = DisplayUtil.dimenToPx(R.dimen.dp_10)
            }
            isVisible = true
        }
        binding.icHead.loadWithDefaults(R.drawable.icon_mine_default_avatar)
        binding.tvStudentSummary.isVisible = false
        binding.tvChickenSoup.text = chickenSoup
        binding.tvChickenSoup.isVisible = true
        setCoupon(false)
        binding.tvLoginBtn.text = "去登录"
        binding.tvHasWaitPayTip.isVisible = false
    }

    /**
     * Logged out leads to a full clear through setLoginState(false). A missing or blank uuid leads
     * to resetMineState, which keeps isLogin but drops the profile.
     */
    private fun applyMineInfo(mineInfoBean: MineInfoBean) {
        if (!MyUtils.isLoggedIn()) return setLoginState(false)
        val currentUserId = getCurrentUserId() ?: return resetMineState()
        isLogin = true
        mineInfo = mineInfoBean
        lastUserId = currentUserId
        renderProfile()
    }

    /**
     * Redraws the whole header from isLogin, mineInfo, nceeInfo and lastUserId. It is called from
     * many paths, so it must not depend on which one triggered it.
     */
    private fun renderProfile() {
        if (!isLogin) {
            showLoggedOutState()
            return
        }
        val userInfo = mineInfo
        // Logged in but with no profile yet: the defaults stay until the shared profile arrives.
        if (userInfo == null) {
            binding.mineMessage.setRedDotVisibility(false)
            binding.icHead.loadWithDefaults(R.drawable.icon_mine_default_avatar)
            binding.tvHasWaitPayTip.isVisible = false
        } else {
            binding.mineMessage.setRedDotVisibility(userInfo.hasNoRead == true)
            binding.icHead.loadWithDefaults(
                userInfo.face,
                R.drawable.icon_mine_default_avatar,
            )
            binding.tvHasWaitPayTip.isVisible = userInfo.hasUnpaid == true
        }
        binding.tvUserName.text = MineStudentInfoFormatter.getNameOrDefault(userInfo?.studentName)
        binding.tvUserName.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = DisplayUtil.dimenToPx(R.dimen.dp_4)
        }
        binding.tvStudentSummary.text =
            MineStudentInfoFormatter.buildDisplayTitle(userInfo?.grade, nceeInfo?.province, nceeInfo?.year)
        // With a profile but exam info not loaded yet, canShowBadge is false. The name and summary
        // are then INVISIBLE, keeping their layout space, and the badge is hidden.
        val canShowBadge = userInfo != null && nceeInfoLoaded
        // Resolve a badge only for the signed-in account.
        val accountId = lastUserId?.takeIf { it == getCurrentUserId() }
        badgeModel = BadgePresentationUiModel.fromBadge(
            accountId, BadgeFlowPolicy.resolvePresentationGrade(userInfo)
        )
        // The badge is shown only when the model yields an image URL and canShowBadge holds.
        binding.ivBadge.isVisible = canShowBadge && badgeModel?.mineBadgeImageUrl != null
        if (binding.ivBadge.isVisible) {
            binding.ivBadge.loadWithDefaults(
                badgeModel?.mineBadgeImageUrl,
            )
        }
        binding.tvUserName.visibility = if (canShowBadge) View.VISIBLE else View.INVISIBLE
        binding.tvStudentSummary.visibility = if (canShowBadge) View.VISIBLE else View.INVISIBLE
        binding.tvChickenSoup.isVisible = false
        binding.tvLoginBtn.text = "编辑"
    }

    /**
     * Shows the complete-info popup at most once for each uuid-named preference store. The flag is
     * written right after the popup is shown, whatever the user picks.
     */
    private fun showCompleteInfoPopup(mineInfo: MineInfoBean) {
        if (!MyUtils.isLoggedIn()) return
        val hasComplete = SPUtils.getInstance(AppCache.getInstance().getUuid())
            .getBoolean("notified_user_to_complete_exam_info")
        if (mineInfo.schoolInfoPopupEnable == true && !hasComplete) {
            // The popup is created once with the first profile and reused afterwards, and it is
            // not shown again while already showing.
            if (mCompleteInfoPopup == null) {
                mCompleteInfoPopup = CompleteInfoPopup(activity, ::onCompleteInfoAction, mineInfo)
            }
            mCompleteInfoPopup!!.let {
                if (!it.isShowing) it.showPopupWindow()
            }
            SPUtils.getInstance(AppCache.getInstance().getUuid())
                .put("notified_user_to_complete_exam_info", true)
        }
    }

    /**
     * The feedback dot needs both login and a displayed read-point. Logging out also clears it in
     * showLoggedOutState.
     */
    private fun updateReadPointDot(showReadPoint: ShowReadPointBean?) {
        binding.mineFeedback.setRedDotVisibility(isLogin && showReadPoint?.isDisplay == true)
    }

    /**
     * Only the "action" result opens the exam info screen. Any other result just closes the popup.
     */
    private fun onCompleteInfoAction(v: String) {
        if (TextUtils.equals(v, "action")) {
            ExamInfoActivity.launch(context)
        }
    }

    // Asks for login, opens the messages or shows the notification guide first.
    private fun handleMessageEntryClick() {
        // The gate is taken only after the popup check. REQUIRE_LOGIN and OPEN_MESSAGES release it
        // at once, and SHOW_GUIDE passes it on to showMessageGuide.
        val activity = activity as? MainManagerActivity ?: return
        val popup = notificationPopup
        if (popup?.isShowing() == true || !messageEntryGate.tryAcquire()) return
        val systemNotificationEnabled = NotificationUtils.isNotificationEnabled(activity)
        // A missing stored value counts as the guide not having been shown.
        val hasShownGuide = KVDataPersistenceUtils.readValue(
            KVDataPersistenceUtils.persistance,
            "has_shown_my_message_notification_guide",
            Boolean::class.java
        ) ?: false
        when (MyMessageNotificationPolicy.INSTANCE.resolveAction(isLogin, systemNotificationEnabled, hasShownGuide)) {
            MyMessageNotificationPolicy.Action.REQUIRE_LOGIN -> {
                messageEntryGate.release()
                rxManager?.postEvent(AppConstant.eventRelogin, false)
            }
            MyMessageNotificationPolicy.Action.OPEN_MESSAGES -> {
                messageEntryGate.release()
                SystemNotificationActivity.start(activity)
            }
            MyMessageNotificationPolicy.Action.SHOW_GUIDE -> showMessageGuide(activity)
            else -> {}
        }
    }

    /**
     * Aborts and releases the gate if the fragment is detached, the activity is finishing or
     * destroyed, or the view is not resumed.
     */
    private fun showMessageGuide(activity: MainManagerActivity) {
        if (!isAdded || activity.isFinishing || activity.isDestroyed ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            messageEntryGate.release()
            return
        }
        // The callback clears the field and releases the gate first. It then checks the page state
        // again, since the result can arrive after the page has moved on.
        val popup = NotificationPopup(activity) { result ->
            notificationPopup = null
            messageEntryGate.release()
            if (!isAdded || requireActivity() !== activity || activity.isFinishing || activity.isDestroyed ||
                !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@NotificationPopup
            }
            when (result) {
                NotificationPopup.Result.CONTINUE_TO_MESSAGES -> SystemNotificationActivity.start(activity)
                NotificationPopup.Result.OPEN_NOTIFICATION_SETTINGS -> NotificationUtils.openNotificationSettings(activity)
                else -> {}
            }
        }
        notificationPopup = popup
        // The flag is written when the popup is shown, not when it is answered.
        KVDataPersistenceUtils.writeValue(
            KVDataPersistenceUtils.persistance,
            "has_shown_my_message_notification_guide",
            true
        )
        popup.showPopupWindow()
    }

    /**
     * When logged out, the exam data is dropped without redrawing. Otherwise the values are stored
     * and the header is redrawn.
     */
    private fun applyNceeInfo(info: UserNCEEInfoBean?, loaded: Boolean) {
        if (!MyUtils.isLoggedIn()) {
            nceeInfo = null
            nceeInfoLoaded = false
            return
        }
        nceeInfo = info
        nceeInfoLoaded = loaded
        renderProfile()
    }

    /**
     * Besides flagging the refresh, it applies the current login state at once, so a logout clears
     * the header immediately.
     */
    private fun markRefreshPending() {
        shouldRefreshOnResume = true
        setLoginState(MyUtils.isLoggedIn())
    }

    /**
     * Trims the uuid and treats blank as absent. For example, " abc " gives "abc", and "  " gives
     * null.
     */
    private fun getCurrentUserId(): String? {
        return AppCache.getInstance().getUuid()?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Drops the profile, account id and badge but keeps isLogin and the exam data. It redraws only
     * when a view exists, because binding needs one.
     */
    private fun resetMineState() {
        mineInfo = null
        lastUserId = null
        badgeModel = null
        dismissShareDialog()
        if (view != null) renderProfile()
    }

    /**
     * A model built for another account, or before the account changed, resets the state instead
     * of opening the share dialog.
     */
    private fun onBadgeClick() {
        val activity = activity as? MainManagerActivity ?: return
        val model = badgeModel ?: return
        if (getCurrentUserId() != model.userId || lastUserId != model.userId) {
            resetMineState()
            return
        }
        var dialog: BadgeShareDialog? = null
        // The dialog is captured by the lambdas. onDismiss clears the field only if it still
        // points at this dialog, so dismissing an older dialog cannot clear a newer one.
        // isOwnerValid checks the account and badge again when the dialog is about to display.
        dialog = BadgeShareDialog.show(
            activity = activity,
            model = model,
            ownerKey = "mine:${model.cacheKey}",
            isOwnerValid = {
                getCurrentUserId() == model.userId &&
                        lastUserId == model.userId &&
                        badgeModel?.cacheKey == model.cacheKey
            },
            onFinished = {
                if (badgeShareDialog === dialog) badgeShareDialog = null
            },
        )
        // show can return null. The field is then null and no click is tracked.
        badgeShareDialog = dialog
        if (dialog != null) trackClick("我的资料", "勋章海报")
    }

    /**
     * The field is cleared before dismiss, so the dialog's onFinished identity check finds nothing
     * to clear. runCatching absorbs any exception thrown by dismiss.
     */
    private fun dismissShareDialog() {
        val d = badgeShareDialog ?: return
        badgeShareDialog = null
        runCatching { d.dismiss() }
    }

    /**
     * Returns true so the long press counts as handled.
     */
    private fun onDebugLongClick(v: View): Boolean {
        DebugFloatingUtils.showFloating(requireContext())
        return true
    }

    /**
     * Logging out clears the profile, account id, badge, share dialog and exam data, and logs out
     * the view model. Logging in keeps the cached data. Both cases redraw.
     */
    private fun setLoginState(login: Boolean) {
        if (!login) {
            viewModel.logoutUser()
            mineInfo = null
            lastUserId = null
            badgeModel = null
            dismissShareDialog()
            nceeInfo = null
            nceeInfoLoaded = false
        }
        isLogin = login
        renderProfile()
    }

    /**
     * When the coupon is expiring, the label becomes two lines with a smaller red second line. The
     * column widths are recomputed because the widest line may change.
     */
    private fun setCoupon(showExpire: Boolean) {
        binding.mineCoupon.text = buildSpannedString {
            append("优惠券")
            if (showExpire) {
                appendLine()
                color(getColor(R.color.color_price_red)) { withAbsoluteSizeDp(10f) { append("即将过期") } }
            }
        }
        adjustPriceColumnWidths()
    }

    /**
     * Each column width is max(30dp, widest text line), rounded up, plus 16dp on each side. At 3x
     * density, a 120.2px line gives 121 + 96 = 217px, and a shorter line gives 90 + 96 = 186px.
     */
    private fun adjustPriceColumnWidths() {
        val minPriceWidth = DisplayUtil.dimenToPx(R.dimen.dp_30).toFloat()
        val horizontalPadding = DisplayUtil.dimenToPx(R.dimen.dp_16) * 2
        listOf(
            binding.llOrder to binding.tvOrder,
            binding.llCart to binding.tvCart,
            binding.llCodeSail to binding.tvCodeSail,
            binding.llCoupon to binding.mineCoupon,
            binding.llCollection to binding.tvCollection,
        ).forEach { (container, priceView) ->
            val lp = container.layoutParams
            val desired = maxOf(minPriceWidth, measureTextWidth(priceView))
            lp.width = ceil(desired).toInt() + horizontalPadding
            container.layoutParams = lp
        }
    }

    // Width of the widest line of the text
    private fun measureTextWidth(tv: TextView): Float {
        // Splits on '\n' and measures each line with the view's paint.
        val text = tv.text ?: return 0f
        val paint = tv.paint
        var maxWidth = 0f
        var start = 0
        // The loop runs one past the end so the last line is measured. Empty lines, such as the
        // middle of "ab\n\ncd", are skipped.
        for (i in 0..text.length) {
            if (i == text.length || text[i] == '\n') {
                if (i > start) {
                    val line = text.subSequence(start, i)
                    maxWidth = maxOf(maxWidth, Layout.getDesiredWidth(line, paint))
                }
                start = i + 1
            }
        }
        return maxWidth
    }

    /**
     * Stores the text for later logged-out redraws as well as showing it now.
     */
    private fun setChickenSoup(s: String) {
        chickenSoup = s
        binding.tvChickenSoup.text = s
    }

    /**
     * Every click event carries the page name from the hosting activity, plus the module and
     * button labels.
     */
    private fun trackClick(moduleName: String, buttonName: String) {
        AppAnalytics.trackButtonClick(
            mapOf(
                "belong_page" to
                        (requireActivity() as? MainManagerActivity).getSensorPageName(),
                "module_name" to moduleName,
                "btn_name" to buttonName
            )
        )
    }

    /**
     * leavePage runs before super, pairing with enterPage in onResume.
     */
    override fun onPause() {
        viewModel.leavePage()
        super.onPause()
    }

    /**
     * Closes any open badge share dialog before the view is torn down.
     */
    override fun onDestroyView() {
        dismissShareDialog()
        super.onDestroyView()
    }

    /**
     * Also ends the pull-to-refresh animation along with the base loading state.
     */
    override fun stopLoading() {
        super.stopLoading()
        binding.smartRefreshLayout.finishRefresh()
    }

}
