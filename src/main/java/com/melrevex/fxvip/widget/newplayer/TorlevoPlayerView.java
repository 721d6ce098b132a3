/*
 * Builds a single video player widget by inflating one layout that holds the video surface,
 * controller, loading, brightness, volume, progress, error and marquee views, then wires them to
 * each other. init runs findViews first and then the bind methods, so every field is set before
 * any binder reads it. Video and controller events come back into private handlers that forward
 * them to optional outer listeners held in fields; these are read when each event fires, so they
 * can be replaced at any time. The one piece of shared state is needRetry, which links the error
 * view's retry callback, play errors and the prepared event. Timeout errors are only reported
 * after configureTimeouts has been called.
 */
package com.melrevex.fxvip.widget.newplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.ITorlevoVideoView;
import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.easefun.polyvsdk.video.TorlevoVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoPlayErrorListener2;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.player.auth.AuthorizedTorlevoVideoView;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarker;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoErrorMessageUtils;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoLoadingLayout;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView;

import java.util.List;

/**
 * Wraps a TorlevoVideoView and its overlay views from one layout and wires them together. Most
 * callbacks are forwarded to listener fields that are read at call time, so the setters may be
 * called at any point after construction.
 */
public class TorlevoPlayerView extends LinearLayout {
    /**
     * Passed to the video view by configureTimeouts: 25 seconds for loading and 15 for buffering.
     * bufferTimeoutSecond is also the fallback shown in the timeout message when the reported
     * value is not positive.
     */
    private static final int loadTimeoutSecond = 25;
    private static final int bufferTimeoutSecond = 15;
    private TorlevoVideoView videoView;
    private TorlevoLoadingLayout loadingLayout;
    private TorlevoPlayerMediaControllerNew mediaController; // 控制栏
    private TorlevoPlayerLightViewNew lightView;
    private TorlevoPlayerVolumeViewNew volumeView;
    private TorlevoPlayerProgressViewNew progressView;
    private TorlevoPlayerPlayErrorView playErrorView;
    /**
     * Set by onRetryPlay and cleared by onVideoPrepared and by every play error that passes
     * through consumeRetryFlag. While true, the next 20014 error is dropped without showing the
     * error view.
     */
    private boolean needRetry;
    private PolyvMarqueeView marqueeView;
    private ITorlevoOnPreparedListener2 preparedListener;
    private TorlevoPlayerMediaController.OnPlayStateClickListener playStateClickListener;
    private TorlevoPlayerMediaController.OnLockScreenListener lockScreenListener;
    private TorlevoPlayerMediaController.OnScreenModeClickListener screenModeClickListener;
    private TorlevoPlayerMediaController.OnSlow15ClickListener slow15ClickListener;
    private TorlevoPlayerMediaController.OnQuick15ClickListener quick15ClickListener;
    private TorlevoPlayerMediaControllerNew.OnPreviousNextClickListener previousNextClickListener;
    private TorlevoPlayerMediaController.OnSpeedSelectClickListener speedSelectClickListener;
    private TorlevoPlayerMediaController.OnPlayBgClickListener playBgClickListener;
    private TorlevoPlayerMediaControllerNew.ControllerShowListener controllerShowListener;
    private TorlevoPlayerMediaControllerNew.OnChangeScreenDirection changeScreenDirectionListener;
    private OnDoubleClickDoubleInterceptListener doubleClickInterceptListener;
    private ITorlevoOnCompletionListener2 completionListener;
    private ITorlevoOnSeekCompleteListener2 seekCompleteListener;
    private ITorlevoOnGestureClickListener gestureClickListener;
    private TorlevoPlayerPlayErrorView.IRetryPlayListener retryPlayListener;
    private TorlevoPlayerPlayErrorView.IShowBackViewListener showBackViewListener;
    private TorlevoPlayerVolumeView.OnSoundChangeListener soundChangeListener;
    private TorlevoPlayerLightView.OnBrightnessChangeListener brightnessChangeListener;
    private TorlevoVideoView.OnAudioFocusChangeListener audioFocusChangeListener;

    /**
     * Asked on a double tap only while the video is not playing; returning true stops that tap
     * from toggling play or pause.
     */
    public interface OnDoubleClickDoubleInterceptListener {
        boolean intercept();
    }

    /**
     * All three constructors end in init, so a view built from code and one inflated from XML are
     * wired the same way.
     */
    public TorlevoPlayerView(Context context) {
        super(context);
        init();
    }

    public TorlevoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TorlevoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated children directly to this view, so the findViewById calls in
        // findViews can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.torlevo_video_view_layout_new, this);
        findViews();
        bindVideoListeners();
        bindMediaController();
        bindLoadingLayout();
        bindLightView();
        bindVolumeView();
        bindProgressView();
        bindErrorViewListeners();
        // getContext() is cast to Activity, so the view must be created with an Activity context
        // or this line throws ClassCastException. Screen capture is turned off for that Activity
        // as soon as the view exists.
        setScreenCaptureDisabled((Activity) getContext(), true);
    }

    /**
     * Anchors the controller to this view and gives it the parent it already sits in. If that
     * parent is not a ViewGroup, this view is used as the parent instead.
     */
    private void bindMediaController() {
        ViewParent parent = mediaController.getParent();
        ViewGroup parentLayout;
        if (parent instanceof ViewGroup) {
            parentLayout = (ViewGroup) parent;
        } else {
            parentLayout = this;
        }
        mediaController.attachAnchorAndParent(this, parentLayout);
        mediaController.setMediaPlayer(videoView);
        mediaController.setOnPlayStateClickListener(TorlevoPlayerView.this::onPlayStateClick);
        mediaController.setOnLockScreenListener(TorlevoPlayerView.this::notifyLockScreenListener);
        mediaController.setOnSlow15ClickListener(TorlevoPlayerView.this::onSlow15Click);
        mediaController.setOnQuick15ClickListener(TorlevoPlayerView.this::onQuick15Click);

        // Reads the outer listener through getPreviousNextListener at click time, not here, so a
        // listener set after construction is still reached.
        mediaController.setOnPreviousNextClickListener(new TorlevoPlayerMediaControllerNew.OnPreviousNextClickListener() {
            @Override
            public void onPreviousClick() {
                if (getPreviousNextListener() != null) getPreviousNextListener().onPreviousClick();
            }

            @Override
            public void onNextClick() {
                if (getPreviousNextListener() != null) getPreviousNextListener().onNextClick();
            }
        });

        mediaController.setOnSpeedSelectClickListener(TorlevoPlayerView.this::onSpeedSelectClick);

        mediaController.setOnPlayBgClickListener(TorlevoPlayerView.this::onPlayBgClick);

        mediaController.setOnLockScreenListener(TorlevoPlayerView.this::notifyLockScreen);

        mediaController.setOnChangeScreenDirection(TorlevoPlayerView.this::onChangeScreenDirection);
        mediaController.setControllerShowListener(TorlevoPlayerView.this::onControllerShow);
    }

    private static void onShowRouteView() {
    }

    /**
     * Connects the error view's retry button to onRetryPlay. The route-view callback is routed to
     * a method with an empty body.
     */
    private void bindErrorViewListeners() {
        // The authorization-failure hook exists only on AuthorizedTorlevoVideoView, and other video
        // views skip it.
        if (videoView instanceof AuthorizedTorlevoVideoView) {
            ((AuthorizedTorlevoVideoView) videoView).setAuthorizationFailure(this::onAuthorizationFailure);
        }
        playErrorView.setRetryPlayListener(this::onRetryPlay);
        playErrorView.setShowRouteViewListener(TorlevoPlayerView::onShowRouteView);
    }

    private void onAuthorizationFailure() {
        // Uses the same custom-error path as a buffer timeout, but with code 20010 and a fixed
        // message, and passes the video view to the error view.
        playErrorView.showCustomError(20010, "获取播放授权失败，请重试", videoView);
    }

    /**
     * The count given by the retry button is run through isRetryableError and stored in needRetry
     * before the outer retry listener runs. Any play error the listener causes is then filtered by
     * consumeRetryFlag.
     */
    private void onRetryPlay(int loadMediaCount) {
        needRetry = isRetryableError(loadMediaCount);
        if (retryPlayListener != null) {
            retryPlayListener.onRetryPlay(loadMediaCount);
        }
    }

    // 重试标记为真时吞掉一次 20014 错误
    private boolean consumeRetryFlag(int errorCode) {
        // Example: needRetry is true and error 20014 arrives, so the flag is cleared and the error
        // is swallowed once. A second 20014 finds the flag false and is shown.
        if (needRetry && errorCode == 20014) {
            needRetry = false;
            return true;
        }
        // Any other code clears the flag too, so only the first error after a retry is ever
        // eligible to be dropped.
        needRetry = false;
        return false;
    }

    private boolean isRetryableError(int errorCode) {
        // 20014 is never retryable here, whatever TorlevoErrorMessageUtils.canRetry says, so
        // needRetry can only become true from a different value.
        return errorCode != 20014 && TorlevoErrorMessageUtils.canRetry(errorCode);
    }

    /**
     * Brightness, volume and progress overlays each receive both the video view and the
     * controller. They depend on mediaController, which findViews has already filled in.
     */
    private void bindLightView() {
        lightView.bindPlayer(videoView, mediaController);
        lightView.setOnBrightnessChangeListener(TorlevoPlayerView.this::onBrightnessChange);
    }

    private void onBrightnessChange(String brightness) {
        if (brightnessChangeListener != null) {
            brightnessChangeListener.onBrightnessChanged(brightness);
        }
    }

    private void bindLoadingLayout() {
        loadingLayout.bindVideoView(videoView);
    }

    private void bindProgressView() {
        progressView.bindPlayer(videoView, mediaController);
    }

    /**
     * Runs before bindMediaController, but the controller field is already set by findViews. The
     * video view is told to use it as its media controller and the loading layout as its buffering
     * indicator.
     */
    private void bindVideoListeners() {
        videoView.setSeekType(1);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        videoView.setNeedGestureDetector(true);
        // Gesture detection is enabled here so onGestureClick and onGestureDoubleClick receive
        // taps. resetPlaybackState turns it off again.
        videoView.setAutoContinue(true);

        ((TorlevoVideoViewListenerEvent) videoView).setOnPreparedListener(this::onVideoPrepared);
        ((TorlevoVideoViewListenerEvent) videoView).setOnCompletionListener(this::onVideoCompletion);
        ((TorlevoVideoViewListenerEvent) videoView).setOnSeekCompleteListener(this::onVideoSeekComplete);

        videoView.setOnGestureClickListener(this::onGestureClick);
        videoView.setOnGestureDoubleClickListener(this::onGestureDoubleClick);

        // The cast to ITorlevoOnVideoPlayErrorListener2 selects which overload of
        // setOnVideoPlayErrorListener receives the method reference.
        videoView.setOnVideoPlayErrorListener((ITorlevoOnVideoPlayErrorListener2) this::onVideoPlayError);
        videoView.setOnAudioFocusChangeListener(this::onAudioFocusChange);
    }

    /**
     * Always returns true, whether the error was swallowed by the retry flag or shown in the error
     * view.
     */
    private boolean onVideoPlayError(int what) {
        if (consumeRetryFlag(what)) {
            return true;
        }
        // Reached when the flag did not apply. The raw error code goes to the error view.
        playErrorView.showError(what, videoView);
        return true;
    }

    /**
     * Forwards the focus change to the outer listener with the same player and value. Nothing
     * happens when no listener is set.
     */
    private void onAudioFocusChange(ITorlevoVideoView player, int focusChange) {
        if (TorlevoPlayerView.this.audioFocusChangeListener != null) {
            TorlevoPlayerView.this.audioFocusChangeListener.onAudioFocusChange(player, focusChange);
        }
    }

    private void onSoundChange(String volStr) {
        if (soundChangeListener != null) {
            soundChangeListener.onSoundChanged(volStr);
        }
    }

    private void findViews() {
        videoView = findViewById(R.id.torlevo_video_view);
        loadingLayout = findViewById(R.id.loading_layout);
        mediaController = findViewById(R.id.control_view);
        lightView = findViewById(R.id.torlevo_player_light_view);
        volumeView = findViewById(R.id.torlevo_player_volume_view);
        progressView = findViewById(R.id.torlevo_player_progress_view);
        playErrorView = findViewById(R.id.torlevo_player_play_error_view);
        marqueeView = findViewById(R.id.torlevo_marquee_view);

    }

    private void bindVolumeView() {
        volumeView.bindVideoView(videoView, mediaController);
        // 设置音量变化监听器
        volumeView.setOnSoundChangeListener(TorlevoPlayerView.this::onSoundChange);
    }

    /**
     * Registered only by configureTimeouts, so without that call load and buffer timeouts never
     * reach the error view.
     */
    private void onVideoTimeout(int timeout, int loadMediaCount) {
        showBufferTimeoutError(timeout, loadMediaCount);
    }

    /**
     * Pauses playback and hides the loading spinner before showing the error, so the spinner does
     * not stay over the message. Each view is null-checked on its own.
     */
    private void showBufferTimeoutError(int timeout, int loadMediaCount) {
        if (videoView != null) {
            videoView.pause();
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (playErrorView != null && videoView != null) {
            // Reports code 1000424 through the custom-error path, with the text built by
            // buildBufferTimeoutMessage.
            playErrorView.showCustomError(1000424, buildBufferTimeoutMessage(timeout, loadMediaCount), videoView);
        }
    }

    /**
     * Each forwarder here does nothing when its outer listener field is null, so controller
     * buttons keep working with no outer listener set.
     */
    private void onQuick15Click() {
        if (quick15ClickListener != null) {
            quick15ClickListener.onQuick15Click();
        }
    }

    private void onSpeedSelectClick() {
        if (speedSelectClickListener != null) {
            speedSelectClickListener.onSpeedSelectClick();
        }
    }

    private void onPlayBgClick() {
        if (playBgClickListener != null) {
            playBgClickListener.onPlayBgClick();
        }
    }

    /**
     * Both notifyLockScreen and notifyLockScreenListener forward the lock state to the same
     * lockScreenListener field.
     */
    private void notifyLockScreen(boolean isLock) {
        if (lockScreenListener != null) lockScreenListener.onLockScreen(isLock);
    }

    private void onChangeScreenDirection() {
        if (changeScreenDirectionListener != null) {
            changeScreenDirectionListener.onChange();
        }
    }

    private void onControllerShow(int visibility) {
        if (controllerShowListener != null) {
            controllerShowListener.show(visibility);
        }
    }

    private void onPlayStateClick(AppConstant.TorlevoPlayMode playMode) {
        if (playStateClickListener != null) {
            playStateClickListener.onPlayStateClick(playMode);
        }
    }

    private void notifyLockScreenListener(boolean isLock) {
        if (lockScreenListener != null) {
            lockScreenListener.onLockScreen(isLock);
        }
    }

    private void onSlow15Click() {
        if (slow15ClickListener != null) {
            slow15ClickListener.onSlow15Click();
        }
    }

    private String buildBufferTimeoutMessage(int timeoutSecond, int loadMediaCount) {
        // A timeout of zero or less falls back to 15. Example: (0, 0) gives "已等待15秒，第1次", and (25,
        // 3) gives "已等待25秒，第3次".
        int timeout = timeoutSecond > 0 ? timeoutSecond : bufferTimeoutSecond;
        // Math.max keeps the attempt count at 1 or more, even when loadMediaCount is 0 or
        // negative.
        return "视频缓冲超时（已等待" + timeout + "秒，第" + Math.max(loadMediaCount, 1) + "次），请检查网络后点击重试";
    }

    private void onGestureClick(boolean left, boolean right) {
        // A single tap toggles the controller only while the video is in a playback state or ended
        // by an exception. The left and right flags are not used.
        if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
            if (mediaController != null) {
                if (mediaController.isShowing()) {
                    mediaController.hide();
                } else {
                    mediaController.show();
                }
            }
        }
    }

    private void onGestureDoubleClick() {
        // The intercept listener is asked only while paused or stopped. While the video plays, a
        // double tap always goes on to the play or pause step.
        if (!videoView.isPlaying() && doubleClickInterceptListener != null) {
            if (doubleClickInterceptListener.intercept()) {
                return;
            }
        }
        if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
            // A locked screen blocks the double-tap toggle even in a valid playback state.
            if (mediaController != null && !mediaController.isScreenLocked()) {
                mediaController.playOrPause();
            }
        }
    }

    private void onVideoSeekComplete() {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete();
        }
    }

    private void onVideoCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private void onVideoPrepared() {
        // A successful prepare clears any pending retry flag, so a later 20014 error is shown. The
        // controller is shown and set up before the outer prepared listener runs.
        needRetry = false;
        mediaController.show();
        mediaController.setupVideo();

        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public void resetController() {
        if (mediaController != null) {
            mediaController.exitFullScreen();
        }
    }

    public void setVidWithFlag(String vid, boolean enabled) {
        // Null becomes an empty string before reaching the video view. Unlike setVid, this path
        // does not enable HTTP DNS.
        videoView.setVid(vid == null ? "" : vid, enabled);
    }

    public void destroyPlayer() {
        if (videoView != null) {
            videoView.destroy();
        }
    }

    /**
     * Does nothing when the video view is missing. Otherwise it enables both timeouts and routes
     * them to showBufferTimeoutError.
     */
    public void configureTimeouts() {
        if (videoView == null) {
            return;
        }
        videoView.setLoadTimeoutSecond(true, loadTimeoutSecond);
        videoView.setBufferTimeoutSecond(true, bufferTimeoutSecond);
        videoView.setOnVideoTimeoutListener(this::onVideoTimeout);
    }

    public boolean hasCurrentPlayPath() {
        // True only when the current play path is neither null nor empty.
        return videoView != null && !TextUtils.isEmpty(videoView.getCurrentPlayPath());
    }

    public void startPlayback() {
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * These controller setters each change one element: the play background, bit-rate control,
     * previous and next buttons, full-screen button, quick-15 button and speed button. Each is
     * skipped when the controller is null.
     */
    public void disableControllerOption() {
        if (mediaController != null) {
            mediaController.setPlayBgVisible(false);
        }
    }

    public void setControllerEnabled(boolean enabled) {
        if (mediaController != null) {
            mediaController.setBitRateVisible(enabled);
        }
    }

    public void resetErrorView() {
        if (playErrorView != null) {
            playErrorView.reset();
        }
    }

    public void setControllerLocked(boolean locked) {
        if (mediaController != null) {
            mediaController.setNextPreviousVisible(locked);
        }
    }

    public void hideControllerPanel() {
        if (mediaController != null) {
            mediaController.setFullScreenButtonVisible(false);
        }
    }

    public void setControllerVisibleFlag(boolean flagVisible) {
        if (mediaController != null) {
            mediaController.setQuick15Visible(flagVisible);
        }
    }

    public void disableControllerFeature() {
        if (mediaController != null) {
            mediaController.setSpeedVisible(false);
        }
    }

    public void showMarquee() {
        // Does nothing for a logged-out user. Otherwise the marquee text is the cached mobile
        // value passed through maskMiddleChars.
        if (!MyUtils.isLoggedIn()) return;
        // Timing values are in milliseconds: the comments give 1000 as one second and 3000 as
        // three seconds.
        videoView.setMarqueeView(marqueeView, new PolyvMarqueeItem()
                .setStyle(1)
                .setDuration(10 * 1000)
                .setText(maskMiddleChars(AppCache.getInstance().getMobile()))
                .setSize(14)//字号：14
                .setColor(Color.WHITE)//颜色：白色
                .setTextAlpha(70)//透明度：70
                .setInterval(1000)
                .setLifeTime(1000)//文本存活：1s
                .setTweenTime(1000) //文本淡入：1s
                .setHasStroke(true)
                .setBlurStroke(true)
                .setStrokeWidth(3)
                .setStrokeColor(Color.BLACK) //描边颜色:黑色
                .setReappearTime(3000) // 间隔3s反复出现
                .setStrokeAlpha(50));//描边透明度:50
    }

    public boolean isPlayErrorCompleted() {
        if (videoView == null) {
            return false;
        }
        return videoView.isExceptionCompleted();
    }


    public boolean isInPlayback() {
        if (videoView == null) {
            return false;
        }
        return videoView.isInPlaybackState();
    }

    public boolean isPlayingNow() {
        if (videoView == null) {
            return false;
        }
        return videoView.isPlaying();
    }

    /**
     * Converts the video view's raw bit-rate value with PolyvBitRate.getBitRate. Returns null when
     * there is no video view.
     */
    public PolyvBitRate getBitRate() {
        if (videoView != null) {
            return PolyvBitRate.getBitRate(videoView.getBitRate());
        }
        return null;
    }

    /**
     * The getters from here on return 0, 0.0f or an empty string instead of throwing when their
     * view is missing.
     */
    public int getCurrentPosition() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getDuration();
    }

    public float getSpeed() {
        if (videoView == null) {
            return 0.0f;
        }
        return videoView.getSpeed();
    }

    public String getSpeedTxt() {
        if (mediaController != null) {
            return mediaController.getSpeedTxt();
        }
        return "";
    }

    public int getVideoHeight() {
        if (videoView != null) {
            return videoView.getVideoHeight();
        }
        return 0;
    }

    public int getVideoWidth() {
        if (videoView != null) {
            return videoView.getVideoWidth();
        }
        return 0;
    }

    public void onActivityResume() {
        if (videoView != null) {
            videoView.onActivityResume();
        }
    }

    public void setAspectRatio(int aspectRatio) {
        if (videoView != null) {
            videoView.setAspectRatio(aspectRatio);
        }
    }

    public void setAudioFocusChangeListener(TorlevoVideoView.OnAudioFocusChangeListener audioFocusChangeListener) {
        this.audioFocusChangeListener = audioFocusChangeListener;
    }

    public void setChapterMarkers(List<ChapterMarker> markers) {
        if (mediaController != null) {
            mediaController.setChapterMarkers(markers);
        }
    }

    public void setControllerShowListener(TorlevoPlayerMediaControllerNew.ControllerShowListener controllerShowListener) {
        this.controllerShowListener = controllerShowListener;
    }

    /**
     * Stores the listener for onGestureDoubleClick and also hands it to the controller, so both
     * can consult it.
     */
    public void setDoubleClickDoubleInterceptListener(OnDoubleClickDoubleInterceptListener doubleClickInterceptListener) {
        this.doubleClickInterceptListener = doubleClickInterceptListener;
        if (mediaController != null) {
            mediaController.setDoubleClickDoubleInterceptListener(doubleClickInterceptListener);
        }
    }

    public void setITorlevoOnCompletionListener2(ITorlevoOnCompletionListener2 iTorlevoOnCompletionListener2) {
        this.completionListener = iTorlevoOnCompletionListener2;
    }

    public void setITorlevoOnSeekCompleteListener2(ITorlevoOnSeekCompleteListener2 iTorlevoOnSeekCompleteListener2) {
        this.seekCompleteListener = iTorlevoOnSeekCompleteListener2;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        if (videoView != null) {
            videoView.setNeedGestureDetector(needGestureDetector);
        }
    }

    /**
     * Unlike the stored listeners, this one and the seeking-state listener go straight to the
     * controller and are not kept on this view.
     */
    public void setOnBitRateClickListenerEnable(TorlevoPlayerMediaControllerNew.OnBitRateClickListener bitRateClickListener) {
        mediaController.setOnBitRateClickListenerEnable(bitRateClickListener);
    }

    public void setOnChangeScreenDirectionListener(TorlevoPlayerMediaControllerNew.OnChangeScreenDirection changeScreenDirectionListener) {
        this.changeScreenDirectionListener = changeScreenDirectionListener;
    }

    public void setOnPlayBgClickListener(TorlevoPlayerMediaController.OnPlayBgClickListener playBgClickListener) {
        this.playBgClickListener = playBgClickListener;
    }

    public void setOnPlayStateClickListener(TorlevoPlayerMediaController.OnPlayStateClickListener playStateClickListener) {
        this.playStateClickListener = playStateClickListener;
    }

    public void setOnPreviousNextClickListener(TorlevoPlayerMediaControllerNew.OnPreviousNextClickListener previousNextClickListener) {
        this.previousNextClickListener = previousNextClickListener;
    }

    public void setOnQuick15ClickListener(TorlevoPlayerMediaController.OnQuick15ClickListener quick15ClickListener) {
        this.quick15ClickListener = quick15ClickListener;
    }

    public void setOnSeekingStateChangeListener(TorlevoPlayerMediaControllerNew.OnSeekingStateChangeListener onSeekingStateChangeListener) {
        mediaController.setOnSeekingStateChangeListener(onSeekingStateChangeListener);
    }

    public void setOnSlow15ClickListener(TorlevoPlayerMediaController.OnSlow15ClickListener slow15ClickListener) {
        this.slow15ClickListener = slow15ClickListener;
    }

    public void setOnSpeedSelectClickListener(TorlevoPlayerMediaController.OnSpeedSelectClickListener speedSelectClickListener) {
        this.speedSelectClickListener = speedSelectClickListener;
    }

    public void setOpenMarquee(boolean openMarquee) {
        videoView.setOpenMarquee(openMarquee);
    }

    public void setOutPreparedListener(ITorlevoOnPreparedListener2 preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setRetryPlayListener(TorlevoPlayerPlayErrorView.IRetryPlayListener retryPlayListener) {

        this.retryPlayListener = retryPlayListener;
    }

    public void setSpeed(float speed) {
        if (videoView != null) {
            videoView.setSpeed(speed);
        }

    }

    public void setSpeedTxt(String speedTxt) {
        if (mediaController != null) {
            mediaController.setSpeedTxt(speedTxt);
        }
    }

    public void setVid(String vid) {
        // Turns on HTTP DNS in the SDK client before the vid is set; null becomes an empty string.
        PolyvSDKClient.getInstance().enableHttpDns(true);
        videoView.setVid(vid == null ? "" : vid);
    }

    public void setVideoPath(String videoPath) {
        videoView.setVideoPath(videoPath);
    }

    public void onActivityStop() {
        if (videoView != null) {
            videoView.onActivityStop();
        }
    }

    public void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void togglePlayPause() {
        if (mediaController != null) {
            mediaController.playOrPause();
        }
    }

    /**
     * Turns off auto play and gesture detection and removes the single-tap listener, so taps no
     * longer toggle the controller. The controller is then shown with its compact layout.
     */
    public void resetPlaybackState() {
        if (videoView != null) {
            videoView.setAutoPlay(false);
            setNeedGestureDetector(false);
            videoView.setOnGestureClickListener(null);
        }
        if (mediaController != null) {
            mediaController.show();
            mediaController.applyCompactLayout();
        }
    }

    public Bitmap captureScreenshot() {
        // Returns null when there is no video view; otherwise returns whatever screenshot the
        // video view produces.
        return videoView == null ? null : videoView.screenshot();
    }

    public void selectBitRate(PolyvBitRate bitRate) {
        if (mediaController != null) {
            mediaController.setBitRate(bitRate);
        }
    }

    public void seekToPosition(int seekPos) {
        if (videoView != null) {
            videoView.seekTo(seekPos);
        }
    }

    /**
     * Asks the controller to enter full screen; resetController calls exitFullScreen on it.
     */
    public void refreshController() {
        if (mediaController != null) {
            mediaController.enterFullScreen();
        }
    }

    /**
     * Called from init with true. Callers can call it again with false to allow capture for that
     * Activity.
     */
    public void setScreenCaptureDisabled(Activity activity, boolean disable) {
        if (videoView != null) {
            videoView.disableScreenCAP(activity, disable);
        }
    }

    /**
     * Read each time a previous or next click arrives, so the anonymous listener in
     * bindMediaController always sees the latest setter value.
     */
    private TorlevoPlayerMediaControllerNew.OnPreviousNextClickListener getPreviousNextListener() {
        return previousNextClickListener;
    }

    /**
     * Keeps the first 3 and last 4 characters around a fixed "****". For example, "abcdefghijk"
     * becomes "abc****hijk". With 4 to 6 characters the two parts overlap: "abcde" becomes
     * "abc****bcde".
     */
    private String maskMiddleChars(String input) {
        try {

            // 取前3个字符
            String prefix = input.substring(0, 3);

            // 取后4个字符
            String suffix = input.substring(input.length() - 4);

            // 拼接中间的****
            String middle = "****";

            // 合并结果
            return prefix + middle + suffix;
        } catch (Exception e) {
            // A null input or one shorter than 4 characters throws inside substring; the exception
            // is caught and printed, and an empty string is returned.
            e.printStackTrace();
        }
        return "";
    }

}
