/*
 * Plays back the recording of a live course room and pages through that room's chat messages
 * beneath the player. The companion `startAction` fetches the room's `RtcRecordBean` and either
 * opens this screen with it or hands off to `TorlevoUtils.joinLive`. `initView` reads the intent
 * extras, picks a resume point and calls `initUiPlayer`, which wires every player and controller
 * callback. The player reports watch progress through `VideoPositionUploadUtil`: once when
 * prepared, every ten seconds while playing, after seeks and on completion. It flushes those
 * reports before the screen closes. `screenMode` and `seekPosition` are shared by these callbacks
 * and decide the layout, back handling and where playback restarts.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.video.TorlevoPlayErrorReason
import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2
import com.melrevex.common.baserx.RxSchedulers
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.http.Api
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.ApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.PageBean2
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.RtcRecordBean
import com.melrevex.fxvip.bean.SpeedBean
import com.melrevex.fxvip.bean.entity.TorlevoRtcMessage
import com.melrevex.fxvip.databinding.ActCourseRtcPlaybackBinding
import com.melrevex.fxvip.ui.course.adapter.TorlevoRtcMessageRcvAdapter
import com.melrevex.fxvip.ui.course.contract.CourseRtcPlaybackAContract
import com.melrevex.fxvip.ui.course.model.CourseRtcPlaybackAModel
import com.melrevex.fxvip.ui.course.presenter.CourseRtcPlaybackAPresenter
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.TorlevoUtils
import com.melrevex.fxvip.utils.VideoPositionUploadUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.aliplayer.AliyunScreenMode
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.CourseDetailSpeedPopup
import com.melrevex.fxvip.widget.dialog.ModifyBitRatePopup
import com.melrevex.fxvip.widget.dialog.ModifyPlayBackgroundPopup
import com.melrevex.fxvip.widget.dialog.ModifySpeedPopup
import com.melrevex.fxvip.widget.newplayer.ScreenDirection
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import rx.Subscription
import rx.functions.Func1

class CourseRtcPlaybackActivity :
    BaseAppActivity<CourseRtcPlaybackAPresenter, CourseRtcPlaybackAModel>(), CourseRtcPlaybackAContract.View {

    private val viewBinding = BaseActivityViewBinding(ActCourseRtcPlaybackBinding::class.java)
    private val binding by viewBinding
    /**
     * Small or Full; decides what back does, which section icon shows, whether bit-rate selection
     * is enabled and which speed popup opens.
     */
    private var screenMode = AliyunScreenMode.Small
    private val messages = ArrayList<TorlevoRtcMessage>()
    /**
     * Only `hideLoading` does work: it ends both the refresh and the load-more animations, so
     * either kind of message request stops its own spinner.
     */
    private val mLoadingCallBack = object : RxSubscriber.LoadingCallBack {
        override fun showLoading() {
        }

        override fun hideLoading() {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    private var roomId: String? = null
    private var title: String? = null
    private var recordBean: RtcRecordBean? = null
    private var playerView: TorlevoPlyerView? = null
    private var mediaController: TorlevoPlayerMediaController? = null
    /**
     * Cursor from the last message page; load-more sends it to get the following page.
     */
    private var nextCursor: String? = null
    /**
     * Millisecond position the prepared listener seeks to after (re)loading a video; 0 means start
     * from the beginning.
     */
    private var seekPosition = 0
    private var countDownTimer: CountDownTimer? = null

    private var netTipDialogBuilder: CommonDialog.Builder? = null
    private var paramsInfo: ParamsInfoBean? = null

    /**
     * Reading this property also copies the player's position into `seekPosition`, so any callback
     * that reads it moves the restart point. The retry and bit-rate paths rely on this. Returns 0
     * once the player has been released.
     */
    private val currentPosition: Int
        get() {
            if (playerView != null) {
                seekPosition = playerView!!.currentPosition
                return seekPosition
            }
            return 0
        }

    /**
     * Runs on every configuration change. Landscape makes the player fill the screen and sets
     * Full. Portrait restores a 211dp-high player and sets Small. Controller icons and bit-rate
     * access are then synced through `setFullScreenMode`.
     */
    private fun updateLayoutForOrientation() {
        playerView?.let {
            val orientation = resources.configuration.orientation
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenMode = AliyunScreenMode.Full
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            } else {
                screenMode = AliyunScreenMode.Small
                layoutParams.height = DisplayUtil.dip2px(this, 211f)
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            it.layoutParams = layoutParams
            setFullScreenMode(screenMode == AliyunScreenMode.Full)
        }
    }

    /**
     * Only builds the mobile-data prompt; callers call `show()` themselves. Confirming resumes
     * playback. Cancelling closes the screen.
     */
    private fun showNetTipDialog() {
        netTipDialogBuilder = CommonDialog.Builder(this)
            .setMessage(resources.getString(R.string.net_4g_tip))
            .setConfirmText(resources.getString(R.string.continue_play))
            .setCancelText(resources.getString(R.string.cancel_play))
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog) {
                    playerView?.startPlayback()
                    dialog.dismiss()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }
            })
    }

    /**
     * Binds the video id and installs every player and controller listener. Call it only after
     * `playerView` is set: it dereferences `playerView` with `!!` and assigns `mediaController`,
     * which `setFullScreenMode` needs. It is called again on network-error retry, which replaces
     * the listeners.
     */
    private fun initUiPlayer(bean: RtcRecordBean) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // From here on, `setFullScreenMode` and the listener setup below assume this controller is
        // non-null.
        mediaController = playerView!!.controlView
        playerView!!.setVid(bean.video_id)
        playerView!!.setOpenMarquee(true)
        if (mediaController != null) {
            setFullScreenMode(false)
            mediaController!!.setSectionVisible(true)
            mediaController!!.setPlayBgVisible(false)
            mediaController!!.setTitleBarVisible(true)
            mediaController!!.setSectionIcon(R.mipmap.ic_full_screen)
            mediaController!!.setSlowQuickVisible(false)
            TorlevoScreenUtils.setPortrait(this)
            mediaController!!.changeToPortrait()
            mediaController!!.setLockScreenVisible(false)
        }
        // Fires each time a video is prepared, including after retry or bit-rate reloads. It
        // restores `seekPosition`, restarts the progress timer for the new duration and records a
        // report with code 1.
        playerView!!.setOutPreparedListener(
            ITorlevoOnPreparedListener2 {
                playerView!!.setTitle(title)
                binding.ivBack.visibility = View.GONE
                // For example, `initView` sets `seekPosition` to 590000 for a 600000ms recording
                // watched up to 590000ms, so playback resumes there instead of at 0.
                if (seekPosition > 0) {
                    playerView!!.seekToPosition(seekPosition)
                }
                initTimer(playerView!!.duration.toLong())
                VideoPositionUploadUtil.saveUploadVideo(
                    this@CourseRtcPlaybackActivity,
                    1,
                    recordBean!!.video_id,
                    roomId,
                    currentPosition.toLong(),
                    currentPosition.toLong(),
                    "",
                    "",
                    ""
                )
            })
        // Toggles between landscape and portrait through the controller, then updates icons and
        // bit-rate access to match the new mode.
        mediaController!!.setOnSectionClickListener(object :
            TorlevoPlayerMediaController.OnSectionClickListener {
            override fun onSectionClick() {
                if (screenMode == AliyunScreenMode.Small) {
                    mediaController!!.changeToLandscape()
                    screenMode = AliyunScreenMode.Full
                } else {
                    mediaController!!.changeToPortrait()
                    screenMode = AliyunScreenMode.Small
                }
                setFullScreenMode(screenMode == AliyunScreenMode.Full)
            }
        })
        // Portrait shows the detail speed popup over the content view. Landscape shows a
        // 120dp-wide speed panel on the right that does not close on outside touches. The
        // `eventPopupSpeed` subscription applies the chosen `SpeedBean` to the player.
        mediaController!!.setOnSpeedSelectClickListener(object :
            TorlevoPlayerMediaController.OnSpeedSelectClickListener {
            override fun onSpeedSelectClick() {
                val txt = mediaController!!.getSpeedTxt()
                if (screenMode == AliyunScreenMode.Small) {
                    AppConstant.isOfflineMode = false
                    CourseDetailSpeedPopup(
                        this@CourseRtcPlaybackActivity,
                        SpeedBean(txt, 1.0f)
                    )
                        .showAtLocation(
                            findViewById<View>(
                                android.R.id.content
                            ), Gravity.NO_GRAVITY, 0, 0
                        )
                } else {
                    AppConstant.isOfflineMode = true
                    ModifySpeedPopup.direction =
                        ScreenDirection.LAND_SCAPE
                    val popup = ModifySpeedPopup(
                        this@CourseRtcPlaybackActivity,
                        SpeedBean(txt, 1.0f),
                        DisplayUtil.dip2px(this@CourseRtcPlaybackActivity, 120f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    popup.setPopupGravity(Gravity.RIGHT)
                    popup.setDismissWhenTouchOutside(false)
                    popup.showPopupWindow()
                }
            }
        })
        mediaController!!.setOnCollectClickListener(object :
            TorlevoPlayerMediaController.OnCollectClickListener {
            override fun onCollectClick() {}
        })
        // On completion, records the full duration as the position (code 5) and flushes pending
        // reports at once.
        playerView!!.setITorlevoOnCompletionListener2(
            ITorlevoOnCompletionListener2 {
                VideoPositionUploadUtil.saveUploadVideo(
                    this@CourseRtcPlaybackActivity,
                    5,
                    recordBean!!.video_id,
                    roomId,
                    playerView!!.duration.toLong(),
                    playerView!!.duration.toLong(),
                    "",
                    "",
                    ""
                )
                flushPositionUpload()
            })
        // Records a report after a seek only while playing and not at position 0. Reading
        // `currentPosition` here also updates `seekPosition`.
        playerView!!.setITorlevoOnSeekCompleteListener2(
            ITorlevoOnSeekCompleteListener2 {
                if (playerView!!.isPlaying && currentPosition != 0) {
                    VideoPositionUploadUtil.saveUploadVideo(
                        this@CourseRtcPlaybackActivity,
                        5,
                        recordBean!!.video_id,
                        roomId,
                        currentPosition.toLong(),
                        currentPosition.toLong(),
                        "",
                        "",
                        ""
                    )
                }
            })
        // Same rule as `handleBackPress`: the first back in Full only returns to portrait Small,
        // and a back in Small flushes reports and closes the screen.
        playerView!!.setOnBackClickListener(TorlevoPlayerMediaController.OnBackClickListener {
            if (screenMode == AliyunScreenMode.Full) {
                screenMode = AliyunScreenMode.Small
                setFullScreenMode(screenMode == AliyunScreenMode.Full)
                if (mediaController != null) {
                    mediaController!!.changeToPortrait()
                }
            } else if (screenMode == AliyunScreenMode.Small) {
                flushPositionUpload()
                finish()
            }
        })
        playerView!!.setOnPlayStateClickListener(object :
            TorlevoPlayerMediaController.OnPlayStateClickListener {
            override fun onPlayStateClick(playMode: AppConstant.TorlevoPlayMode) {}
        })
        playerView!!.setOnBrightnessChangeListener(object :
            TorlevoPlayerLightView.OnBrightnessChangeListener {
            override fun onBrightnessChanged(value: String?) {}
        })
        playerView!!.setOnSoundChangeListener(object :
            TorlevoPlayerVolumeView.OnSoundChangeListener {
            override fun onSoundChanged(value: String?) {}
        })
        playerView!!.setOnPlayBgClickListener(object :
            TorlevoPlayerMediaController.OnPlayBgClickListener {
            override fun onPlayBgClick() {
                val popup =
                    ModifyPlayBackgroundPopup(this@CourseRtcPlaybackActivity)
                popup.setPopupGravity(Gravity.RIGHT)
                popup.showPopupWindow()
            }
        })
        // Keeps the current position as the restart point when it is past 0; otherwise the earlier
        // `seekPosition` stays. Re-setting the vid reloads the video, and the prepared listener
        // then seeks back.
        playerView!!.setRetryPlayListener(object :
            TorlevoPlayerPlayErrorView.IRetryPlayListener {
            override fun onRetryPlay(@TorlevoPlayErrorReason.PlayErrorReason reason: Int) {
                val currentTime = playerView!!.currentPosition
                if (currentTime > 0) {
                    seekPosition = currentTime
                }
                playerView!!.setVid(bean.video_id)
            }
        })
    }

    /**
     * Created in `initView`. `setFullScreenMode` attaches it only in Full mode, so bit-rate
     * selection is offered in landscape only.
     */
    private var bitRateClickListener: TorlevoPlayerMediaController.OnBitRateClickListener? = null
    private var bitRatePopup: ModifyBitRatePopup? = null

    private fun handleBackPress() {
        if (screenMode == AliyunScreenMode.Full) {
            screenMode = AliyunScreenMode.Small
            setFullScreenMode(screenMode == AliyunScreenMode.Full)
            if (mediaController != null) {
                mediaController!!.changeToPortrait()
            }
        } else if (screenMode == AliyunScreenMode.Small) {
            flushPositionUpload()
            finish()
        }
    }

    /**
     * Needs `mediaController` non-null. Full shows the small-screen icon, enables bit-rate clicks
     * and shows the play-background control. Small reverses all three.
     */
    private fun setFullScreenMode(fullScreen: Boolean) {
        if (fullScreen) {
            mediaController!!.setSectionIcon(R.mipmap.ic_small_screen)
            mediaController!!.setOnBitRateClickListenerEnable(bitRateClickListener)
        } else {
            mediaController!!.setSectionIcon(R.mipmap.ic_full_screen)
            mediaController!!.setOnBitRateClickListenerEnable(null)
        }
        mediaController!!.setPlayBgVisible(fullScreen)
    }


    override fun getLayoutId(): Int {
        return R.layout.act_course_rtc_playback
    }

    override fun initData() {
        presenter!!.attach(this, model)
    }

    override fun initView() {
        initImmersionBarConfig().statusBarColor(R.color.transparent).fitsSystemWindows(false).init()
        playerView = binding.aliPlayer
        // `startAction` puts these three extras; `recordBean` is then dereferenced with `!!`, so
        // the screen expects it to be present.
        roomId = intent.getStringExtra("roomId")
        title = intent.getStringExtra("title")
        recordBean = intent.getSerializableExtra("recordBean") as RtcRecordBean?
        showNetTipDialog()
        bitRateClickListener = object : TorlevoPlayerMediaController.OnBitRateClickListener {
            override fun onBitRateSelected(bitRate: PolyvBitRate) {
                // The popup is built once and reused; later opens only update the preselected
                // rate. Its selection callback reads `currentPosition` first, so the prepared
                // listener resumes at the same point after the quality switch.
                if (bitRatePopup == null) {
                    AppConstant.isOfflineMode = true
                    bitRatePopup = ModifyBitRatePopup(
                        this@CourseRtcPlaybackActivity,
                        -1,
                        bitRate
                    ) { rate: PolyvBitRate ->
                        // Reading the position stores it as the seek position before switching
                        currentPosition
                        mediaController!!.selectBitRate(rate)
                    }
                    bitRatePopup!!.setPopupGravity(Gravity.RIGHT)
                } else {
                    bitRatePopup!!.setSelectedRate(bitRate)
                }
                bitRatePopup!!.showPopupWindow()
            }
        }
        binding.rcvContent.setLayoutManager(LinearLayoutManager(this))
        // Every item gets 15dp below it, and only the first also gets 15dp above. Each gap is
        // therefore 15dp rather than 30dp.
        binding.rcvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val margin = DisplayUtil.dip2px(this@CourseRtcPlaybackActivity, 15f)
                outRect.bottom = margin
                val position = parent.getChildAdapterPosition(view)
                outRect.top = if (position == 0) margin else 0
            }
        })
        binding.rcvContent.setAdapter(TorlevoRtcMessageRcvAdapter(this, messages))
        binding.smartRefresh.apply {
            // Refresh does not send the stored cursor. `showRtcRecordMessages` replaces the list
            // when the reply reports no previous page.
            setOnRefreshListener(OnRefreshListener {
                presenter!!.getRtcRecordMessages(roomId, "", mLoadingCallBack)
            })
            setOnLoadMoreListener(OnLoadMoreListener {
                presenter!!.getRtcRecordMessages(
                    roomId,
                    nextCursor,
                    mLoadingCallBack
                )
            })
        }
        // Reacts only when this screen is on top. Try-again reloads the messages and rebuilds the
        // player, which reloads the video from `seekPosition`.
        rxManager.subscribeEvent<Any?>(
            AppConstant.eventNetworkError
        ) {
            if (isTopActivity(this@CourseRtcPlaybackActivity)) {
                networkErrorView.tryAgain {
                    binding.smartRefresh.autoRefresh()
                    initUiPlayer(recordBean!!)
                }
            }
        }
        rxManager.subscribeEvent<Any?>(
            AppConstant.eventPopupSpeed
        ) {
            val bean = it as SpeedBean
            playerView!!.speed = bean.getSpeed()
            mediaController!!.setSpeedTxt(bean.getTxt())
        }
        // Switching to Wi-Fi dismisses any open mobile-data prompt and resumes playback straight
        // away.
        rxManager.subscribeEvent<Any?>(
            AppConstant.event4gToWifi
        ) {
            netTipDialogBuilder?.let {
                if (it.isShowing()) {
                    netTipDialogBuilder!!.dismiss()
                }
            }
            playerView!!.startPlayback()
        }
        // On the first switch to mobile data (`hasShownPrompt` false, no prompt open), playback
        // pauses and a fresh prompt is shown. After that, only a warning toast appears.
        rxManager.subscribeEvent<Any?>(
            AppConstant.eventWifiTo4g
        ) {
            if (!AppConstant.hasShownPrompt && !netTipDialogBuilder!!.isShowing()) {
                playerView!!.pausePlayback()
                showNetTipDialog()
                netTipDialogBuilder!!.show()
            } else if (AppConstant.hasShownPrompt) {
                showWarningToast(resources.getString(R.string.net_4g_tip))
            }
        }
        rxManager.subscribeEvent<Any?>(
            AppConstant.eventGestureLeft
        ) {
        }
        rxManager.subscribeEvent<Any?>(
            AppConstant.eventGestureRight
        ) {
        }
        rxManager.postEvent(
            AppConstant.eventSaveMessage,
            ""
        )
        paramsInfo = ParamsInfoBean()
        paramsInfo!!.setCourseType("直播课回放")
        seekPosition = 0
        // Resumes from the stored time only if at least 5s remain. For duration 600000 and time
        // 597000 the gap is 3000, so playback starts at 0. For time 590000 it resumes at 590000; a
        // negative time becomes 0.
        if (recordBean!!.getDuration() - recordBean!!.getTime() >= 5000) {
            seekPosition = recordBean!!.getTime().coerceAtLeast(0)
        }
        // The player is set up before the first message refresh starts; both then run
        // independently.
        initUiPlayer(recordBean!!)
        binding.smartRefresh.autoRefresh()
        binding.ivBack.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * `has_next` gates load-more and the next cursor is kept for it. A page with no previous page
     * replaces the list; later pages are appended. The whole adapter is redrawn either way.
     */
    override fun showRtcRecordMessages(pageBean: PageBean2<TorlevoRtcMessage>) {
        hideNetworkErrorView()
        binding.smartRefresh.setEnableLoadMore(pageBean.isHas_next())
        nextCursor = pageBean.getNext_cursor()
        if (!pageBean.isHas_previous()) {
            messages.clear()
        }
        messages.addAll(pageBean.getResults())
        binding.rcvContent.getAdapter()!!.notifyDataSetChanged()
    }

    /**
     * Unlike `handleBackPress`, the system back flushes reports and closes even while in Full
     * mode.
     */
    override fun onBackPressed() {
        flushPositionUpload()
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    /**
     * Nulling `playerView` makes any remaining timer tick return early. The timer is also
     * cancelled so it holds no reference to this activity.
     */
    override fun onDestroy() {
        if (playerView != null) {
            playerView?.releasePlayer()
            playerView = null
        }
        cancelTimer()
        super.onDestroy()
    }

    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Sends the stored progress reports for the current user using the application context, so it
     * does not depend on this activity staying alive.
     */
    private fun flushPositionUpload() {
        VideoPositionUploadUtil.sendForCurrentUser(applicationContext)
    }

    /**
     * With background play off, foreground and background follow the screen: start on resume, stop
     * on stop.
     */
    override fun onResume() {
        super.onResume()
        if (playerView != null && !AppConstant.isPlayBackground) {
            playerView!!.startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        if (playerView != null && !AppConstant.isPlayBackground) {
            playerView!!.stopPlayback()
        }
    }

    /**
     * Cancels any earlier timer so that reloads never stack timers. Videos under 10s get no
     * periodic reports.
     */
    private fun initTimer(video_duration: Long) {
        cancelTimer()
        if (video_duration < 10000L) {
            return
        }
        // `CountDownTimer` ticks on start and then about every 10s. For a 600000ms video that is
        // about 60 reports, each only while playing and past 0.
        countDownTimer = object : CountDownTimer(video_duration, 10000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (playerView == null) {
                    return
                }
                if (playerView!!.isPlaying && currentPosition != 0) {
                    VideoPositionUploadUtil.saveUploadVideo(
                        this@CourseRtcPlaybackActivity,
                        5,
                        recordBean!!.video_id,
                        roomId,
                        currentPosition.toLong(),
                        currentPosition.toLong(),
                        "",
                        "",
                        ""
                    )
                }
            }

            override fun onFinish() {
                countDownTimer = null
            }
        }.apply {
            start()
        }
    }

    companion object {

        /**
         * Loads the room's record on an IO thread and delivers it on the main thread, showing a
         * loading dialog meanwhile. The returned `Subscription` lets the caller unsubscribe if it
         * is torn down before the reply arrives.
         */
        @JvmStatic
        @JvmOverloads
        fun startAction(
            activity: Activity,
            roomId: String?,
            title: String?,
            bundle: Bundle? = null
        ): Subscription {
            val subscription = Api.getService(ApiService::class.java)
                .getLiveRecords(roomId)
                .map(object : Func1<BaseBean<RtcRecordBean>, RtcRecordBean?> {
                    override fun call(bean: BaseBean<RtcRecordBean>): RtcRecordBean? {
                        return bean.getData()
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(object : RxSubscriber<RtcRecordBean?>(null) {
                    override fun showLoading() {
                        super.showLoading()
                        try {
                            YtLoadingDialog.showLoading(activity)
                        } catch (e: Exception) {
                        }
                    }

                    override fun handleResult(bean: RtcRecordBean?) {
                        if (bean != null) {
                            // When `isPlv_channel_deleted` is set, this playback screen opens;
                            // otherwise `joinLive` handles the record and dismisses the dialog
                            // through its callback.
                            if (bean.isPlv_channel_deleted) {
                                dismissLoadingDialog()
                                val intent = Intent(activity, CourseRtcPlaybackActivity::class.java)
                                // The caller's bundle goes in first, so `title`, `roomId` and
                                // `recordBean` below replace any keys of the same name.
                                if (bundle != null) {
                                    intent.putExtras(bundle)
                                }
                                intent.putExtra("title", title)
                                intent.putExtra("roomId", roomId)
                                intent.putExtra("recordBean", bean)
                                activity.startActivity(intent)
                            } else {
                                TorlevoUtils.joinLive(activity, bean, title, bundle) {
                                    dismissLoadingDialog()
                                }
                            }
                        } else {
                            // A reply without data only closes the loading dialog and opens
                            // nothing.
                            dismissLoadingDialog()
                        }
                    }

                    // Shows the error message as a toast and closes the loading dialog.
                    override fun showError(code: Int, message: String) {
                        ToastUtils.show(message)
                        dismissLoadingDialog()
                    }
                })
            return subscription
        }

        /**
         * Exceptions from cancelling are swallowed, so a failed dismissal never aborts the result
         * or error handling above.
         */
        private fun dismissLoadingDialog() {
            try {
                YtLoadingDialog.cancelLoading()
            } catch (e: Exception) {
            }
        }
    }
}
