/*
 * Shows a paged, pull-to-refresh list of live sessions inside a scroll view whose title bar fades
 * and restyles as the page scrolls. onCreate wires the refresh layout to the view model's refresh
 * and loadMore, then observes failures, the total count and list updates to stop the refresh
 * indicators and fill the adapter. A tap on an item's button checks login, then routes by session
 * status to a notice, a live room or playback. The scroll position becomes a 0 to 1 progress that
 * applyProgress turns into title alpha and, through applyTitleBarStyle, a light or dark bar.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.BannerClickContext
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.TeacherLiveBean
import com.melrevex.fxvip.databinding.ActivityLiveListBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.adapter.LiveListAdapter
import com.melrevex.fxvip.ui.course.viewmodel.LiveListViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class LiveListActivity : BaseAppVMActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LiveListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityLiveListBinding by activityViewBinding(ActivityLiveListBinding::inflate)

    private val viewModel: LiveListViewModel by BaseVMActivityViewModelDelegate(LiveListViewModel::class.java)

    /**
     * progress starts at -1 so the first applyProgress call always passes the 0.01 change check;
     * scrollOffset keeps the unclamped scroll ratio, which can exceed 1.
     */
    var progress = -1f
    var scrollOffset = -1f
    /**
     * Read once in onCreate and reused for every button tap, so click tracking refers to the same
     * banner context the screen was opened with.
     */
    private var bannerClickContext: BannerClickContext? = null

    /**
     * Light gives a white bar with a title, a black back icon and a dark status-bar font;
     * otherwise the title is cleared and a white icon sits on a transparent bar with a light
     * status-bar font.
     */
    private fun applyTitleBarStyle(light: Boolean) {
        if (light) {
            binding.normalTitle.run {
                setTitleTxt("峰学直播间")
                setLeftDrawable(R.drawable.icon_toolbar_back_black)
                setBackgroundColor(com.melrevex.fxvip.utils.extensions.getColor(R.color.white))
            }
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else {
            binding.normalTitle.run {
                setTitleTxt("")
                setLeftDrawable(R.drawable.icon_toolbar_back_white)
                setBackgroundColor(com.melrevex.fxvip.utils.extensions.getColor(R.color.transparent))
            }
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
    }

    // Fades the title bar out and back in while scrolling, switching its style at the midpoint.
    private fun applyProgress(value: Float, switchStyle: Boolean) {
        // Changes under 0.01 are dropped, so small scroll steps neither reset alpha nor re-run
        // ImmersionBar.
        if (abs(value - progress) < 0.01) {
            return
        }
        progress = value
        // Alpha is lowest at the midpoint: value 0.25 gives 1 - 0.5 = 0.5, value 0.75 gives 1.5 -
        // 1 = 0.5, and 0.5 gives max(0.05, 0) = 0.05, so the bar never becomes fully invisible.
        // With switchStyle set, every accepted change reapplies the style, not only the crossing.
        if (value < 0.5) {
            if (switchStyle) {
                applyTitleBarStyle(light = false)
            }
            binding.normalTitle.alpha = max(0.05f, 1 - value.times(2))
        } else {
            if (switchStyle) {
                applyTitleBarStyle(light = true)
            }
            binding.normalTitle.alpha = max(0.05f, value.times(2) - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bannerClickContext = SensorsDataUtil.getBannerClickContext()
        SensorsDataUtil.trackBannerItem(bannerClickContext)
        // The status bar starts transparent, with content drawn beneath it, until scrolling
        // switches to the light style.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        // The listeners are attached before autoRefresh, so the first automatic refresh reaches
        // viewModel.refresh.
        binding.apply {
            smartRefresh.apply {
                setOnRefreshListener {
                    viewModel.refresh()
                }
                setOnLoadMoreListener {
                    viewModel.loadMore()
                }
            }
        }.smartRefresh.autoRefresh()

        // Both indicators are finished because either a refresh or a load-more may be pending when
        // the failure arrives.
        viewModel.failEvent.observe(this) {
            binding.smartRefresh.run {
                finishRefresh()
                finishLoadMore()
            }
        }

        viewModel.totalCount.observe(this) {
            binding.tvRecentLiveNum.text = "($it)"
            // Load-more stays enabled until the loaded size equals the total; while the list is
            // still null, the comparison is true and it stays enabled.
            binding.smartRefresh.setEnableLoadMore(viewModel.teacherList.value?.size != it)
        }

        viewModel.teacherList.observe(this) { list ->
            binding.smartRefresh.run {
                finishRefresh()
                finishLoadMore()
            }
            binding.rcvLive.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The first list emission creates the adapter and its click handling; later
                // emissions only replace the adapter's data.
                if (adapter is LiveListAdapter) {
                    (adapter as LiveListAdapter).setNewData(list)
                } else {
                    adapter = LiveListAdapter(list!!).apply {
                        setOnItemChildClickListener { adapter, view, position ->
                            when (view.id) {
                                R.id.button -> {
                                    bannerClickContext?.let {
                                        // The button's visible text is reported as the click
                                        // target.
                                        val target = (view as? TextView)?.text?.toString()
                                        SensorsDataUtil.trackBannerClickTarget(it, target)
                                    }
                                    // A user who is not logged in gets a relogin event, and the
                                    // handler returns before any navigation.
                                    if (!MyUtils.isLoggedIn()) {
                                        rxManager?.postEvent(AppConstant.eventRelogin, false)
                                        return@setOnItemChildClickListener
                                    }
                                    val bean = adapter.data[position] as? TeacherLiveBean
                                    bean?.let {
                                        // Status 1 shows a not-started notice, 2 opens the live
                                        // room, and 3 enters playback only when a record exists;
                                        // any other status does nothing.
                                        when (it.status) {
                                            1 -> {
                                                ToastUtils.show("当前直播间未开播")
                                            }

                                            2 -> {
                                                CourseRtcActivity.openLiveRoom(context, it.classroom, true)
                                            }

                                            3 -> {
                                                if (it.record != null) {
                                                    PublicLiveEntryCoordinator.enterPlayback(this@LiveListActivity, it.classroom, it.name)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // range is the status-bar height plus the 44dp title height, in pixels. If range were 200,
        // a scrollY of 100 gives progress 0.5 and 300 gives 1.5, clamped to 1.
        val range = BarUtils.getStatusBarHeight() + DisplayUtil.getDimensionPixelSize(this@LiveListActivity, R.dimen.dp_44)
        binding.normalTitle.run {
            setLeftDrawable(R.drawable.icon_toolbar_back_white)
            setBackClickListener {
                finish()
            }
            expandToStatusBar()
        }
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            scrollOffset = v.scrollY.toFloat() / range
            val value = min(1f, scrollOffset)
            applyProgress(value, true)
        })
    }
}
