/*
 * Builds one composite player widget from a single inflated layout: a video view, a media
 * controller, and overlays for buffering, brightness, volume, gesture progress, marquee text and
 * playback errors. On construction it links every overlay to the same video view and controller
 * instances, then registers forwarding callbacks that relay events to listener fields a caller
 * fills through the setters near the end. Playback commands and state queries from the host pass
 * straight through to the video view or the controller. Single taps toggle the controller and
 * double taps play or pause, both only while the video view is in a playback state or has an
 * exception completion. Player errors and authorization failures are shown on the error overlay.
 */
package com.melrevex.fxvip.widget.polyvplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem
import com.easefun.polyvsdk.video.TorlevoPlayErrorReason
import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureClickListener
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureDoubleClickListener
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoPlayErrorListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoSizeChangedListener2
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.TorlevoVideoViewLayoutBinding
import com.melrevex.fxvip.player.auth.AuthorizedTorlevoVideoView
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView.OnBrightnessChangeListener
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView.IRetryPlayListener
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView.IShowBackViewListener
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView.OnSoundChangeListener

/**
 * Wraps the Torlevo video view together with its controller, buffering, brightness, volume,
 * progress, marquee and error overlays, and re-exposes their events through its own listener
 * fields. Every wrapper callback reads its field when the event fires, so a caller may set,
 * replace or clear a listener at any time without registering anything again with the child views.
 */
open class TorlevoPlyerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every child view used below is reached through this binding, so each init helper and each
     * public method refers to the same video view, controller and overlay instances.
     */
    private val binding by ViewBindingDelegate(TorlevoVideoViewLayoutBinding::class.java)
    /**
     * Holds the item built by the last startMarquee call; it stays null until startMarquee runs
     * while the user is logged in, and each later call replaces it.
     */
    private var marqueeItem: PolyvMarqueeItem? = null

    /**
     * These outer listener fields all start null and are only assigned by the public setters; each
     * forwarding wrapper reads its field with a safe call when the event fires, so a null field
     * simply drops that event.
     */
    private var preparedListener: ITorlevoOnPreparedListener2? = null
    private var backClickListener: TorlevoPlayerMediaController.OnBackClickListener? = null
    private var playStateClickListener: TorlevoPlayerMediaController.OnPlayStateClickListener? =
        null
    private var lockScreenListener: TorlevoPlayerMediaController.OnLockScreenListener? = null
    private var screenModeClickListener: TorlevoPlayerMediaController.OnScreenModeClickListener? =
        null
    private var slow15ClickListener: TorlevoPlayerMediaController.OnSlow15ClickListener? = null
    private var quick15ClickListener: TorlevoPlayerMediaController.OnQuick15ClickListener? = null
    private var sectionClickListener: TorlevoPlayerMediaController.OnSectionClickListener? = null
    private var collectClickListener: TorlevoPlayerMediaController.OnCollectClickListener? = null
    private var speedSelectClickListener: TorlevoPlayerMediaController.OnSpeedSelectClickListener? =
        null
    private var playBgClickListener: TorlevoPlayerMediaController.OnPlayBgClickListener? = null
    private var quizClickListener: TorlevoPlayerMediaController.OnQuizClickListener? = null
    private var completionListener: ITorlevoOnCompletionListener2? = null
    private var seekCompleteListener: ITorlevoOnSeekCompleteListener2? = null
    private var gestureClickListener: ITorlevoOnGestureClickListener? = null
    private var retryPlayListener: IRetryPlayListener? = null
    private var showBackViewListener: IShowBackViewListener? = null
    private var brightnessChangeListener: OnBrightnessChangeListener? = null
    private var soundChangeListener: OnSoundChangeListener? = null

    /**
     * The video view is configured first, so its controller link, buffering indicator and
     * callbacks exist before the controller and the overlays are bound to the same video view and
     * controller.
     */
    init {
        initVideoView()
        initControllerView()
        initBufferingView()
        initBrightnessView()
        initVolumeView()
        initOverlayView()
        initErrorView()
    }

    /**
     * Binds the brightness overlay to both the video view and the controller, and passes each
     * brightness string on unchanged to the outer listener, including a null value.
     */
    private fun initBrightnessView() {
        binding.lightView.bindPlayer(binding.videoView, binding.controlView)
        binding.lightView.setOnBrightnessChangeListener(object : OnBrightnessChangeListener {
            override fun onBrightnessChanged(brightness: String?) {
                brightnessChangeListener?.onBrightnessChanged(brightness)
            }
        })
    }

    /**
     * The same loading layout is also set as the video view's buffering indicator in
     * initVideoView, so it is tied to the player in both directions.
     */
    private fun initBufferingView() {
        binding.loadingLayout.bindVideoView(binding.videoView)
    }

    /**
     * The progress overlay receives gesture listeners from the video view and the controller, so
     * seek gestures on the video can be shown on it.
     */
    private fun initOverlayView() {
        binding.progressView.setGestureListeners(binding.videoView, binding.controlView)
    }

    /**
     * Turns on gesture detection and auto continue, attaches the controller and the buffering
     * indicator, and then installs one callback per player event, most of which relay to an outer
     * listener field.
     */
    private fun initVideoView() {
        binding.videoView.setSeekType(1)
        binding.videoView.setMediaController(binding.controlView)
        binding.videoView.setPlayerBufferingIndicator(binding.loadingLayout)
        binding.videoView.setNeedGestureDetector(true)
        binding.videoView.setAutoContinue(true)
        // The controller is shown and refreshed with the new video's info before the outer
        // listener runs, so that listener already sees an updated controller.
        binding.videoView.setOnPreparedListener(object : ITorlevoOnPreparedListener2 {
            override fun onPrepared() {
                binding.controlView.show()
                binding.controlView.updateVideoInfo()
                preparedListener?.onPrepared()
            }
        })
        // Size changes are only logged as width, height and the two aspect-ratio parts; no outer
        // listener receives them.
        binding.videoView.setOnVideoSizeChangedListener(object :
            ITorlevoOnVideoSizeChangedListener2 {

            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                sarNum: Int,
                sarDen: Int
            ) {
                Log.d("onVideoSizeChanged", "$width,$height,$sarNum,$sarDen")
            }

        })
        binding.videoView.setOnCompletionListener(object : ITorlevoOnCompletionListener2 {
            override fun onCompletion() {
                completionListener?.onCompletion()
            }
        })
        binding.videoView.setOnSeekCompleteListener(object : ITorlevoOnSeekCompleteListener2 {
            override fun onSeekComplete() {
                seekCompleteListener?.onSeekComplete()
            }
        })

        // A single tap does two separate things: it may toggle the controller, and it is always
        // passed to the outer gesture listener.
        binding.videoView.setOnGestureClickListener(object : ITorlevoOnGestureClickListener {
            override fun callback(
                down: Boolean,
                up: Boolean
            ) {
                // While the video is neither in a playback state nor exception-completed, taps
                // leave the controller as it is; otherwise a shown controller is hidden and a
                // hidden one is shown.
                if (binding.videoView.isInPlaybackState || binding.videoView.isExceptionCompleted) {
                    // 切换显示/隐藏的状态
                    if (binding.controlView != null) {
                        if (binding.controlView.isShowing) {
                            binding.controlView.hide()
                        } else {
                            binding.controlView.show()
                        }
                    }
                }
                // This forward sits outside the state check, so the outer listener receives every
                // tap with its down and up flags, even before playback starts.
                gestureClickListener?.callback(down, up)
            }
        })

        // Double taps go to no outer listener; they only switch between play and pause, and only
        // when the video is playing or exception-completed and the screen is not locked.
        binding.videoView.setOnGestureDoubleClickListener(object :
            ITorlevoOnGestureDoubleClickListener {
            override fun callback() {
                if (binding.videoView.isInPlaybackState || binding.videoView.isExceptionCompleted) {
                    // 暂停或开始播放
                    if (binding.controlView != null && !binding.controlView.isScreenLocked) {
                        binding.controlView.playOrPause()
                    }
                }
            }
        })
        // The SDK's error reason code is handed to the error overlay together with the video view,
        // and true is returned to the video view once the overlay has been asked to show it.
        binding.videoView.setOnVideoPlayErrorListener(object : ITorlevoOnVideoPlayErrorListener2 {
            override fun onVideoPlayError(@TorlevoPlayErrorReason.PlayErrorReason playErrorReason: Int): Boolean {
                binding.playErrorView.showError(playErrorReason, binding.videoView)
                return true
            }

        })
    }


    /**
     * Attaches the volume overlay to the video view and the controller, and passes each volume
     * string on unchanged to the outer sound listener.
     */
    private fun initVolumeView() {
        binding.volumeView.attachToPlayer(binding.videoView, binding.controlView)
        binding.volumeView.setOnSoundChangeListener(object : OnSoundChangeListener {
            override fun onSoundChanged(volume: String?) {
                soundChangeListener?.onSoundChanged(volume)
            }
        })
    }


    /**
     * Keeps the first three and the last four characters and puts four asterisks between them, so
     * "12345678901" becomes "123****8901"; the substring calls need a length of at least four, and
     * below seven characters the kept parts overlap.
     */
    private fun maskMobile(number: String): String {
        val start = number.substring(0, 3) // 获取前三位数字
        val end = number.substring(number.length - 4, number.length) // 获取后四位数字
        return "$start****$end"
    }

    /**
     * Links the controller to the video view as both its container and its media player, then sets
     * up orientation-dependent parts and one forwarding wrapper for each controller event.
     */
    private fun initControllerView() {
        binding.controlView.setPlayerContainer(binding.videoView)
        binding.controlView.setMediaPlayer(binding.videoView)
        // Orientation is checked only once, while the view is being constructed; slow and quick
        // buttons, background play and the title bar are shown in landscape and hidden otherwise.
        if (TorlevoScreenUtils.isLandscape(context)) {
            binding.controlView.setSlowQuickVisible(true)
            binding.controlView.setPlayBgVisible(true)
            binding.controlView.setTitleBarVisible(true)
        } else {
            binding.controlView.setSlowQuickVisible(false)
            binding.controlView.setPlayBgVisible(false)
            binding.controlView.setTitleBarVisible(false)
        }

        // Each wrapper below follows one pattern: it registers once with the controller and, when
        // its event fires, calls whatever outer listener field is set at that moment.
        binding.controlView.setOnBackClickListener(object : TorlevoPlayerMediaController.OnBackClickListener{
            override fun onBackClick() {
                backClickListener?.onBackClick()
            }
        })

        binding.controlView.setOnPlayStateClickListener(object : TorlevoPlayerMediaController.OnPlayStateClickListener{
            override fun onPlayStateClick(playMode: AppConstant.TorlevoPlayMode) {
                playStateClickListener?.onPlayStateClick(playMode)
            }
        })

        binding.controlView.setOnLockScreenListener(object : TorlevoPlayerMediaController.OnLockScreenListener{
            override fun onLockScreen(lock: Boolean) {
                lockScreenListener?.onLockScreen(lock)
            }
        })

        binding.controlView.setOnSlow15ClickListener(object : TorlevoPlayerMediaController.OnSlow15ClickListener{
            override fun onSlow15Click() {
                slow15ClickListener?.onSlow15Click()
            }
        })

        binding.controlView.setOnQuick15ClickListener(object : TorlevoPlayerMediaController.OnQuick15ClickListener{
            override fun onQuick15Click() {
                quick15ClickListener?.onQuick15Click()
            }
        })

        binding.controlView.setOnSectionClickListener(object : TorlevoPlayerMediaController.OnSectionClickListener{
            override fun onSectionClick() {
                sectionClickListener?.onSectionClick()
            }
        })

        binding.controlView.setOnCollectClickListener(object : TorlevoPlayerMediaController.OnCollectClickListener{
            override fun onCollectClick() {
                collectClickListener?.onCollectClick()
            }
        })

        binding.controlView.setOnSpeedSelectClickListener(object : TorlevoPlayerMediaController.OnSpeedSelectClickListener{
            override fun onSpeedSelectClick() {
                speedSelectClickListener?.onSpeedSelectClick()
            }
        })

        binding.controlView.setOnPlayBgClickListener(object : TorlevoPlayerMediaController.OnPlayBgClickListener{
            override fun onPlayBgClick() {
                playBgClickListener?.onPlayBgClick()
            }
        })

        binding.controlView.setOnQuizClickListener(object : TorlevoPlayerMediaController.OnQuizClickListener{
            override fun onQuizClick() {
                quizClickListener?.onQuizClick()
            }
        })

        binding.controlView.setOnScreenModeClickListener(object : TorlevoPlayerMediaController.OnScreenModeClickListener{
            override fun onScreenModeClick() {
                screenModeClickListener?.onScreenModeClick()
            }
        })
    }

    private fun initErrorView() {
        // The authorization-failure hook is only installed when the video view is an
        // AuthorizedTorlevoVideoView. For any other type the cast yields null and no hook is set.
        val videoView = binding.videoView as? AuthorizedTorlevoVideoView
        videoView?.authorizationFailure = Runnable {
            showAuthorizationFailure()
        }
        // The retry wrapper passes the overlay's reason code on unchanged to the outer retry
        // listener.
        binding.playErrorView.setRetryPlayListener(object : IRetryPlayListener {
            override fun onRetryPlay(@TorlevoPlayErrorReason.PlayErrorReason playErrorReason: Int) {
                retryPlayListener?.onRetryPlay(playErrorReason)
            }

        })
        binding.playErrorView.setShowRouteViewListener(object : IShowBackViewListener {
            override fun onBack() {

            }

        })
    }


    /**
     * Shows the error overlay with a fixed custom code and a fixed message asking for a retry;
     * this path goes straight to the overlay and does not use the SDK error callback in
     * initVideoView.
     */
    private fun showAuthorizationFailure() {
        binding.playErrorView.showCustomError(
             20010, "获取播放授权失败，请重试", binding.videoView
        )
    }


    /**
     * Does nothing unless MyUtils reports a logged-in user; otherwise it builds a new marquee item
     * showing the masked mobile number from AppCache and hands it to the video view with the
     * marquee view.
     */
    fun startMarquee() {
        if (!MyUtils.isLoggedIn()) {
            return
        }
        // All times are in milliseconds: the marquee scrolls for 10000, appears every 1000, stays
        // for 1000, fades over 1000 and reappears after 3000; text and stroke alpha are 70 and 50.
        marqueeItem = PolyvMarqueeItem()
            .setStyle(1) //设置跑马灯广告框的样式
            .setDuration(10 * 1000) //设置跑马灯的持续滚动时间
            .setText(maskMobile(AppCache.getInstance().mobile)) //设置跑马灯中的文字
            .setSize(14) //设置跑马灯文字的大小
            .setColor(Color.WHITE) //设置跑马灯文字的颜色
            .setTextAlpha(70) //设置跑马灯文字的透明度
            .setInterval(1 * 1000) //设置跑马灯出现的间隔时间
            .setLifeTime(1 * 1000) //设置跑马灯的持续出现时间
            .setTweenTime(1 * 1000) //设置跑马灯的渐变时间
            .setHasStroke(true) //设置跑马灯文字是否有描边
            .setBlurStroke(true) //设置跑马灯文字描边是否模糊
            .setStrokeWidth(3) //设置跑马灯文字描边的宽度
            .setStrokeColor(Color.BLACK) //设置跑马灯文字描边的颜色
            .setReappearTime(3000) //设置跑马灯文字渐变后重新开始的时间
            .setStrokeAlpha(50) //设置描边的透明度
        // The marquee view and the freshly built item are passed together; whether text is
        // actually drawn is left to the video view, which also receives setOpenMarquee.
        binding.videoView.setMarqueeView(binding.marqueeView, marqueeItem)
    }


    /**
     * These state properties store nothing and read the video view each time they are accessed.
     */
    val isExceptionCompleted: Boolean
        get() = binding.videoView.isExceptionCompleted

    val isInPlaybackState: Boolean
        get() = binding.videoView.isInPlaybackState

    val isPlaying: Boolean
        get() = binding.videoView.isPlaying

    /**
     * The host's resume and stop are forwarded to the video view's activity hooks rather than to
     * plain start and pause.
     */
    fun resumePlayback() {
        binding.videoView.onActivityResume()
    }

    fun stopPlayback() {
        binding.videoView.onActivityStop()
    }

    /**
     * Pausing goes straight to the video view, while togglePlayPause below goes through the
     * controller's playOrPause, the same call used by double taps.
     */
    fun pausePlayback() {
        binding.videoView.pause()
    }

    fun togglePlayPause() {
        binding.controlView.playOrPause()
    }

    /**
     * Returns whatever the video view's screenshot call gives back, which may be null.
     */
    fun captureScreenshot(): Bitmap? {
        return binding.videoView.screenshot()
    }

    fun seekToPosition(position: Int) {
        binding.videoView.seekTo(position)
    }

    /**
     * Only turns auto play on; this class offers no way to turn it off again.
     */
    fun enableAutoPlay() {
        binding.videoView.setAutoPlay(true)
    }

    /**
     * Unlike setVid below, this passes the caller's autoPlay flag along with the video id.
     */
    fun loadVideoById(vid: String, autoPlay: Boolean) {
        binding.videoView.setVid(vid, autoPlay)
    }

    fun startPlayback() {
        binding.videoView.start()
    }

    /**
     * This setter and the three after it only change controller visibility; they do not change
     * stored listeners or playback.
     */
    fun setBackEnabled(enabled: Boolean) {
        binding.controlView.setBackVisible(enabled)
    }

    fun setLockEnabled(enabled: Boolean) {
        binding.controlView.setLockScreenVisible(enabled)
    }

    fun setSpeedEnabled(enabled: Boolean) {
        binding.controlView.setSpeedVisible(enabled)
    }

    fun setScreenModeEnabled(enabled: Boolean) {
        binding.controlView.setSectionVisible(enabled)
    }

    /**
     * Shows or hides the controller's extra functions (collect, section list, quiz, background
     * play) together, as an audition or try-watch video offers none of them.
     */
    fun setFunctionEnable(enabled: Boolean) {
        binding.controlView.setCollectVisible(enabled)
        binding.controlView.setSectionVisible(enabled)
        binding.controlView.setQuizVisible(enabled)
        binding.controlView.setPlayBgVisible(enabled)
    }

    fun setTitle(title: String?) {
        binding.controlView.setTitle(title)
    }

    /**
     * Exposes the controller instance itself, so callers can reach controller calls that this
     * class does not wrap.
     */
    val controlView: TorlevoPlayerMediaController
        get() = binding.controlView
    val currentPosition: Int
        get() = binding.videoView.currentPosition
    val duration: Int
        get() = binding.videoView.duration

    /**
     * Both directions use the video view's speed; setting it does not update the controller's
     * speed label, which setSpeedTxt sets separately.
     */
    var speed: Float
        get() = binding.videoView.speed
        set(speed) {
            binding.videoView.speed = speed
        }
    /**
     * A null speed text from the controller is returned as an empty string, so callers always get
     * a non-null value.
     */
    val speedTxt: String
        get() = binding.controlView.speedTxt ?: ""


    /**
     * The bit rate is selected through the controller, not set on the video view directly.
     */
    fun setBitRate(bitrate: PolyvBitRate?) {
        binding.controlView.selectBitRate(bitrate)
    }

    fun setAspectRatio(ratio: Int) {
        binding.videoView.setAspectRatio(ratio)
    }

    /**
     * Each setter here only stores its listener in the matching field; the wrapper registered
     * during init reads it when the event fires, and passing null stops forwarding.
     */
    fun setITorlevoOnCompletionListener2(
        completionListener: ITorlevoOnCompletionListener2?
    ) {
        this.completionListener = completionListener
    }

    fun setITorlevoOnGestureClickListener(
        gestureClickListener: ITorlevoOnGestureClickListener?
    ) {
        this.gestureClickListener = gestureClickListener
    }

    fun setITorlevoOnSeekCompleteListener2(
        seekCompleteListener: ITorlevoOnSeekCompleteListener2?
    ) {
        this.seekCompleteListener = seekCompleteListener
    }

    fun setOnBackClickListener(listener: TorlevoPlayerMediaController.OnBackClickListener?) {
        this.backClickListener = listener
    }

    /**
     * Unlike the other listener setters, this one is not stored in a field and is handed straight
     * to the controller, so it is registered again on every call.
     */
    fun setOnBitRateClickListenerEnable(
        listener: TorlevoPlayerMediaController.OnBitRateClickListener?
    ) {
        binding.controlView.setOnBitRateClickListenerEnable(listener)
    }

    fun setOnBrightnessChangeListener(
        brightnessChangeListener: OnBrightnessChangeListener?
    ) {
        this.brightnessChangeListener = brightnessChangeListener
    }

    fun setOnCollectClickListener(listener: TorlevoPlayerMediaController.OnCollectClickListener?) {
        this.collectClickListener = listener
    }

    fun setOnPlayBgClickListener(listener: TorlevoPlayerMediaController.OnPlayBgClickListener?) {
        this.playBgClickListener = listener
    }

    fun setOnPlayStateClickListener(
        listener: TorlevoPlayerMediaController.OnPlayStateClickListener?
    ) {
        this.playStateClickListener = listener
    }

    fun setOnQuick15ClickListener(listener: TorlevoPlayerMediaController.OnQuick15ClickListener?) {
        this.quick15ClickListener = listener
    }

    fun setOnQuizClickListener(listener: TorlevoPlayerMediaController.OnQuizClickListener?) {
        this.quizClickListener = listener
    }

    fun setOnScreenLockClickListener(listener: TorlevoPlayerMediaController.OnLockScreenListener?) {
        this.lockScreenListener = listener
    }

    fun setOnScreenModeClickListener(
        listener: TorlevoPlayerMediaController.OnScreenModeClickListener?
    ) {
        this.screenModeClickListener = listener
    }

    fun setOnSectionClickListener(listener: TorlevoPlayerMediaController.OnSectionClickListener?) {
        this.sectionClickListener = listener
    }

    fun setOnSlow15ClickListener(listener: TorlevoPlayerMediaController.OnSlow15ClickListener?) {
        this.slow15ClickListener = listener
    }


    fun setOnSoundChangeListener(listener: OnSoundChangeListener?) {
        this.soundChangeListener = listener
    }

    fun setOnSpeedSelectClickListener(
        listener: TorlevoPlayerMediaController.OnSpeedSelectClickListener?
    ) {
        this.speedSelectClickListener = listener
    }

    /**
     * Passes the flag straight to the video view; startMarquee builds and attaches the marquee
     * item separately.
     */
    fun setOpenMarquee(openMarquee: Boolean) {
        binding.videoView.setOpenMarquee(openMarquee)
    }

    /**
     * The outer prepared listener is called only after the controller has been shown and refreshed
     * in the prepared wrapper.
     */
    fun setOutPreparedListener(outPreparedListener: ITorlevoOnPreparedListener2?) {
        this.preparedListener = outPreparedListener
    }

    fun setRetryPlayListener(retryPlayListener: IRetryPlayListener?) {
        this.retryPlayListener = retryPlayListener
    }

    fun setShowBackViewListener(showBackViewListener: IShowBackViewListener?) {
        this.showBackViewListener = showBackViewListener
    }

    fun setSpeedTxt(speed: String?) {
        binding.controlView.setSpeedTxt(speed)
    }

    /**
     * Loads a video by id without an auto-play flag, unlike loadVideoById.
     */
    fun setVid(vid: String) {
        binding.videoView.setVid(vid)
    }

    /**
     * Loads a video from a path instead of an id.
     */
    fun setVideoPath(video_path: String) {
        binding.videoView.setVideoPath(video_path)
    }

    fun resetController() {
        binding.controlView.changeToLandscape()
    }

    /**
     * Destroys the underlying video view; this is the final call for the player's lifetime.
     */
    fun releasePlayer() {
        binding.videoView.destroy()
    }

    /**
     * Returns the error overlay to its reset state, for example after a retry or an authorization
     * failure.
     */
    fun resetErrorView() {
        binding.playErrorView.reset()
    }


}
