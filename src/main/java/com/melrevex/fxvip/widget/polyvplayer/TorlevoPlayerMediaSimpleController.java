/*
 * A minimal skin for on-demand video playback that shows only a thin progress bar over a tap area;
 * tapping toggles play and pause and reports the resulting mode to an optional listener. The
 * constructor inflates the layout, then looks up the bar and tap area, binds their listeners and
 * styles the bar. Progress is driven by the handler: show() queues MSG_UPDATE_PROGRESS, and
 * updateProgress() re-queues itself until cancelProgressUpdates() removes the messages.
 * setMediaPlayer() must supply the video view before updates or taps have any effect, and
 * setContainerView() must precede the full-screen methods.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.video.ITorlevoVideoView;
import com.easefun.polyvsdk.video.TorlevoBaseMediaController;
import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.easefun.polyvsdk.vo.TorlevoVideoVO;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 点播视频播放器的皮肤 - 仅显示一个极简的进度条
 */
public class TorlevoPlayerMediaSimpleController extends TorlevoBaseMediaController {

    private static final String TAG = "TorlevoPlayerMediaSimpleController";

    private static final int MSG_HIDE_CONTROLLER = 12;
    private static final int MSG_UPDATE_PROGRESS = 13;

    /**
     * UI
     */
    private Context context = null;
    private View rootLayout;
    private View containerView;
    private TorlevoVideoView videoView = null;
    private TorlevoVideoVO videoVO;

    private SeekBar seekBar;

    private View clickView;

    /**
     * Set by playOrPause(): PLAY_MODE after a tap paused playback, PAUSE_MODE after a tap started
     * it; this value is what the play-state listener receives.
     */
    private AppConstant.TorlevoPlayMode playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;

    private Activity activity;

    public TorlevoPlayerMediaSimpleController(Context context) {
        this(context, null);
    }

    public TorlevoPlayerMediaSimpleController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerMediaSimpleController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // needed by the full-screen helpers.
        this.activity = (Activity) context;
        // Inflating with this view as parent attaches the layout here and returns this controller,
        // so rootLayout is the controller itself.
        rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.torlevo_controller_simple_media, this);
        // initViews() has to run first because bindListeners() and setupSeekBarStyle() dereference
        // seekBar and clickView.
        initViews();
        bindListeners();
        setupSeekBarStyle();
    }

    /**
     * Created without an explicit Looper, so messages run on the thread that constructed the view,
     * normally the UI thread that owns the seek bar.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_CONTROLLER:
                    hide();
                    break;
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 是否有音频
     */
    private boolean hasAudio() {
        return videoVO != null && videoVO.hasAudioPath();
    }

    /*执行显示控制器和立刻更新进度*/
    @Override
    public void show() {
        // Removing any queued update before posting keeps a single self-rescheduling loop; without
        // it each show() would start another chain of updates.
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void show(int timeout) {
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void hide() {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public void release() {

    }

    /**
     * 初始化Views
     */
    private void initViews() {
        seekBar = rootLayout.findViewById(R.id.alivc_info_small_bar);
        clickView = rootLayout.findViewById(R.id.rl_view);
        // The bar starts unselected; the selected state is set only while a finger is tracking it.
        seekBar.setSelected(false);
    }

    /**
     * 设置FullLayout大小
     */
    private void setFullLayoutParams() {
        ViewGroup.LayoutParams lp = containerView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置ScreenLayout大小
     */
    private void setScreenHeightLayoutParams() {
        ViewGroup.LayoutParams lp = containerView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait height comes from the screen helper rather than matching the parent, unlike the
        // full-screen layout.
        lp.height = TorlevoScreenUtils.getPortraitHeight();
    }

    private void setupSeekBarStyle() {
        Drawable seekLargeBg = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_simple);
        Drawable seekLargeThumb = ContextCompat.getDrawable(getContext(), R.drawable.shape_video_seek_thumb);
        seekBar.setProgressDrawable(seekLargeBg);
        // A null thumb leaves only the progress drawable, so the bar shows no drag handle.
        seekBar.setThumb(null);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // Toggles first so the listener receives the mode set by this tap.
                playOrPause();
                if (TorlevoPlayerMediaSimpleController.this.playStateClickListener != null) {
                    playStateClickListener.onPlayStateClick(TorlevoPlayerMediaSimpleController.this.playMode);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        if (videoView == null)
            return;

        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        // Truncates duration to whole seconds, e.g. 65432 ms becomes 65000 ms; any position beyond
        // that is clamped below.
        duration = duration / 1000 * 1000;

        // After an exceptional completion the reported position is kept; after a normal
        // completion, or when position overshoots, the bar is pinned full.
        if (videoView.isExceptionCompleted()) {

        } else if (videoView.isCompletedState() || position > duration) {
            position = duration;
        }

        int percent = videoView.getBufferPercentage();
        if (duration > 0) {
            // The long cast keeps max × position from overflowing int on long videos; zero
            // duration shows empty instead of dividing by zero.
            seekBar.setProgress((int) (seekBar.getMax() * (long) position / duration));
        } else {
            seekBar.setProgress(0);
        }
        // Buffer percentage is scaled to the bar's range, e.g. with a max of 1000, 45% gives 450.
        seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);

        Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS);
        // Waits half the time left to the next whole second: at 12300 ms the delay is (1000 − 300)
        // / 2 = 350 ms.
        handler.sendMessageDelayed(msg, (1000 - (position % 1000)) / 2);
    }

    /**
     * 进入全屏
     */
    public void enterFullScreen() {
        TorlevoScreenUtils.setLandscape(activity);
        TorlevoScreenUtils.hideStatusBar(activity);
        TorlevoScreenUtils.hideNavigationBar(activity);
        // containerView comes from setContainerView(); without that call this step dereferences
        // null.
        setFullLayoutParams();
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        TorlevoScreenUtils.setPortrait(activity);
        setScreenHeightLayoutParams();
    }

    /**
     * 停止进度更新
     */
    public void cancelProgressUpdates() {
        // Stops the self-rescheduling progress loop; queued updates would otherwise keep running
        // after playback ends.
        handler.removeMessages(MSG_HIDE_CONTROLLER);
        handler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * 设置界面容器
     *
     * @param containerView 播放器所在容器View
     */
    public void setContainerView(ViewGroup containerView) {
        this.containerView = containerView;
    }

    /**
     * 加载视频信息
     */
    public void loadVideo() {
        if (videoView != null) {
            // Caches the video info that hasAudio() reads.
            videoVO = videoView.getVideo();
            videoView.getDuration();
        }
    }

    public void playOrPause() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;
            videoView.pause();
        } else {
            playMode = AppConstant.TorlevoPlayMode.PAUSE_MODE;
            videoView.start();
        }
    }

    /**
     * SeekBar监听
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            switch (seekBar.getId()) {
                case R.id.alivc_info_small_seekbar:
                case R.id.alivc_info_large_seekbar:
                    if (videoView != null) {
                        long duration = videoView.getDuration();
                        long newPosition = (duration * progress) / seekBar.getMax();
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Marks the bar selected for the length of the drag.
            if (!seekBar.isSelected()) {
                seekBar.setSelected(true);
            }
        }

        @Override
        @QtDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            // Seeks only for these ids; any other bar id skips straight to tracking.
            switch (seekBar.getId()) {
                case R.id.alivc_info_small_bar:
                case R.id.alivc_info_small_seekbar:
                case R.id.alivc_info_large_seekbar:
                    if (videoView != null) {
                        long duration = videoView.getDuration();
                        // Maps bar progress to milliseconds, e.g. duration 200000 ms, progress
                        // 250, max 1000 gives 50000 ms.
                        int newPosition = (int) ((duration * seekBar.getProgress()) / seekBar.getMax());
                        // While not completed it only seeks; after completion it seeks and
                        // restarts when the target, rounded down to a multiple of max, is below
                        // the duration rounded the same way (max 1000: 199500 → 199000 < 200000
                        // restarts).
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(newPosition);
                        } else if (videoView.isCompletedState()
                                && newPosition / seekBar.getMax() * seekBar.getMax() < videoView.getDuration() / seekBar.getMax() * seekBar.getMax()) {
                            videoView.seekTo(newPosition);
                            videoView.start();
                        }
                    }
                    break;
            }
            // 埋点
            ClickTracker.trackViewOnClick(seekBar);
        }
    };

    @Override
    public void setMediaPlayer(ITorlevoVideoView videoView) {
        // Only TorlevoVideoView works here; any other ITorlevoVideoView throws ClassCastException.
        this.videoView = (TorlevoVideoView) videoView;
    }

    /**
     * Optional; the tap handler checks it for null before calling.
     */
    private OnPlayStateClickListener playStateClickListener;

    public void setOnPlayStateClickListener(OnPlayStateClickListener onPlayStateClickListener) {
        this.playStateClickListener = onPlayStateClickListener;
    }

    /**
     * Receives playMode as set by playOrPause() on each tap.
     */
    public interface OnPlayStateClickListener {
        void onPlayStateClick(AppConstant.TorlevoPlayMode playMode);
    }
}
