/*
 * Hosts the main screen: a three-page pager (home, study, mine) driven by a bottom navigation bar,
 * plus the launch-time chores that run on top of it. Launch intents and bus events are turned into
 * tab and sub-page jumps. One-time redirect steps run from a queue that waits until onCreate has
 * finished and while a guide is showing. Commands from HomePopupCoordinator (update check, popup
 * ad, badge preparation, achievement and share) are rendered here, and each one's outcome is
 * reported back with the slot and host attempt it came with. The activity also keeps the cached
 * splash-ad list, downloads server tab icons and uploads stored offline progress when the network
 * returns.
 */
package com.melrevex.fxvip.ui.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.easefun.polyv.livecommon.module.data.OnPolyvDestoryActivityEvent
import com.melrevex.common.base.BaseMaxLifeFragmentAdapter
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.commonwidget.NoScrollViewPager
import com.melrevex.common.ext.toDimenPx
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppApplication
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.app.OnlyForEventBusRegisterEvent
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BottomItemBean
import com.melrevex.fxvip.bean.NoticeBean
import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.SplashAdvertisingBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActMainBinding
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.player.audio.miniplayer.AudioMiniPlayerInstaller
import com.melrevex.fxvip.push.PushLoginSyncService
import com.melrevex.fxvip.push.PushManager
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity
import com.melrevex.fxvip.ui.badge.BadgeAchievementDialog
import com.melrevex.fxvip.ui.badge.BadgeAchievementPreparationState
import com.melrevex.fxvip.ui.badge.BadgeAchievementResourceViewModel
import com.melrevex.fxvip.ui.badge.BadgePresentationModel
import com.melrevex.fxvip.ui.badge.BadgePresentationUiModel
import com.melrevex.fxvip.ui.badge.BadgeShareDialog
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.main.dialog.HomePopuoAdDialog
import com.melrevex.fxvip.ui.main.fragment.HomeManagerFragment
import com.melrevex.fxvip.ui.main.fragment.MainFragmentSubNaviInterface
import com.melrevex.fxvip.ui.main.fragment.MineFragment
import com.melrevex.fxvip.ui.main.fragment.VipFragment
import com.melrevex.fxvip.ui.main.popup.HomePopupBadgePhase
import com.melrevex.fxvip.ui.main.popup.HomePopupCommand
import com.melrevex.fxvip.ui.main.popup.HomePopupCoordinator
import com.melrevex.fxvip.ui.main.popup.HomePopupCoordinatorState
import com.melrevex.fxvip.ui.main.popup.HomePopupTerminal
import com.melrevex.fxvip.ui.main.viewmodel.HomeManagerViewModel
import com.melrevex.fxvip.ui.main.viewmodel.HomePopupAdHistory
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerSharedViewModel
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerViewModel
import com.melrevex.fxvip.ui.wechat.action.loadOnMainForeground
import com.melrevex.fxvip.ui.wechat.action.loadOnColdStart
import com.melrevex.fxvip.utils.BadgeHelper
import com.melrevex.fxvip.utils.FileUtil
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.NetWatchUtil
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.UMUtils
import com.melrevex.fxvip.utils.UpdateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.AndroidSDKExtKt
import com.melrevex.fxvip.utils.extensions.getDrawable
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog
import com.melrevex.fxvip.widget.dialog.GuidePopup
import com.melrevex.fxvip.widget.dialog.MenuTipPopup
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom navigation and pager drive each other: choosing a menu item moves the pager, and the
 * pager's page selection runs onTabSelected, so a tab change made either way goes through the same
 * path.
 */
class MainManagerActivity : BaseAppVMActivity(), ViewPager.OnPageChangeListener,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Codes held in redirectQueue and dispatched by consumeRedirectQueue; a code with no branch
     * there is treated as not consumed and the next entry runs.
     */
    private object RedirectLogicType {
        const val PENDING_PLACEHOLDER = 1
        const val SPLASH_REDIRECT = 2
        const val NOTICE_REDIRECT = 3
        const val FIRST_LOGIN = 4
        const val NO_HANDLER = 5
        const val SCHEME_REDIRECT = 6
        const val GUIDE_SERVICE = 7
    }

    /**
     * All views are reached through this binding; the pager, bottom navigation and mini-player
     * container come from ActMainBinding.
     */
    private val binding by activityViewBinding(ActMainBinding::inflate)
    // Declared for MainManagerActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mViewpager: NoScrollViewPager? = null
    @JvmField var mNavigation: BottomNavigationView? = null

    // 最近一次选中的非"上课"页签
    @JvmField
    var currentTabIndex = 0
    /**
     * Holds the "uri" extra from the latest launch or new intent. It is parsed from an empty
     * string when the extra is missing, and handleSchemeRedirect sets it to null once it acts on
     * it, so a scheme link is opened at most once.
     */
    private var pendingUri: Uri? = null
    /**
     * Taken from the "position" extra; a value of 1 makes the scheme fallback switch the pager to
     * the study page when no link is pending.
     */
    private var initialPosition: Int = 0
    /**
     * Watches connectivity and calls the two weak-reference listeners below; it is stopped in
     * onDestroy.
     */
    private var netWatchdog: NetWatchdog? = null
    /**
     * Splash ads stored in preferences from an earlier run; handleAdvertisingList copies their
     * show times onto the fresh server list by uuid.
     */
    private var splashAdList: List<SplashAdvertisingBean>? = null

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the app.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Set by requestLaunchReport and cleared by reportUserAnalytics once the user info event
     * arrives.
     */
    private var pendingLaunchReport = false
    /**
     * Set by requestLoginReport after a login event and cleared, like the launch flag, when user
     * info arrives.
     */
    private var pendingLoginReport = false

    /**
     * True from the start of an update check until its first terminal result is accepted; it makes
     * that result restart redirectLogic only once per check.
     */
    private var updateInProgress = false
    /**
     * (hostAttemptId, slotId, phase) of the last popup command acted on; a state emission with the
     * same key is skipped. It is reset when no command is active and on pause, so the same command
     * runs again after resume.
     */
    private var lastPopupKey: Triple<Long?, Long?, HomePopupBadgePhase?>? = null
    /**
     * Popup ad dialog currently shown; cleared by its own dismiss callback or by a failure only
     * while it still points at that same dialog.
     */
    private var homeAdDialog: HomePopuoAdDialog? = null

    /**
     * Tab items last received from the server; updateBottomItemIcon waits for two icon results per
     * entry before refreshing the menu.
     */
    private val bottomItems = ArrayList<BottomItemBean>()
    private val viewModel by BaseVMActivityViewModelDelegate(MainManagerViewModel::class.java)
    private val sharedViewModel by BaseVMActivityViewModelDelegate(MainManagerSharedViewModel::class.java)
    private val popupCoordinator by BaseVMActivityViewModelDelegate(HomePopupCoordinator::class.java)
    private val badgeResourceViewModel by BaseVMActivityViewModelDelegate(BadgeAchievementResourceViewModel::class.java)
    /**
     * Adds and removes the red-dot badge on the study tab according to the notification count.
     */
    private val badgeHelper = BadgeHelper()
    /**
     * Random id for this activity instance, passed to setHostActive and onHostDetached so the
     * coordinator can tell one host instance from another.
     */
    private val instanceId = UUID.randomUUID().toString()
    /**
     * Achievement dialog now on screen; set to null before it is dismissed or when its own
     * callbacks run.
     */
    private var achievementDialog: BadgeAchievementDialog? = null
    /**
     * Share dialog now on screen; cleared by its onFinished callback or by dismissPopups.
     */
    private var shareDialog: BadgeShareDialog? = null

    // 待执行的跳转逻辑队列
    private val redirectQueue = arrayListOf(
        RedirectLogicType.PENDING_PLACEHOLDER,
        RedirectLogicType.SPLASH_REDIRECT,
        RedirectLogicType.NOTICE_REDIRECT,
        RedirectLogicType.FIRST_LOGIN
    )

    // 新手引导是否正在显示
    private var isGuideShowing = false
    /**
     * False until the last step of onCreate; until then redirectLogic and consumeRedirectQueue
     * only set pendingRedirect.
     */
    private var ready = false
    /**
     * Marks a redirect call that was put off; it is replayed at the end of onCreate or when the
     * service guide is dismissed, and lets redirectLogic continue to the scheme fallback even when
     * the queue is already empty.
     */
    private var pendingRedirect = false

    companion object {

        /**
         * Key under which GuidePopup tracks whether the service guide was shown; it is also passed
         * as the source when the guide's dismissal restarts redirects.
         */
        private const val SERVICE_GUIDE_KEY = "service_guide"
        private const val REDIRECT_LOG_TAG = "MemberInfoRedirect"
        private const val EXTRA_MAIN_INDEX = "extra_main_index"
        private const val EXTRA_SUB_INDEX = "extra_sub_index"
        private const val EXTRA_SUB_MODULE_NAME = "extra_sub_module_name"
        /**
         * Passed with the current time to requestUpdateCheck on every resume, as the 60-second
         * interval between checks.
         */
        private const val POPUP_INTERVAL_MS = 60_000L

        @JvmStatic
        fun newIntentWithSubModule(context: Context, moduleName: String?): Intent {
            return newIntentWithIndex(context, 0, -1).apply {
                putExtra(EXTRA_SUB_MODULE_NAME, moduleName)
            }
        }

        @JvmStatic
        fun newIntentWithIndex(context: Context, mainIndex: Int, subIndex: Int): Intent {
            return Intent(context, MainManagerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_MAIN_INDEX, mainIndex)
                putExtra(EXTRA_SUB_INDEX, subIndex)
            }
        }

        @JvmStatic
        fun startMainActivity(activity: Activity) {
            // Opens the home page with no sub-page jump.
            startMainActivityWithIndex(activity, 0, -1)
        }

        @JvmStatic
        fun startMainActivityWithIndex(activity: Activity, mainIndex: Int, subIndex: Int) {
            activity.startActivity(newIntentWithIndex(activity, mainIndex, subIndex))
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            activity.finish()
        }
    }

    /**
     * Holds the activity weakly so the watchdog does not keep it alive; once the activity is
     * collected, the callbacks do nothing.
     */
    private class MyNetChangeListener(activity: MainManagerActivity) : NetWatchdog.NetChangeListener {

        private val activityRef: WeakReference<MainManagerActivity> = WeakReference(activity)

        override fun onNetSwitchIn() {
            // Switching in is reported to the rest of the app as the 4G-to-Wi-Fi event.
            activityRef.get()?.onNetAvailableLocal()
        }

        override fun onNetDisconnected() {}

        override fun onNetSwitchOut() {
            // Switching out is reported as the Wi-Fi-to-4G event.
            activityRef.get()?.onNetLostLocal()
        }
    }

    /**
     * Connection callbacks, also through a weak reference; a connected callback with isConnected
     * false is ignored.
     */
    private class MyNetConnectedListener(activity: MainManagerActivity) : NetWatchdog.NetConnectedListener {
        private val activityRef: WeakReference<MainManagerActivity> = WeakReference(activity)

        override fun onNetConnected(isConnected: Boolean) {
            if (isConnected) {
                activityRef.get()?.onNetConnectedLocal()
            }
        }

        override fun onNetUnConnected() {
            activityRef.get()?.onNetUnavailableLocal()
        }
    }

    /**
     * Observers are attached before initView starts its fetches, and handleIntent runs after
     * initView because it needs the pager adapter. ready is set last, so any redirect asked for
     * during setup is deferred and replayed once at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        initObserver()
        initView()
        observeAppLaunchAnalytics()
        requestLaunchReport()

        // 设置标题
        AppManager.getInstance().getTopActivity().setTitle("首页")

        // 处理跳转参数
        val uriString = intent.getStringExtra("uri")
        // An empty Uri stands for no link; handleSchemeRedirect checks for an empty string before
        // reading query parameters.
        pendingUri = Uri.parse(if (TextUtils.isEmpty(uriString)) "" else uriString)
        handleIntent(intent)
        registerRxListeners()

        // With no logged-in user the local session is cleared and push login is synced at once; a
        // logged-in user instead gets the mine info fetch below.
        if (!MyUtils.isLoggedIn()) {
            LogUtils.logInfo("AuthSession", "[MainManagerActivity.onCreate] isLogin=false → deleteAligns")
            AuthSessionManager.onLocalSessionCleared()
            syncPushLogin()
        }
        loadOnColdStart(viewModel)

        if (MyUtils.isLoggedIn()) {
            sharedViewModel.fetchMineInfo()
        }
        ready = true
        // Runs the redirect that a setup step asked for while ready was still false.
        if (pendingRedirect) {
            redirectLogic("onCreateReady")
        }
    }

    private fun syncPushLogin() {
        PushLoginSyncService.onAppStart(this)
    }

    /**
     * Every user-info emission is passed to reportUserAnalytics, which sends only the reports
     * still pending.
     */
    private fun observeAppLaunchAnalytics() {
        sharedViewModel.userNceeEvent.observe(this) { user ->
            reportUserAnalytics(user)
        }
    }

    /**
     * Maps each bus event name to its handler; when rxManager is null nothing is subscribed.
     */
    private fun registerRxListeners() {
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin) { handleLoginSuccessEvent(it) }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { onServiceLoginEvent(it) }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventBackMainPage) { onLaunchEvent(it) }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventBackServicePage) { onServiceEvent(it) }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventBackCoursePage) { onTabRedirectEvent(it) }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventUserInfoOrExamInfoChanged) { onSyncEvent(it) }
    }

    private fun initView() {
        // Reads the "position" extra only when nothing has set a position yet.
        if (initialPosition == 0) {
            initialPosition = intent.getIntExtra("position", 0)
        }

        // A null tint list shows the menu icons in their own colors, which the server-provided
        // selected and unselected images rely on.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener(this)

        binding.viewPager.addOnPageChangeListener(this)

        // Page order is home 0, study 1, mine 2; selectTab, the navigation handler and every index
        // used in this class follow it.
        val fragmentList = ArrayList<Fragment>().apply {
            add(HomeManagerFragment())
            add(VipFragment())
            add(MineFragment())
        }

        val adapter = BaseMaxLifeFragmentAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter
        // The limit equals the page count, so all three pages stay alive and none is torn down
        // when the user moves between tabs.
        binding.viewPager.offscreenPageLimit = adapter.count

        // 初始化网络监听
        netWatchdog = NetWatchUtil.getInstance().initWatchdog(this)
        netWatchdog?.setNetConnectedListener(MyNetConnectedListener(this))
        netWatchdog?.setNetChangeListener(MyNetChangeListener(this))

        // Copies the playback and download preferences into AppConstant; background play defaults
        // to true, the 4G options to false.
        AppConstant.is4GPlay = SPUtils.getInstance().getBoolean("is4GPlay", false)
        AppConstant.is4GDownload = SPUtils.getInstance().getBoolean("is4GDownload", false)
        AppConstant.isPlayBackground = SPUtils.getInstance().getBoolean("isPlayBackground", true)
        // The cached ads are read before the server list is requested, so handleAdvertisingList
        // can carry their show times over.
        splashAdList = SPUtils.getDataList(
            this,
            AppConstant.splashAdvertisingKey,
            object : TypeToken<List<SplashAdvertisingBean>>() {}.type
        )
        viewModel.fetchAdvertisingList()
        viewModel.fetchBottomTabData()

        SystemUiUtils.getInstance().applyNavigationBarStyle(this)
        AudioMiniPlayerInstaller.install(this, binding.audioMiniPlayerContainer)
    }

    private fun initObserver() {
        // Badge flow state goes to the coordinator, whose state comes back into handlePopupState;
        // preparation results go to onBadgePreparationState.
        sharedViewModel.homeFlowState.observe(this) { popupCoordinator.updateBadgeFlow(it) }
        popupCoordinator.state.observe(this) { state -> handlePopupState(state) }
        badgeResourceViewModel.state.observe(this) { state -> onBadgePreparationState(state) }
        viewModel.notificationCount.observe(this) { count ->
            val itemView = binding.bottomNavigation.findViewById<View>(R.id.menu_study) ?: return@observe
            val anchor = (itemView as BottomNavigationItemView).getChildAt(0) ?: return@observe
            anchor.post {
                // A null or zero count removes the dot; any positive count shows the same dot
                // without a number.
                if (count != null && count > 0) {
                    badgeHelper.attachBadge(
                        anchor,
                        BadgeHelper.Config()
                            .setRightOffset(R.dimen.dp_5_5.toDimenPx())
                            .setTopOffset(R.dimen.dp_2.toDimenPx())
                            .setDrawable(getDrawable(R.drawable.icon_service_notification_red_point))
                    )
                } else {
                    badgeHelper.removeBadge(anchor)
                }
            }
        }
        viewModel.advertisingList.observe(this) { list -> handleAdvertisingList(list) }
        viewModel.bottomTabList.observe(this) { items -> handleBottomItems(items) }
        viewModel.fisherFormEnabled.observe(this) { value -> fisherFormResult(value) }
        viewModel.offlineProgress.observe(this) { bean -> handleOfflineVideoUploadSuccess(bean) }
    }

    /**
     * A sub-module name wins over the index extras and always targets the home page; otherwise
     * both indexes default to -1, which changes nothing.
     */
    private fun handleIntent(intent: Intent) {
        var mainIndex = intent.getIntExtra(EXTRA_MAIN_INDEX, -1)
        var subIndex = intent.getIntExtra(EXTRA_SUB_INDEX, -1)
        val moduleName = intent.getStringExtra(EXTRA_SUB_MODULE_NAME)

        if (!TextUtils.isEmpty(moduleName)) {
            // The home page is looked up by its pager tag first and then in the adapter's own
            // list.
            val home = supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:0")
                ?: (binding.viewPager.adapter as BaseMaxLifeFragmentAdapter?)?.fragments.orEmpty()
                    .firstOrNull { it is HomeManagerFragment }
            // Home not yet attached: switch to it now and wait for its first resume before
            // resolving the name.
            if (home is HomeManagerFragment && (!home.isAdded || home.view == null)) {
                selectTab(0)
                // The home tabs come from the server after the fragment starts; until they are in,
                // only the default tab is there and the name can't be resolved.
                home.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        home.lifecycle.removeObserver(this)
                        val tabsLive = ViewModelProvider(home)[HomeManagerViewModel::class.java].recommendTabsLive
                        tabsLive.observe(home, object : Observer<List<HomeNavTab>> {
                            override fun onChanged(value: List<HomeNavTab>) {
                                // A list of one or none holds only the default tab, so the name
                                // cannot be resolved yet; the observer stays until more tabs
                                // arrive.
                                if (value.size <= 1) return
                                // Removed before the jump so the name is resolved and applied only
                                // once.
                                tabsLive.removeObserver(this)
                                setSubpageJump(0, getModuleIndexByName(moduleName!!), true)
                            }
                        })
                    }
                })
                return
            }
            // Home is attached, so the name is resolved now; an unknown name gives sub-tab 0.
            subIndex = getModuleIndexByName(moduleName!!)
            mainIndex = 0
        }

        // Example: newIntentWithIndex(ctx, 1, 0) selects the study page and then asks it for
        // sub-page 0; a sub index of -1 only switches the page.
        if (mainIndex >= 0) {
            selectTab(mainIndex)
            if (subIndex >= 0) {
                setSubpageJump(mainIndex, subIndex, true)
            }
        }
    }

    /**
     * Setting selectedItemId calls onNavigationItemSelected, which moves the pager, whose page
     * change runs onTabSelected. Any index other than 1 or 2 picks home.
     */
    fun selectTab(index: Int) {
        when (index) {
            1 -> binding.bottomNavigation.selectedItemId = R.id.menu_study
            2 -> binding.bottomNavigation.selectedItemId = R.id.menu_mine
            else -> binding.bottomNavigation.selectedItemId = R.id.menu_home
        }
    }

    /**
     * Returns 0, the first home sub-tab, whenever the adapter is missing, the home page cannot be
     * found or is not attached, or its tabs do not know the name.
     */
    private fun getModuleIndexByName(moduleName: String): Int {
        val adapter = binding.viewPager.adapter as BaseMaxLifeFragmentAdapter? ?: return 0

        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:0")
            ?: run {
                val list = adapter.fragments.orEmpty()
                if (CollectionUtils.isEmpty(list)) {
                    null
                } else {
                    list.firstOrNull { it is HomeManagerFragment }
                }
            }
        if (fragment is HomeManagerFragment) {
            if (!fragment.isAdded || fragment.view == null) {
                LogUtils.logDebugMessage("getModuleIndexByName skip, fragment view not ready")
                return 0
            }
            return fragment.getTabIndexByName(moduleName) ?: 0
        }

        return 0
    }

    /**
     * viewFlag 0 means the home page and any other value the study page (VipFragment) when falling
     * back to the adapter list. Only pages implementing MainFragmentSubNaviInterface are handled;
     * one without a view yet gets the sub-page selected on its next resume, once.
     */
    private fun setSubpageJump(viewFlag: Int, subviewFlag: Int, withAnimation: Boolean) {
        val adapter = binding.viewPager.adapter as BaseMaxLifeFragmentAdapter? ?: return
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$viewFlag")
            ?: run {
                val list = adapter.fragments.orEmpty()
                if (CollectionUtils.isEmpty(list)) {
                    return
                } else {
                    list.firstOrNull { fragment ->
                        when (viewFlag) {
                            0 -> fragment is HomeManagerFragment
                            else -> fragment is VipFragment
                        }
                    }
                }
            }
        if (fragment !is MainFragmentSubNaviInterface) return
        if (!fragment.isAdded || fragment.view == null) {
            LogUtils.logDebugMessage("setSubpageJump skip, fragment view not ready, wait resume")
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    fragment.lifecycle.removeObserver(this)
                    fragment.setSubNaviSelected(subviewFlag, withAnimation)
                }
            }
            fragment.lifecycle.addObserver(observer)
            return
        }
        fragment.setSubNaviSelected(subviewFlag, withAnimation)
    }

    /**
     * Entry point for running the redirect queue. It defers while setup is unfinished or the
     * service guide is showing, and otherwise drains the queue through consumeRedirectQueue.
     */
    private fun redirectLogic(source: String) {
        if (!ready) {
            pendingRedirect = true
            LogUtils.logInfo(
                REDIRECT_LOG_TAG,
                "redirectLogic defer source=$source reason=not_ready queue=${redirectQueue.size}"
            )
            return
        }

        if (isGuideShowing) {
            pendingRedirect = true
            LogUtils.logInfo(
                REDIRECT_LOG_TAG,
                "redirectLogic defer source=$source reason=guide_showing queue=${redirectQueue.size}"
            )
            return
        }

        // Nothing pending and nothing queued means there is nothing to do; a pending call with an
        // empty queue goes on to the scheme fallback.
        if (!pendingRedirect && redirectQueue.isEmpty()) {
            return
        }

        pendingRedirect = false
        consumeRedirectQueue()
    }

    /**
     * Takes the head of the queue and runs its handler. true means the handler started something
     * and the chain stops until redirectLogic is called again; false moves straight on to the next
     * entry. An empty queue ends in the scheme fallback.
     */
    private fun consumeRedirectQueue() {
        if (!ready) {
            pendingRedirect = true
            LogUtils.logInfo(
                REDIRECT_LOG_TAG,
                "redirectLogic defer source=direct reason=not_ready queue=${redirectQueue.size}"
            )
            return
        }
        if (!redirectQueue.isEmpty()) {
            // Each entry is removed before its handler runs, so no step runs twice even if its
            // handler calls redirectLogic again.
            val type = redirectQueue.removeAt(0)
            LogUtils.logInfo(
                REDIRECT_LOG_TAG,
                "redirectLogic consume type=$type queueAfterRemove=${redirectQueue.size}"
            )
            val consumed = when (type) {
                RedirectLogicType.PENDING_PLACEHOLDER -> handlePendingPlaceholder()
                RedirectLogicType.SPLASH_REDIRECT -> handleSplashRedirect()
                RedirectLogicType.NOTICE_REDIRECT -> handleNoticeRedirect()
                RedirectLogicType.FIRST_LOGIN -> handleFirstLogin()
                RedirectLogicType.SCHEME_REDIRECT -> handleSchemeRedirect()
                RedirectLogicType.GUIDE_SERVICE -> handleGuideService()
                else -> false
            }
            // Example: with the initial queue, no splash or notice extra and a logged-in user,
            // codes 1 to 4 each return false, and the fifth call finds the queue empty and runs
            // handleSchemeRedirect.
            if (!consumed) {
                LogUtils.logInfo(REDIRECT_LOG_TAG, "redirectLogic continue type=$type reason=not_consumed")
                consumeRedirectQueue()
            }
        } else {
            LogUtils.logInfo(REDIRECT_LOG_TAG, "redirectLogic fallback handleSchemeRedirect queueEmpty=true")
            handleSchemeRedirect()
        }
    }

    private fun handlePendingPlaceholder(): Boolean {
        return false
    }

    private fun handleMemberInfoRedirect(): Boolean {
        viewModel.checkFisherForm()
        return true
    }

    /**
     * Opens the splash ad's target from the launch extra; returning true stops the chain until
     * something calls redirectLogic again.
     */
    private fun handleSplashRedirect(): Boolean {
        val splashBean = intent.getSerializableExtra(AppConstant.advertisingMessage) as? SplashAdvertisingBean
        if (splashBean != null) {
            MyUtils.dispatchRedirect(this, RedirectBean.generate(splashBean.redirect_tp, splashBean.redirect_args))
            return true
        }
        return false
    }

    /**
     * Opens the notice's target from the intent extra; onNewIntent also calls it directly, outside
     * the queue.
     */
    private fun handleNoticeRedirect(): Boolean {
        val noticeBean = intent.getSerializableExtra(AppConstant.noticeBeanKey) as? NoticeBean
        if (noticeBean != null) {
            MyUtils.dispatchRedirect(this, RedirectBean.generate(noticeBean.rtp, noticeBean.args))
            return true
        }
        return false
    }

    /**
     * Only a logged-out user is sent to one-key login, which pauses the chain; a logged-in user
     * passes through.
     */
    private fun handleFirstLogin(): Boolean {
        if (!MyUtils.isLoggedIn()) {
            LogUtils.logInfo("AuthSession", "[MainManagerActivity.handleFirstLogin] isLogin=false → start one-key login")
            AuthSessionManager.onLocalSessionCleared()
            OneKeyLoginActivity.start(this, true)
            return true
        }
        return false
    }

    /**
     * Query parameter type "1" opens a web page from url, "2" opens course details for productId,
     * and "3" switches to the study page. Any non-empty link returns true even for another type.
     * With no link, a launch position of 1 still switches to study but returns false.
     */
    private fun handleSchemeRedirect(): Boolean {
        val uri = pendingUri
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            val type = uri.getQueryParameter("type")
            val url = uri.getQueryParameter("url")
            val productId = uri.getQueryParameter("productId")
            // Cleared before dispatch so a later fallback call cannot open the same link again.
            pendingUri = null
            when (type) {
                "1" -> WebViewActivity.start(this, url, "")
                "2" -> CourseDetailActivityNew.start(this, productId!!, DetailType.COURSE, false)
                "3" -> binding.viewPager.setCurrentItem(1, binding.viewPager.currentItem == 0 || binding.viewPager.currentItem == 2)
            }
            return true
        } else if (initialPosition == 1) {
            binding.viewPager.setCurrentItem(1, binding.viewPager.currentItem == 0 || binding.viewPager.currentItem == 2)
        }
        return false
    }

    /**
     * Schedules the guide after 500 ms and reports whether it has not been shown yet. A true
     * result sets isGuideShowing, which makes redirectLogic defer until the guide is dismissed;
     * false lets the chain continue.
     */
    private fun handleGuideService(): Boolean {
        binding.viewPager.postDelayed({ showServiceGuide(this) }, 500)
        isGuideShowing = GuidePopup.Builder.isNotShown(SERVICE_GUIDE_KEY)

        return isGuideShowing
    }

    /**
     * Builds the three-page service guide; its dismiss listener clears isGuideShowing and replays
     * a redirect that was deferred in the meantime.
     */
    private fun showServiceGuide(activity: MainManagerActivity) {
        GuidePopup.Builder.create(activity).setKey(SERVICE_GUIDE_KEY)
            .setOnDismissListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    activity.isGuideShowing = false
                    if (activity.pendingRedirect) {
                        activity.redirectLogic(SERVICE_GUIDE_KEY)
                    }
                }
            })
            .addCreator { context, callback -> createGuideIntroView1(activity, context, callback) }
            .addCreator { context, callback -> createGuideIntroView2(activity, context, callback) }
            .addCreator { context, callback -> createGuideIntroView3(activity, context, callback) }
            .show()
    }

    private fun createGuideIntroView1(
        activity: MainManagerActivity,
        context: Context,
        callback: GuidePopup.ICallback
    ): View {
        // Tapping the first page switches to the study tab and moves the guide on.
        val fl: View = LayoutInflater.from(context).inflate(R.layout.guide_service_introduction_1, null, false)
        fl.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fl.setOnClickListener {
            activity.selectTab(1)
            callback.next()
        }
        return fl
    }

    private fun createGuideIntroView2(
        activity: MainManagerActivity,
        context: Context,
        callback: GuidePopup.ICallback
    ): View {
        val fl: View = LayoutInflater.from(context).inflate(R.layout.guide_service_introduction_2, null, false)
        fl.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val ivGuideTargetTab = fl.findViewById<View>(R.id.iv_guide_target_tab)!!
        val layoutParams = ivGuideTargetTab.layoutParams as ConstraintLayout.LayoutParams
        // The highlighted tab image is pushed down by dp_7 plus the status bar height so it lines
        // up with the tab row under the status bar.
        layoutParams.setMargins(0, DisplayUtil.getDimenPx(R.dimen.dp_7) + BarUtils.getStatusBarHeight(), 0, 0)
        ivGuideTargetTab.layoutParams = layoutParams
        fl.setOnClickListener {
            // Tapping the second page selects study sub-page 1 without animation and moves the
            // guide on.
            activity.setSubpageJump(1, 1, false)
            callback.next()
        }
        return fl
    }

    private fun createGuideIntroView3(
        activity: MainManagerActivity,
        context: Context,
        callback: GuidePopup.ICallback
    ): View {
        val fl: View = LayoutInflater.from(context).inflate(R.layout.guide_service_introduction_3, null, false)
        fl.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val ivGuideTargetTab = fl.findViewById<View>(R.id.iv_guide_target_tab)!!
        val layoutParams = ivGuideTargetTab.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, DisplayUtil.getDimenPx(R.dimen.dp_7) + BarUtils.getStatusBarHeight(), 0, 0)
        ivGuideTargetTab.layoutParams = layoutParams
        fl.setOnClickListener {
            // Tapping the last page calls consumeRedirectQueue directly; that method checks only
            // ready, not isGuideShowing, so the next step runs while the guide is still closing.
            activity.consumeRedirectQueue()
            callback.next()
        }
        return fl
    }

    /**
     * Turns coordinator state into one action per distinct command. Nothing happens until the host
     * is ready; a null command clears the key and closes badge dialogs; an ad waits while home is
     * hidden and is left unrecorded, so a later emission with home visible shows it.
     */
    private fun handlePopupState(state: HomePopupCoordinatorState) {
        if (!state.hostReady) return

        val command = state.activeCommand
        if (command == null) {
            lastPopupKey = null
            dismissPopups()
            return
        }
        if (command !is HomePopupCommand.ShowBadge) {
            // Every command other than ShowBadge closes any badge dialog still open first;
            // dismissPopups does not touch the ad dialog.
            dismissPopups()
        }
        if (command is HomePopupCommand.ShowAd && !state.homeVisible) {
            return
        }
        // The key is (hostAttemptId, slotId, phase). A badge command reused for a new phase, such
        // as ACHIEVEMENT then SHARE, gets a new key and runs again, while repeated emissions of
        // the same state are skipped.
        val key = Triple(
            command.hostAttemptId,
            command.slotId,
            when (command) {
                is HomePopupCommand.PrepareBadge -> HomePopupBadgePhase.PREPARATION
                is HomePopupCommand.ShowBadge -> command.phase
                else -> null
            }
        )
        // Example: an ad command (7, 2, null) acted on once is skipped on later emissions with
        // that key; after onPause resets the key it runs again.
        if (lastPopupKey == key) {
            return
        }
        lastPopupKey = key

        when (command) {
            is HomePopupCommand.CheckUpdate -> {
                startCoordinatedUpdate(command)
            }

            is HomePopupCommand.ShowAd -> {
                showCoordinatedHomeAd(command)
            }

            is HomePopupCommand.PrepareBadge -> {
                // The current preparation state is fed in straight away, so one already Ready for
                // this candidate is acted on without waiting for a new emission.
                badgeResourceViewModel.prepare(command.candidateKey, command.model)
                badgeResourceViewModel.state.value?.let(::onBadgePreparationState)
            }

            is HomePopupCommand.ShowBadge -> {
                // Only ACHIEVEMENT and SHARE are shown here; any other phase is left to the
                // coordinator.
                when (command.phase) {
                    HomePopupBadgePhase.ACHIEVEMENT -> showCoordinatedBadgeAchievement(command)
                    HomePopupBadgePhase.SHARE -> showCoordinatedBadgeShare(command)
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Shows the achievement dialog only when the prepared resources belong to this command's
     * candidate; otherwise it returns without reporting, and the command stays active. A finishing
     * activity or a dialog that fails to open ends the phase as NOT_DISPLAYABLE through
     * showBadgeAchievement.
     */
    private fun showCoordinatedBadgeAchievement(command: HomePopupCommand.ShowBadge) {
        if (isFinishing || isDestroyed) {
            showBadgeAchievement(command, command.model)
            return
        }
        val preparationReady = badgeResourceViewModel.state.value
            as? BadgeAchievementPreparationState.Ready
        // 资源尚未就绪或不属于当前勋章时不展示
        val prepared = preparationReady?.resources?.takeIf {
            it.candidateKey == command.candidateKey
        } ?: return
        // The callbacks in order: an is-still-active check, the presented hook, one that receives
        // a model and records a skip, one that releases the badge and completes as COMPLETED, and
        // one that tries to move to SHARE and ends as FAILED if advanceToShare returns false.
        val dialogResult = BadgeAchievementDialog.createAndShow(
            this,
            command.model,
            prepared,
            { popupCoordinator.isBadgePhaseActive(command.slotId, command.hostAttemptId, HomePopupBadgePhase.ACHIEVEMENT) },
            sharedViewModel::onBadgePresented,
            { model: BadgePresentationModel ->
                achievementDialog = null
                showBadgeAchievement(command, model)
            },
            {
                achievementDialog = null
                badgeResourceViewModel.resetIfMatches(command.candidateKey)
                sharedViewModel.onBadgeReleased(command.model)
                popupCoordinator.completeBadgePhase(
                    command.slotId,
                    command.hostAttemptId,
                    HomePopupBadgePhase.ACHIEVEMENT,
                    HomePopupTerminal.COMPLETED
                )
            },
            { _: BadgePresentationUiModel ->
                achievementDialog = null
                badgeResourceViewModel.resetIfMatches(command.candidateKey)
                if (!popupCoordinator.advanceToShare(command.slotId, command.hostAttemptId)) {
                    sharedViewModel.onBadgeReleased(command.model)
                    popupCoordinator.completeBadgePhase(
                        command.slotId,
                        command.hostAttemptId,
                        HomePopupBadgePhase.ACHIEVEMENT,
                        HomePopupTerminal.FAILED
                    )
                }
            }
        )
        achievementDialog = dialogResult
        if (dialogResult == null) {
            showBadgeAchievement(command, command.model)
        }
    }

    /**
     * Records the badge as skipped, frees matching resources and ends the ACHIEVEMENT phase as
     * NOT_DISPLAYABLE.
     */
    private fun showBadgeAchievement(
        command: HomePopupCommand.ShowBadge,
        model: BadgePresentationModel
    ) {
        sharedViewModel.onBadgeSkipped(model)
        badgeResourceViewModel.resetIfMatches(command.candidateKey)
        popupCoordinator.completeBadgePhase(
            command.slotId,
            command.hostAttemptId,
            HomePopupBadgePhase.ACHIEVEMENT,
            HomePopupTerminal.NOT_DISPLAYABLE
        )
    }

    /**
     * Closes the achievement dialog before the share dialog opens; a failure there is only logged.
     * A finishing activity or a model that cannot be turned into a presentation ends the phase as
     * NOT_DISPLAYABLE, and a dialog that does not open ends it as FAILED.
     */
    private fun showCoordinatedBadgeShare(command: HomePopupCommand.ShowBadge) {
        val achievementToClose = achievementDialog
        achievementDialog = null
        try {
            achievementToClose?.dismiss()
        } catch (error: Throwable) {
            LogUtils.logError(error, "HomePopupCoordinator", "关闭勋章获得弹窗异常")
        }
        if (isFinishing || isDestroyed) {
            sharedViewModel.onBadgeReleased(command.model)
            popupCoordinator.completeBadgePhase(
                command.slotId,
                command.hostAttemptId,
                HomePopupBadgePhase.SHARE,
                HomePopupTerminal.NOT_DISPLAYABLE
            )
            return
        }
        val presentation = BadgePresentationUiModel.fromModel(command.model)
        if (presentation == null) {
            sharedViewModel.onBadgeReleased(command.model)
            popupCoordinator.completeBadgePhase(
                command.slotId,
                command.hostAttemptId,
                HomePopupBadgePhase.SHARE,
                HomePopupTerminal.NOT_DISPLAYABLE
            )
            return
        }
        // The dialog id joins attempt and slot, for example "home:7:2" for attempt 7 and slot 2.
        val dialogResult = BadgeShareDialog.show(
            this,
            presentation,
            "home:${command.hostAttemptId}:${command.slotId}",
            { popupCoordinator.isBadgePhaseActive(command.slotId, command.hostAttemptId, HomePopupBadgePhase.SHARE) },
            onFinished = {
                shareDialog = null
                if (!isChangingConfigurations) {
                    sharedViewModel.onBadgeReleased(command.model)
                    popupCoordinator.completeBadgePhase(
                        command.slotId,
                        command.hostAttemptId,
                        HomePopupBadgePhase.SHARE,
                        HomePopupTerminal.COMPLETED
                    )
                }
            }
        )
        shareDialog = dialogResult
        if (dialogResult == null) {
            sharedViewModel.onBadgeReleased(command.model)
            popupCoordinator.completeBadgePhase(
                command.slotId,
                command.hostAttemptId,
                HomePopupBadgePhase.SHARE,
                HomePopupTerminal.FAILED
            )
        }
    }

    /**
     * Shows the popup ad and reports one terminal result for it. The dismiss callback reports
     * COMPLETED only if the dialog was confirmed showing, and FAILED otherwise; any exception
     * while showing reports FAILED and dismisses the dialog.
     */
    private fun showCoordinatedHomeAd(command: HomePopupCommand.ShowAd) {
        if (isFinishing || isDestroyed) {
            popupCoordinator.completeTerminal(command.slotId, command.hostAttemptId, HomePopupTerminal.NOT_DISPLAYABLE)
            return
        }
        var displayed = false
        var dialog: HomePopuoAdDialog? = null
        try {
            val createdDialog = HomePopuoAdDialog(this, command.request.ad) {
                // Clears the field only when it still points at this dialog, so a newer ad dialog
                // stays tracked.
                if (homeAdDialog === dialog) homeAdDialog = null
                popupCoordinator.completeTerminal(
                    command.slotId,
                    command.hostAttemptId,
                    if (displayed) HomePopupTerminal.COMPLETED else HomePopupTerminal.FAILED
                )
            }
            dialog = createdDialog
            homeAdDialog = createdDialog
            createdDialog.show()
            // check throws IllegalStateException when the dialog is not showing, which sends
            // control to the catch block.
            check(createdDialog.isShowing) { "首页弹窗广告未进入展示态" }
            displayed = true
            // Once the ad is on screen, a failed or false history write is only logged and the ad
            // still counts as displayed.
            val recorded = runCatching {
                HomePopupAdHistory.recordShow(command.request.ad)
            }.onFailure {
                LogUtils.logError(it, "HomePopupCoordinator", "记录首页弹窗广告展示时间失败")
            }
            if (!recorded.getOrDefault(false)) {
                LogUtils.logInfo("HomePopupCoordinator", "首页弹窗广告已展示，但展示时间记录失败")
            }
        } catch (error: Throwable) {
            if (homeAdDialog === dialog) homeAdDialog = null
            LogUtils.logError(error, "HomePopupCoordinator", "展示首页弹窗广告失败")
            popupCoordinator.completeTerminal(command.slotId, command.hostAttemptId, HomePopupTerminal.FAILED)
            try {
                dialog?.dismiss()
            } catch (dismissError: Throwable) {
                LogUtils.logError(dismissError, "HomePopupCoordinator", "关闭失败的首页广告弹窗异常")
            }
        }
    }

    /**
     * Runs the update check for its slot. The local finish reports the terminal result and, when
     * the coordinator accepts it, restarts the redirect queue once.
     */
    private fun startCoordinatedUpdate(command: HomePopupCommand.CheckUpdate) {
        updateInProgress = true
        fun finish(source: String, terminal: HomePopupTerminal) {
            // A false result means the coordinator did not accept this terminal, so neither the
            // flag nor the redirect queue is touched.
            if (!popupCoordinator.completeTerminal(command.slotId, command.hostAttemptId, terminal)) {
                return
            }
            if (updateInProgress) {
                updateInProgress = false
                redirectLogic(source)
            }
        }

        try {
            // Both the interrupt and the gate-complete callbacks finish as COMPLETED; the last
            // lambda lets the checker ask whether this command is still active.
            UpdateUtil.checkUpdateWithChecker(
                this,
                { _ -> finish("updateInterrupt", HomePopupTerminal.COMPLETED) },
                { finish("updateGateComplete", HomePopupTerminal.COMPLETED) },
                { popupCoordinator.isCommandActive(command.slotId, command.hostAttemptId) }
            )
        } catch (error: Throwable) {
            LogUtils.logError(error, "HomePopupCoordinator", "启动版本检查失败")
            finish("updateStartFailure", HomePopupTerminal.FAILED)
        }
    }

    /**
     * Acts only while the active command is PrepareBadge; results for another candidate key or an
     * inactive slot are ignored.
     */
    private fun onBadgePreparationState(state: BadgeAchievementPreparationState) {
        val command = popupCoordinator.state
            .value
            ?.activeCommand as? HomePopupCommand.PrepareBadge
            ?: return
        when (state) {
            is BadgeAchievementPreparationState.Ready -> {
                if (state.resources.candidateKey != command.candidateKey) return
                if (!popupCoordinator.isCommandActive(command.slotId, command.hostAttemptId)) return
                // The resource budget must reset for this fingerprint before moving to
                // ACHIEVEMENT; otherwise the badge takes the not-displayable path.
                if (!sharedViewModel.resetResourceBudget(command.model, state.resources.fingerprint)) {
                    prepareBadgeFailedPath(command)
                    return
                }
                popupCoordinator.advanceToAchievement(command.slotId, command.hostAttemptId)
            }

            is BadgeAchievementPreparationState.Failed -> {
                if (state.candidateKey != command.candidateKey) return
                if (!popupCoordinator.isCommandActive(command.slotId, command.hostAttemptId)) return
                // Read before the phase is completed and resources reset; it decides whether the
                // failure toast below is shown.
                val fallbackNotified =
                    sharedViewModel.isResourceExhausted(command.model, state.fingerprint)
                popupCoordinator.completeBadgePhase(
                    command.slotId,
                    command.hostAttemptId,
                    HomePopupBadgePhase.PREPARATION,
                    HomePopupTerminal.FAILED
                )
                badgeResourceViewModel.resetIfMatches(command.candidateKey)
                // The toast is shown only when isResourceExhausted reports that it should be.
                if (fallbackNotified) showToast("勋章资源加载失败，请稍后重试")
            }

            BadgeAchievementPreparationState.Idle,
            is BadgeAchievementPreparationState.Preparing,
            is BadgeAchievementPreparationState.Cancelled -> Unit
        }
    }

    /**
     * Reached when the budget reset fails: records a skip, frees matching resources and ends
     * PREPARATION as NOT_DISPLAYABLE rather than FAILED.
     */
    private fun prepareBadgeFailedPath(command: HomePopupCommand.PrepareBadge) {
        sharedViewModel.onBadgeSkipped(command.model)
        badgeResourceViewModel.resetIfMatches(command.candidateKey)
        popupCoordinator.completeBadgePhase(
            command.slotId,
            command.hostAttemptId,
            HomePopupBadgePhase.PREPARATION,
            HomePopupTerminal.NOT_DISPLAYABLE
        )
    }

    /**
     * Closes both badge dialogs. Each field is cleared before its dismiss, and each dismiss has
     * its own try, so a failure closing one still lets the other close.
     */
    private fun dismissPopups() {
        val achievementToClose = achievementDialog
        achievementDialog = null
        try {
            achievementToClose?.dismiss()
        } catch (error: Throwable) {
            LogUtils.logError(error, "HomePopupCoordinator", "关闭已撤销勋章获得弹窗异常")
        }
        val shareToClose = shareDialog
        shareDialog = null
        try {
            shareToClose?.dismiss()
        } catch (error: Throwable) {
            LogUtils.logError(error, "HomePopupCoordinator", "关闭已撤销勋章分享弹窗异常")
        }
    }

    /**
     * Merges the fresh server list with cached show times by uuid and sorts by show time
     * ascending, so the least recently shown ad is checked first. The list is saved only when
     * compareAdvertising finds an ad in its time window.
     */
    private fun handleAdvertisingList(list: List<SplashAdvertisingBean>) {
        val mutableList = list.toMutableList()
        if (!splashAdList.isNullOrEmpty() && mutableList.isNotEmpty()) {
            for (old in splashAdList!!) {
                for (item in mutableList) {
                    if (old.uuid == item.uuid) {
                        item.setShowTime(old.getShowTime())
                        break
                    }
                }
            }
        }
        // Example: cached A=300 and B=100 on a fresh list [A, B] give [B, A], so B is tried first.
        mutableList.sortWith { o1, o2 -> compareValues(o1.showTime, o2.showTime) }
        if (!compareAdvertising(mutableList)) {
            SPUtils.setDataList(this, AppConstant.splashAdvertisingKey, mutableList)
        }
    }

    /**
     * Downloads the image of the first ad whose start and end times contain now (both bounds
     * inclusive) and returns false. If none qualifies it clears the stored splash path and returns
     * true.
     */
    private fun compareAdvertising(list: List<SplashAdvertisingBean>): Boolean {
        var isNull = true

        for (bean in list) {
            if (!TextUtils.isEmpty(bean.start_time) && !TextUtils.isEmpty(bean.end_time)) {
                val start = TimeUtil.parseDate(bean.start_time, TimeUtil.PATTERN_DATE_TIME).time
                val end = TimeUtil.parseDate(bean.end_time, TimeUtil.PATTERN_DATE_TIME).time
                val now = System.currentTimeMillis()
                if (now >= start && now <= end) {
                    val id = bean.uuid
                    val suffix = extractFileExtension(bean.image)
                    val fileName = id + "_" + extractSplashImageName(bean.image, suffix)
                    downloadSplashImage(bean, fileName, suffix)
                    isNull = false
                    break
                }
            }
        }

        if (isNull) {
            // The object stored under the old image path is overwritten with an empty string
            // before the path itself is cleared.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString(AppConstant.splashImagePathKey))) {
                SPUtils.getInstance().putObject(
                    this,
                    SPUtils.getInstance().getString(AppConstant.splashImagePathKey), ""
                )
            }
            SPUtils.getInstance().putString(AppConstant.splashImagePathKey, "")
        }
        return isNull
    }

    private fun extractSplashImageName(imageUrl: String?, fileType: String?): String {
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(fileType)) {
            val subString = imageUrl!!.substring(0, imageUrl.indexOf(fileType!!) + fileType.length)
            return subString.substring(subString.lastIndexOf("/") + 1, subString.indexOf(fileType))
        }
        return ""
    }

    /**
     * Takes from the last "." up to the "?" when a query is present, otherwise to the end;
     * "…/pic.jpg?v=1" gives ".jpg" and "…/pic.png" gives ".png".
     */
    private fun extractFileExtension(imageUrl: String?): String {
        if (!TextUtils.isEmpty(imageUrl)) {
            return if (imageUrl!!.contains("?")) {
                imageUrl.substring(imageUrl.lastIndexOf("."), imageUrl.indexOf("?"))
            } else {
                imageUrl.substring(imageUrl.lastIndexOf("."))
            }
        }
        return ""
    }

    private fun downloadSplashImage(
        item: SplashAdvertisingBean,
        splashImageName: String,
        imageType: String
    ) {
        // Saved as uuid_name plus extension in the download directory. Start, progress and error
        // are ignored, so a failed download leaves the stored path and bean unchanged.
        OkDownloadUtil.downloadStart(
            item.image,
            FileUtil.getDownloadDir(this),
            splashImageName + imageType,
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() {}

                override fun onProgress(progress: Float, total: Long) {}

                override fun onSuccess(file: File) {
                    SPUtils.getInstance().putString(AppConstant.splashImagePathKey, file.absolutePath)
                    // The bean is stored under the file path so it can be looked up from
                    // splashImagePathKey.
                    SPUtils.getInstance().putObject(this@MainManagerActivity, file.absolutePath, item)
                }

                override fun onError(throwable: Throwable) {}
            })
    }

    /**
     * Replaces the stored items and starts their icon downloads. Items whose icon_image is a URL
     * also get a menu tip over their tab. Errors for one item are printed and the loop goes on.
     */
    private fun handleBottomItems(items: List<BottomItemBean>) {
        bottomItems.clear()
        bottomItems.addAll(items)
        updateBottomItems()
        for (item in items) {
            if (RegexUtils.isURL(item.icon_image)) {
                try {
                    // icon is a 1-based tab position; icon 2 gives index 1, the second item view
                    // in the menu.
                    val index = item.icon - 1
                    val bottomNavigationMenuView = binding.bottomNavigation.getChildAt(0) as ViewGroup
                    val itemView = bottomNavigationMenuView.getChildAt(item.icon - 1)
                    MenuTipPopup.show(this, index, itemView, item.uuid, item.icon_image)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * One fresh paths list is shared by all 2 × N download callbacks; with 3 items the menu
     * refreshes on the sixth result, success or failure.
     */
    private fun updateBottomItems() {
        val paths = ArrayList<String>()
        for (item in bottomItems) {
            onBottomIconReady(true, item.select_image_url, item, paths)
            onBottomIconReady(false, item.unselect_image_url, item, paths)
        }
    }

    /**
     * Sends each stored offline progress entry; entries leave storage only when an upload success
     * comes back, so one can be sent again on the next resume or reconnect.
     */
    private fun uploadOfflineData() {
        val offlineList: List<OfflineCourseProgressBean>? = SPUtils.getDataList(
            this,
            "SPKEY_OFFLINE_PROGRESS",
            object : TypeToken<List<OfflineCourseProgressBean>>() {}.type
        )
        if (offlineList != null) {
            for (bean in offlineList) {
                viewModel.uploadOfflineVideoTime(bean)
            }
        }
    }

    /**
     * Removes the first stored entry matching course, subject and section, saves the list, and
     * stops so the changed list is not iterated further. When the stored value is missing, cannot
     * be read as a mutable list, or becomes empty, the whole key is removed.
     */
    private fun handleOfflineVideoUploadSuccess(bean: OfflineCourseProgressBean) {
        val courseId = bean.courseId
        val subjectId = bean.subjectId
        val courseSectionId = bean.courseSectionId
        val offlineList = SPUtils.getDataList<OfflineCourseProgressBean>(
            this,
            "SPKEY_OFFLINE_PROGRESS",
            object : TypeToken<List<OfflineCourseProgressBean>>() {}.type
        ) as? MutableList<OfflineCourseProgressBean>

        if (offlineList != null) {
            for (i in offlineList.indices) {
                val item = offlineList[i]
                if (item.courseId == courseId && item.subjectId == subjectId && item.courseSectionId == courseSectionId) {
                    offlineList.removeAt(i)
                    SPUtils.setDataList(this, "SPKEY_OFFLINE_PROGRESS", offlineList)
                    break
                }
            }
        }

        if (offlineList == null || offlineList.size == 0) {
            SPUtils.remove(this, "SPKEY_OFFLINE_PROGRESS")
        }
    }

    /**
     * icon is 1-based; positions past the menu size are ignored, and a disabled item, including
     * one whose download failed, keeps its current icon.
     */
    fun updateMenuIcon(it: BottomItemBean) {
        val menu = binding.bottomNavigation.menu
        if (it.icon <= menu.size()) {
            val menuItem = menu.getItem(it.icon - 1)
            if (it.isIs_enable) {
                val stateBackground = createStateDrawable(it.unselect_image_path, it.select_image_path)
                menuItem.icon = stateBackground
            }
        }
    }

    fun refreshBottomIcons(items: List<BottomItemBean>) {
        for (item in items) {
            updateMenuIcon(item)
        }
    }

    /**
     * The selected state uses selectPath and every other state unselectPath; an exception while
     * building returns null and is printed.
     */
    private fun createStateDrawable(unselectPath: String?, selectPath: String?): Drawable? {
        return try {
            val unselectDrawable = Drawable.createFromPath(unselectPath)
            val selectDrawable = Drawable.createFromPath(selectPath)
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selectDrawable)
                addState(intArrayOf(-android.R.attr.state_selected), unselectDrawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fetches the image into Glide's cache and passes the file path on, or an empty path on
     * failure. Returning false leaves Glide's own result handling in place.
     */
    @Synchronized
    fun onBottomIconReady(
        isSelect: Boolean,
        imageUrl: String?,
        item: BottomItemBean,
        paths: MutableList<String>
    ) {
        Glide.with(this)
            .downloadOnly()
            .load(imageUrl)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isfirst: Boolean): Boolean {
                    updateBottomItemIcon(isSelect, "", item, paths)
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    updateBottomItemIcon(isSelect, resource.absolutePath, item, paths)
                    return false
                }
            }).preload()
    }

    /**
     * An empty path disables the item's custom icon. Every result, failed or not, counts toward
     * the 2 × size total that triggers a single refresh of all icons.
     */
    @Synchronized
    private fun updateBottomItemIcon(
        isSelect: Boolean,
        path: String,
        item: BottomItemBean,
        paths: MutableList<String>
    ) {
        if (TextUtils.isEmpty(path)) {
            item.isIs_enable = false
        }
        paths.add(path)
        if (isSelect) {
            item.select_image_path = path
        } else {
            item.unselect_image_path = path
        }
        if (paths.size == bottomItems.size * 2) {
            refreshBottomIcons(bottomItems)
        }
    }

    /**
     * False resumes the redirect queue; true leaves it paused, and this method does nothing for
     * it.
     */
    private fun fisherFormResult(showFinancialSurvey: Boolean) {
        if (!showFinancialSurvey) {
            redirectLogic("fisherForm")
        }
    }

    /**
     * Marks the app offline and broadcasts the disconnect.
     */
    private fun onNetUnavailableLocal() {
        (application as AppApplication).setNetConnected(false)
        rxManager?.postEvent(AppConstant.eventNetUnConnected, "")
    }

    /**
     * Marks the app online, broadcasts the reconnect and retries stored offline uploads.
     */
    private fun onNetConnectedLocal() {
        (application as AppApplication).setNetConnected(true)
        rxManager?.postEvent(AppConstant.eventNetReConnected, "")
        uploadOfflineData()
    }

    private fun onNetAvailableLocal() {
        rxManager?.postEvent(AppConstant.event4gToWifi, "")
    }

    private fun onNetLostLocal() {
        rxManager?.postEvent(AppConstant.eventWifiTo4g, "")
    }

    fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Each pending flag sends one launch report with the same user and is then cleared; with both
     * flags set, two reports go out.
     */
    private fun reportUserAnalytics(user: UserNCEEInfoBean?) {
        if (pendingLaunchReport) {
            AppAnalytics.trackAppLaunch(user)
            pendingLaunchReport = false
        }
        if (pendingLoginReport) {
            AppAnalytics.trackAppLaunch(user)
            pendingLoginReport = false
        }
    }

    /**
     * A second launch request is ignored while one is pending. Logged-in users wait for
     * fetchNCEEInfo; otherwise the launch is reported at once with no user.
     */
    private fun requestLaunchReport() {
        if (pendingLaunchReport) {
            return
        }
        pendingLaunchReport = true
        if (MyUtils.isLoggedIn()) {
            sharedViewModel.fetchNCEEInfo(false)
        } else {
            reportUserAnalytics(null)
        }
    }

    /**
     * Not guarded like the launch request; the report goes out with the next user-info emission.
     */
    private fun requestLoginReport() {
        pendingLoginReport = true
        sharedViewModel.fetchNCEEInfo(false)
    }

    /**
     * A non-Boolean payload or true first closes the activities above this one and shows home. In
     * every case one-key login opens and audio playback stops.
     */
    private fun handleLoginSuccessEvent(isSuccess: Any?) {
        if (isSuccess !is Boolean || isSuccess) {
            AppManager.getInstance().finishActivitiesUntil(MainManagerActivity::class.java)
            selectTab(0)
        }
        OneKeyLoginActivity.start(this, false)
        AudioServiceConnector.stopPlayback()
    }

    /**
     * Queues a login report and refreshes mine info.
     */
    private fun onServiceLoginEvent(args: Any?) {
        requestLoginReport()
        sharedViewModel.fetchMineInfo()
    }

    /**
     * An Int payload picks the main page. A Pair takes its first value as the main page and its
     * second as a sub index, given directly as an Int or looked up by name. Anything else goes to
     * home. When the top activity is not this one, the main screen is started again with the
     * indexes.
     */
    private fun onLaunchEvent(args: Any?) {
        var mainIndex = 0
        var subIndex = -1

        when (args) {
            is Int -> {
                mainIndex = args
            }

            is Pair<*, *> -> {
                try {
                    subIndex = run {
                        val second = args.second
                        // A String is resolved before any tab switch, so it becomes 0 when home is
                        // not yet attached; any other type gives -1, meaning no sub-page jump.
                        when (second) {
                            is String -> getModuleIndexByName(second)
                            is Int -> second
                            else -> -1
                        }
                    }
                    mainIndex = (args.first as? Int) ?: 0
                } catch (e: Exception) {
                    LogUtils.logDebugTagged(AppConstant.eventBackMainPage, e.message)
                }
            }
        }

        val activity = AppManager.getInstance().getTopActivity()
        if (activity !is MainManagerActivity) {
            startMainActivityWithIndex(activity, mainIndex, subIndex)
        } else {
            // The sub-page is set before the tab is selected.
            if (subIndex >= 0) {
                setSubpageJump(mainIndex, subIndex, true)
            }
            selectTab(mainIndex)
        }
    }

    /**
     * Opens the study page at sub-page 1, restarting the main screen if it is not on top.
     */
    private fun onServiceEvent(args: Any?) {
        val activity = AppManager.getInstance().getTopActivity()
        if (activity !is MainManagerActivity) {
            startMainActivityWithIndex(activity, 1, 1)
        } else {
            setSubpageJump(1, 1, true)
            selectTab(1)
        }
    }

    /**
     * Opens the study page at sub-page 0; any exception is swallowed.
     */
    private fun onTabRedirectEvent(args: Any?) {
        try {
            val activity = AppManager.getInstance().getTopActivity()
            if (activity !is MainManagerActivity) {
                startMainActivityWithIndex(activity, 1, 0)
            } else {
                setSubpageJump(1, 0, true)
                selectTab(1)
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Refreshes mine info only while a user is logged in.
     */
    private fun onSyncEvent(args: Any?) {
        if (MyUtils.isLoggedIn()) {
            sharedViewModel.fetchMineInfo()
        }
    }

    /**
     * Tells the coordinator whether home is visible, refreshes the unread count, closes the tab's
     * tip and drops gray mode on other tabs. currentTabIndex keeps the last tab other than 1.
     */
    private fun onTabSelected(position: Int) {
        popupCoordinator.setVisible(position == 0)
        viewModel.triggerNotificationRefresh()
        MenuTipPopup.dismissById(position)
        if (position != 0) {
            AppGrayModeManager.setEnabledAndRefresh(false)
        }
        // Leaving home for any other page stops every playing video.
        if (position > 0) {
            Jzvd.releaseAllVideos()
        }
        if (1 != position) {
            currentTabIndex = position
        }
        // Status bar icons are dark on home only when logged in, always dark on study and light on
        // mine.
        when (position) {
            0 -> {
                (ImmersionBar.with(this))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(AppCache.getInstance().isLoginFlag())
                    .fitsSystemWindows(false)
                    .init()
                AppManager.getInstance().getTopActivity().setTitle("首页")
            }

            1 -> {
                (ImmersionBar.with(this))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init()
                AppManager.getInstance().getTopActivity().setTitle("上课")

                removeStudyBadge()
                // Opening the class tab stores true under the key saved in serviceTipKey, when
                // that key is set.
                val masterKey = SPUtils.getInstance().getString(AppConstant.serviceTipKey)
                if (!TextUtils.isEmpty(masterKey)) {
                    SPUtils.getInstance().putBoolean(masterKey, true)
                }
            }

            2 -> {
                (ImmersionBar.with(this))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .init()
                AppManager.getInstance().getTopActivity().setTitle("我的")
            }
        }
    }

    /**
     * Removes the image with id bottom_item_id from the study menu item if one is there; the red
     * dot from badgeHelper is separate.
     */
    fun removeStudyBadge() {
        val navCcdItem = binding.bottomNavigation.findViewById<BottomNavigationItemView>(R.id.menu_study) ?: return
        val badge = navCcdItem.findViewById<ImageView>(R.id.bottom_item_id)
        badge?.let { navCcdItem.removeView(it) }
    }

    /**
     * A code already queued is not added twice, and redirectLogic runs either way.
     */
    private fun enqueueRedirect(type: Int, source: String) {
        if (!redirectQueue.contains(type)) {
            redirectQueue.add(type)
            LogUtils.logInfo(REDIRECT_LOG_TAG, "redirectLogic enqueue source=$source type=$type queue=${redirectQueue.size}")
        } else {
            LogUtils.logInfo(REDIRECT_LOG_TAG, "redirectLogic enqueue skipDuplicate source=$source type=$type queue=${redirectQueue.size}")
        }
        redirectLogic(source)
    }

    fun getCurrentTabIndex(): Int = binding.viewPager.currentItem

    fun isRedirectQueueEmpty(): Boolean = redirectQueue.isEmpty()

    /**
     * Forwards every result to all fragments in the manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        if (fragments.size > 0) {
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The video player handles back first. Otherwise, example: a press at 10 000 ms shows the
     * toast; a second at 11 500 ms (1 500 ≤ 2 000) stops audio and restarts the app; a second
     * after more than 2 000 ms shows the toast again.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) return
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出" + getString(R.string.app_name))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            AudioServiceConnector.stopPlayback()
            UMUtils.notifyProcessKill(this)
            AppManager.getInstance().restartApplication(this, false)
        }
    }

    /**
     * On a configuration change the host is detached from the coordinator; otherwise it is marked
     * inactive. Open popups, listeners, the adapter, the watchdog and the EventBus registration
     * are then released.
     */
    override fun onDestroy() {
        if (isChangingConfigurations) {
            popupCoordinator.onHostDetached(instanceId)
        } else {
            popupCoordinator.setHostActive(instanceId, false)
        }
        dismissPopups()
        try {
            homeAdDialog?.dismiss()
        } catch (error: Throwable) {
            LogUtils.logError(error, "HomePopupCoordinator", "销毁首页广告弹窗异常")
        }
        homeAdDialog = null
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.adapter = null
        binding.bottomNavigation.setOnItemSelectedListener(null)
        netWatchdog?.stopWatch()
        SPUtils.getInstance().putBoolean("isShowLive", true)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Animates only when moving between study and the other tabs: home and mine animate when
     * leaving page 1, study when arriving from 0 or 2. true marks the item selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_home -> {
                PageName.HOME.pageName
                binding.viewPager.setCurrentItem(0, binding.viewPager.currentItem == 1)
                true
            }
            R.id.menu_mine -> {
                PageName.MINE.pageName
                binding.viewPager.setCurrentItem(2, binding.viewPager.currentItem == 1)
                true
            }
            R.id.menu_study -> {
                PageName.COURSE.pageName
                binding.viewPager.setCurrentItem(1, binding.viewPager.currentItem == 0 || binding.viewPager.currentItem == 2)
                true
            }
            else -> false
        }
    }

    /**
     * setIntent makes later reads of intent, such as the splash and notice extras, see this
     * intent. The link and position are reset from it, and the "service" extra asks, through the
     * bus, for study sub-page 1.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val uriString = intent.getStringExtra("uri")
        pendingUri = Uri.parse(if (TextUtils.isEmpty(uriString)) "" else uriString)
        initialPosition = intent.getIntExtra("position", 0)
        if (intent.getBooleanExtra("service", false)) {
            RxBus.getInstance().postEventWithName(AppConstant.eventBackServicePage, "")
        }

        handleIntent(intent)
        // Runs the notice target directly, whatever state the queue is in.
        handleNoticeRedirect()
        // A queue still draining reaches the scheme fallback itself; a drained one is restarted.
        if (!TextUtils.isEmpty(uriString) && redirectQueue.isEmpty()) {
            enqueueRedirect(RedirectLogicType.SCHEME_REDIRECT, "onNewIntent")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        onTabSelected(position)
    }

    /**
     * Preparation is cancelled unless the activity is only being recreated; the key is reset so
     * the current command is acted on again after resume.
     */
    override fun onPause() {
        if (!isChangingConfigurations) {
            badgeResourceViewModel.cancelPreparation()
        }
        lastPopupKey = null
        popupCoordinator.setHostActive(instanceId, false)
        super.onPause()
    }

    /**
     * Asks for an update check limited to one per 60 s. On Android 13 and later the notification
     * permission is requested when neither granted nor asked before, and the request is recorded
     * before asking. The host is marked active after super.onResume, and visibility follows the
     * current page.
     */
    override fun onResume() {
        viewModel.triggerNotificationRefresh()
        popupCoordinator.requestUpdateCheck(System.currentTimeMillis(), POPUP_INTERVAL_MS)
        if (AndroidSDKExtKt.isTiramisuOrLater()) {
            if (!PermissionHelper.isGranted("android.permission.POST_NOTIFICATIONS")
                && !PermissionHelper.hasRequested(this, "android.permission.POST_NOTIFICATIONS")) {

                val helper = KVDataPersistenceUtils.Companion
                // 记录已触发申请权限
                helper.writeValue(helper.persistance, "android.permission.POST_NOTIFICATIONS", true)
                PushManager.requestNotificationPermission(this)
            }
        }

        uploadOfflineData()

        super.onResume()
        popupCoordinator.setHostActive(instanceId, true)
        popupCoordinator.setVisible(getCurrentTabIndex() == 0)
        loadOnMainForeground(viewModel)
    }

    /**
     * Relays the player activity's destroy event from EventBus to the rx bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(message: OnPolyvDestoryActivityEvent) {
        rxManager?.postEvent(AppConstant.eventTorlevoActivityDestroyed, "")
    }

    override fun onPageScrollStateChanged(state: Int) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onlyForRegister(event: OnlyForEventBusRegisterEvent) {
        // just for registeEventBus
    }

}
