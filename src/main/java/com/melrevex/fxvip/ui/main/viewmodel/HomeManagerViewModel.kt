/*
 * Keeps the shared state of the home screen: the header's look, the nav tabs, the year data,
 * hotwords, the province, the selected year and the refresh flag. For the header, callers first
 * record the active scene with setScene and then send UserIntents to dispatch. isIntentAccepted
 * drops intents bound to any other scene. applyScene or stateFor then builds a HeaderState, and
 * applyState publishes it only if it really differs. Until setScene is called, every intent tied
 * to a scene is dropped and only SwitchPage gets through. For data, loadInitialData restores the
 * saved province and passes three request actions to requestAll, while loadNavIfEmpty and
 * requestYearIfIdle retry single requests, guarded by navRequesting and yearRequesting.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.setValueIfChanged
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getOpenService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.bean.HomeYearBean
import com.melrevex.fxvip.bean.HotwordBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.home.HomeNavBean
import com.melrevex.fxvip.utils.ExamYearUtils
import com.melrevex.fxvip.utils.HomeNavUtils
import com.melrevex.fxvip.utils.extensions.requestAll
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import kotlin.math.abs

class HomeManagerViewModel : BaseViewModel() {

    /**
     * 顶部 Header 共享 UI 状态与首页共享数据的统一维护。
     *
     * @see HeaderState 顶部统一状态模型
     * @see UserIntent 业务层驱动状态的意图
     * @see HeaderScene 顶部场景描述
     */

    // region 状态定义
    /**
     * 顶部导航栏的场景定义。
     * @see HomeManagerViewModel.HeaderState
     * @see HomeManagerViewModel.UserIntent
     */
    enum class HeaderScene {
        /** 首页头部 动态变色 */
        HOME_DYNAMIC,

        /** 动态变色头部，初始 alpha 为 0 */
        FXWL_DYNAMIC,

        /** 固定激活态（透明背景浅色配色） */
        TOUR_STATIC,

        /** 固定激活态（默认配色） */
        FYYX_STATIC
    }

    /**
     * 顶部统一状态模型，代表当前一帧中 Header、Tab 和容器视图需要同步的视觉状态。
     *
     * @see HomeManagerViewModel.HeaderScene
     * @see HomeManagerViewModel.UserIntent
     */
    data class HeaderState(
        var widgetAlpha: Float,
        var bgColorRes: Int = R.color.white,
        var leftDayColor: Int = R.color.color_title,
        var leftTextColor: Int = R.color.color_subtitle,
        var provinceArrowTintRes: Int = R.color.color_subtitle,
        var provinceTextColor: Int = R.color.color_title,
        var serviceImageColor: Int = R.color.color_subtitle,
        var hintBgColorTint: Int = R.color.color_search_background,
        var hintWordTextColor: Int = R.color.alpha_30_color_title,
        var iconSearchTint: Int = R.color.alpha_20_color_title,
        var selectedTabTextColor: Int = R.color.color_title,
        var unselectedTabTextColor: Int = R.color.alpha_40_color_title,
        var tabIndicatorTint: Int = R.color.color_theme,
        var statusBarDarkFont: Boolean = true
    ) {
        /**
         * True only when the background is the transparent preset, as set by createLight and by
         * fxwlStateFor below alpha 0.1.
         */
        val isTransparentBg: Boolean get() = bgColorRes == R.color.transparent
        /**
         * False for createLight-based states, whose selected tab text is white; true for states
         * built on createEmpty.
         */
        val isSelectedTabTitle: Boolean get() = selectedTabTextColor == R.color.color_title

        /**
         * Both presets build a new instance on each call, so derived states can copy one and
         * override fields without touching any other state.
         */
        companion object {
            /** 透明背景、白色系文字的头部。 */
            fun createLight() = HeaderState(
                widgetAlpha = 1f,
                bgColorRes = R.color.transparent,
                leftDayColor = R.color.alpha_80_white,
                leftTextColor = R.color.alpha_50_white,
                provinceArrowTintRes = R.color.alpha_50_white,
                provinceTextColor = R.color.alpha_80_white,
                serviceImageColor = R.color.alpha_80_white,
                hintBgColorTint = R.color.alpha_15_white,
                hintWordTextColor = R.color.alpha_50_white,
                iconSearchTint = R.color.alpha_80_white,
                selectedTabTextColor = R.color.white,
                unselectedTabTextColor = R.color.alpha_60_white,
                tabIndicatorTint = R.color.white,
                statusBarDarkFont = false
            )

            /** 白色背景、默认配色的头部。 */
            fun createEmpty() = HeaderState(1.0f)
        }
    }
    // endregion

    // region 共享 LiveData
    private val _headerState = MutableLiveData<HeaderState>()
    val headerStateLive: LiveData<HeaderState> get() = _headerState

    init {
        // Must come after the _headerState initializer, since Kotlin runs property initializers
        // and init blocks in source order; it also gives applyState an earlier state to compare
        // against.
        _headerState.value = HeaderState.createEmpty()
    }

    private val _yearBean = MutableLiveData<HomeYearBean>()
    val yearBeanLive: LiveData<HomeYearBean> get() = _yearBean

    /**
     * Starts at 0 and is later overwritten with the first entry of the fetched years list.
     */
    private val _yearIndex = MutableLiveData<Int>(0)
    val yearIndexLive: LiveData<Int> get() = _yearIndex

    private val _hotwords = MutableLiveData<List<HotwordBean>?>()
    val hotwordsLive: LiveData<List<HotwordBean>?> get() = _hotwords

    private val _province = MutableLiveData<ProvinceBean.Province>()
    val provinceLive: LiveData<ProvinceBean.Province> get() = _province

    /** 当前选中的学年索引。 */
    private val _selectedYearIndex = MutableLiveData(0)
    /**
     * Kept apart from yearIndexLive: only setSelectedYearIndex changes it, and no request touches
     * it.
     */
    val selectedYearIndexLive: LiveData<Int> get() = _selectedYearIndex

    /**
     * Starts as true, so observers see a refresh in progress before any request has finished.
     */
    private val _refreshing = MutableLiveData(true)
    val refreshingLive: LiveData<Boolean> get() = _refreshing
    // endregion

    // region 私有变量
    /** 请求进行中标记，避免重复发起请求 */
    private var yearRequesting = false
    /**
     * Set to true inside the request lambda, so it is only raised once the nav call runs, whereas
     * yearRequesting is raised when the year action is built.
     */
    private var navRequesting = false

    /** 最近一次显示的顶部内容场景。 */
    private var currentScene: HeaderScene? = null

    /** 每个动态场景各自维护自己的 alpha，避免 Home/FXWL 相互覆盖。 */
    private val sceneAlphas = mutableMapOf(
        HeaderScene.HOME_DYNAMIC to 1f,
        HeaderScene.FXWL_DYNAMIC to 0f
    )
    // endregion

    // region UserIntent
    /**
     * 由业务层主动下发的顶部状态指令，用来统一触发动态渐变和静态状态切换。
     *
     * @see HomeManagerViewModel.HeaderScene
     * @see HomeManagerViewModel.HeaderState
     */
    sealed class UserIntent {
        /**
         * 滚动帧式动态更新
         */
        class RenderByScroll(val scene: HeaderScene, val alpha: Float) : UserIntent()

        /**
         * 静态场景激活，直接写入该场景的静止态
         */
        class RenderStatic(val scene: HeaderScene) : UserIntent()

        /**
         * 首页滚动归零，按 alpha=0 渲染首页头部
         */
        object HomeScrollToTop : UserIntent()

        /**
         * 首页滚动偏移透传（0-1f）
         * 仅在首页场景激活时生效
         */
        class HomeScrollingDown(val scrollOffset: Float) : UserIntent()

        /**
         * FXWL 场景滚动偏移透传（0-1f）
         * 仅在该场景激活时生效
         */
        class FxwlScrollingDown(val scrollOffset: Float) : UserIntent()

        /**
         * 页面切换，直接写入目标状态，不受当前场景限制
         */
        class SwitchPage(val targetState: HeaderState) : UserIntent()
    }
    // endregion

    // region 对外核心方法
    fun setScene(scene: HeaderScene) {
        // Only records the scene; the header is not redrawn until an intent for this scene is
        // dispatched.
        currentScene = scene
    }

    /**
     * A null province is passed on to observers unchanged.
     */
    fun setProvince(province: ProvinceBean.Province?) {
        this._province.value = province
    }

    /**
     * Example: with HOME_DYNAMIC active, FxwlScrollingDown(0.3) is ignored, while
     * HomeScrollingDown(0.3) goes through applyScene and homeStateFor(0.3), giving the light
     * preset with widgetAlpha 0.4.
     */
    fun dispatch(intent: UserIntent) {
        if (!isIntentAccepted(intent)) return
        when (intent) {
            is UserIntent.RenderByScroll -> applyScene(intent.scene,intent.alpha)
            is UserIntent.RenderStatic -> applyState(stateFor(intent.scene))
            is UserIntent.HomeScrollToTop -> applyScene(HeaderScene.HOME_DYNAMIC, 0f)
            is UserIntent.HomeScrollingDown -> applyScene(HeaderScene.HOME_DYNAMIC, intent.scrollOffset)
            is UserIntent.FxwlScrollingDown -> applyScene(HeaderScene.FXWL_DYNAMIC, intent.scrollOffset)
            is UserIntent.SwitchPage -> applyState(intent.targetState)
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        this._refreshing.value = refreshing
    }

    fun setSelectedYearIndex(yearIndex: Int) {
        this._selectedYearIndex.value = yearIndex
    }
    // endregion

    // region 共享请求操作
    fun loadInitialData() {
        // The province is restored before the requests start, so its observers do not wait on the
        // network.
        _province.value = KVDataPersistenceUtils.readObject(
            KVDataPersistenceUtils.persistance,
            "home_current_province",
            ProvinceBean.Province::class.java
        )
        // Building these actions calls requestYear, which sets yearRequesting at once, before any
        // request is sent.
        requestAll(
            arrayOf(
                requestHomeNav(),
                requestYear(),
                requestHotKeyWord()
            ),
            true
        )
    }

    /**
     * 推荐 Tab 不超过一个且没有进行中的导航请求时补拉导航。
     */
    fun loadNavIfEmpty() {
        // The recommend list starts with a single Recommend tab, so a count of one or less means
        // no further tabs have arrived yet.
        if ((recommendTabsLive.value?.size ?: 0) <= 1 && !navRequesting) {
            requestSingleAction(requestHomeNav())
        }
    }
    /**
     * 没有进行中的年份请求时重新请求年份。
     */
    fun requestYearIfIdle() {
        // Skips the call while an earlier year action is still pending.
        if (yearRequesting) return
        requestSingleAction(requestYear())
    }
    // endregion

    //region 私有逻辑
    // region 滚动 state 转换
    private val _navTabs = MutableLiveData<List<HomeNavTab>>(emptyList())
    /**
     * Seeded with one Recommend tab, which loadNavIfEmpty's size check depends on.
     */
    private val _recommendTabs = MutableLiveData<List<HomeNavTab>>(listOf(HomeNavTab.Recommend()))
    val navTabsLive: LiveData<List<HomeNavTab>> get() = _navTabs
    val recommendTabsLive: LiveData<List<HomeNavTab>> get() = _recommendTabs

    /**
     * 动态头部使用 alpha 直接推导状态，只有播到其它静态场景时才写预设态。
     *
     * @see HomeManagerViewModel.HeaderState
     * @see HomeManagerViewModel.HeaderScene
     */
    private fun applyScene(scene: HeaderScene, scrolledAlpha: Float) {
        // Static scenes ignore the scroll value and keep their stored alpha entries as they are.
        if (scene == HeaderScene.TOUR_STATIC || scene == HeaderScene.FYYX_STATIC) {
            applyState(stateFor(scene))
            return
        }
        val resolvedAlpha = resolveAlpha(scene, scrolledAlpha)
        // Storing the value lets stateFor, and so a later RenderStatic, bring back the last scroll
        // position of this scene.
        sceneAlphas[scene] = resolvedAlpha
        applyState(
            when (scene) {
                HeaderScene.HOME_DYNAMIC -> homeStateFor(resolvedAlpha)
                HeaderScene.FXWL_DYNAMIC -> fxwlStateFor(resolvedAlpha)
                HeaderScene.TOUR_STATIC,
                HeaderScene.FYYX_STATIC -> stateFor(scene)
            }
        )
    }

    /**
     * NaN 或无穷时沿用该场景上次的 alpha，越界值截断到 0..1。
     */
    private fun resolveAlpha(scene: HeaderScene, scrolledAlpha: Float): Float {
        // Example: NaN for HOME_DYNAMIC with 0.7 stored gives 0.7; 1.4 gives 1 and -0.2 gives 0.
        return if (scrolledAlpha.isNaN() || scrolledAlpha.isInfinite()) {
            // Both dynamic scenes are seeded in sceneAlphas, so this fallback only applies to
            // scenes missing from the map.
            sceneAlphas[scene] ?: defaultAlpha(scene)
        } else {
            scrolledAlpha.coerceIn(0f, 1f)
        }
    }

    private fun defaultAlpha(scene: HeaderScene): Float {
        return when (scene) {
            // Matches the starting values in sceneAlphas: FXWL begins hidden, every other scene
            // fully shown.
            HeaderScene.FXWL_DYNAMIC -> 0f
            else -> 1f
        }
    }

    /**
     * 拿到场景的静止态，动态场景沿用其已记录的 alpha。
     */
    private fun stateFor(scene: HeaderScene): HeaderState {
        return when (scene) {
            // Reuses the last resolved alpha rather than a fixed value, so returning to a dynamic
            // scene keeps its previous look.
            HeaderScene.HOME_DYNAMIC -> homeStateFor(sceneAlphas[scene] ?: 1f)
            HeaderScene.FXWL_DYNAMIC -> fxwlStateFor(sceneAlphas[scene] ?: 0f)
            HeaderScene.TOUR_STATIC -> HeaderState.createLight()
            HeaderScene.FYYX_STATIC -> HeaderState.createEmpty()
        }
    }

    /**
     * 以 0.5 为分割点：之下用透明背景浅色配色，之上用默认配色，alpha 都不低于 0.05。
     */
    private fun homeStateFor(alpha: Float): HeaderState {
        // widgetAlpha is lowest at the 0.5 switch point and rises toward both ends. Example: 0.2
        // gives light at 0.6, 0.5 gives default at 0.05 (clamped from 0), and 0.8 gives default at
        // 0.6.
        return if (alpha < 0.5f) {
            HeaderState.createLight().copy(widgetAlpha = maxOf(0.05f, 1 - 2 * alpha))
        } else {
            HeaderState.createEmpty().copy(widgetAlpha = maxOf(0.05f, 2 * alpha - 1))
        }
    }

    /**
     * alpha 低于 0.1 时用透明背景与专用搜索框底色，否则按 alpha 渐变默认配色。
     */
    private fun fxwlStateFor(alpha: Float): HeaderState {
        // There is a jump at 0.1. Example: 0.05 gives a transparent header at full widgetAlpha,
        // and 0.3 gives the white default header at widgetAlpha 0.3.
        return if (alpha < 0.1f) {
            HeaderState.createEmpty().copy(
                widgetAlpha = 1f,
                bgColorRes = R.color.transparent,
                hintBgColorTint = R.color.fxwl_fragment_search_hint_background_color
            )
        } else {
            HeaderState.createEmpty().copy(widgetAlpha = alpha)
        }
    }

    /**
     * 与当前状态实质相同时不再下发。
     */
    private fun applyState(newState: HeaderState) {
        val state = _headerState.value
        // A null current value always lets the new state through.
        if (state != null && isSameState(state, newState)) return
        _headerState.value = newState
    }

    /**
     * 只有 alpha 变化极小且整体状态也不变时才拦截，
     * 否则全量同步整个状态对象，避免静态场景间视觉差异被误判为相同。
     */
    private fun isSameState(state: HeaderState, newState: HeaderState): Boolean {
        // Each check compares against the last published state, so slow drift piles up. Several
        // steps of 0.004 are skipped until the total gap reaches 0.01, and then the state is
        // written.
        if (abs(state.widgetAlpha - newState.widgetAlpha) >= 0.01f) return false
        // Copying the new alpha into the old state lets data-class equality compare every colour
        // and flag field.
        return state.copy(widgetAlpha = newState.widgetAlpha) == newState
    }

    /**
     * 带场景的 Intent 只在其场景为当前激活场景时处理；不带场景的总是处理。
     */
    private fun isIntentAccepted(intent: UserIntent): Boolean {
        // SwitchPage has no scene and so passes whatever scene is active.
        val intentScene = sceneOf(intent) ?: return true
        // With no scene recorded yet, every intent bound to a scene is rejected.
        val active = currentScene ?: return false
        return intentScene == active
    }

    private fun sceneOf(intent: UserIntent): HeaderScene? {
        return when (intent) {
            is UserIntent.RenderByScroll -> intent.scene
            is UserIntent.RenderStatic -> intent.scene
            is UserIntent.SwitchPage -> null
            is UserIntent.HomeScrollToTop,
            is UserIntent.HomeScrollingDown -> HeaderScene.HOME_DYNAMIC
            is UserIntent.FxwlScrollingDown -> HeaderScene.FXWL_DYNAMIC
        }
    }
    // endregion

    // region LiveData setState
    private fun requestHotKeyWord(): RequestAction<List<HotwordBean>> {
        // A null hotword result is published as an empty list, and a non-null one as a copy made
        // by toList.
        return RequestAction<List<HotwordBean>>(
            "hot",
            { getApiService().getHotwords() },
            { data ->
                this._hotwords.value = data.orEmpty().toList()
            },
            { true },
            true
        )
    }

    /**
     * 按 isShow 过滤出的导航用于推荐 Tab，完整导航用于导航 Tab。
     */
    private fun requestHomeNav(): RequestAction<List<HomeNavBean>> {
        return RequestAction<List<HomeNavBean>>(
            "nav",
            {
                // Raised only when the request body runs; both callbacks clear it again.
                navRequesting = true
                getOpenService().getAppNavBar()
            },
            { data ->
                navRequesting = false
                // An isShow that is null or false hides the entry; a null response gives an empty
                // list.
                val showList = data?.filter { it.isShow == true } ?: emptyList()
                _recommendTabs.setValueIfChanged(HomeNavUtils.buildNavTabs(showList))
                // The nav tabs take the full unfiltered response, so hidden entries appear here
                // but not among the recommend tabs.
                _navTabs.setValueIfChanged(HomeNavUtils.buildNavTabs(data ?: emptyList()))
            },
            {
                navRequesting = false
                // On failure both lists are rebuilt from an empty input before false is returned
                // to the request helper.
                _recommendTabs.setValueIfChanged(HomeNavUtils.buildNavTabs(emptyList()))
                _navTabs.setValueIfChanged(HomeNavUtils.buildNavTabs(emptyList()))
                false
            },
            true
        )
    }

    /**
     * 请求期间置 yearRequesting，成功或失败后复位。
     */
    private fun requestYear(): RequestAction<HomeYearBean> {
        // Logs the flag before it is set, so a true value here means an earlier year action is
        // still pending.
        LogUtils.logDebugWithTag("requestYear", "requestingYear : $yearRequesting")
        // Raised while the action is built, not when it runs, so requestYearIfIdle sees it
        // straight after loadInitialData.
        yearRequesting = true
        return RequestAction<HomeYearBean>(
            "year",
            { getApiService().getHomeYears() },
            { data ->
                if (data != null) {
                    // Years are saved before the LiveData updates, so observers reacting below
                    // already have the saved copy.
                    ExamYearUtils.saveYears(data)
                    this._yearBean.value = data
                    // Takes the first entry of years, or 0 when the list is null or empty.
                    val newIndex = data.years?.getOrNull(0) ?: 0
                    val currentIndex = this._yearIndex.value
                    // Writes only on a real change, so observers of yearIndexLive are not called
                    // again with the same index.
                    if (currentIndex != newIndex) {
                        this._yearIndex.value = newIndex
                    }
                }
                // Cleared even when data is null; in that case yearBean and yearIndex keep their
                // old values.
                yearRequesting = false
            },
            {
                // Posts the stop-refresh event with an empty payload through postValue, then
                // clears the flag before returning false.
                eventPost.postValue(Pair(AppConstant.eventStopRefreshMain, ""))
                yearRequesting = false
                false
            },
            true
        )
    }
    //endregion
    // endregion
}
