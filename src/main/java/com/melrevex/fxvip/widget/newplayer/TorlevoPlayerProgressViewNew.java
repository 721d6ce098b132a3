/*
 * Turns horizontal swipe gestures on a bound video view into seeking. bindPlayer stores the view
 * and media controller, resets the shared GestureSeekSession and registers the left and right
 * swipe callbacks. During a swipe, each callback moves the session position by the swipe amount
 * and asks the controller for a preview. When a callback reports hide, the session position is
 * applied with seekTo, the session is reset and the controller's auto-hide restarts. A locked
 * screen resets the session instead, and each callback that gets past the lock check posts a left
 * or right event through a new RxManager.
 */
package com.melrevex.fxvip.widget.newplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureSwipeRightListener;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;

/**
 * 手势滑动控制播放进度
 *
 */
public class TorlevoPlayerProgressViewNew extends FrameLayout {

    private View centerLayout;// 中间显示进度
    private TextView gestureText;// 显示进度的文本
    private ImageView gestureImage;// 显示进度的图片
    private SeekBar seekBar;// 显示进度的进度条
    private TorlevoVideoView videoView;
    private TorlevoPlayerMediaControllerNew mediaController;

    /**
     * One session is shared by both swipe directions, so an accumulated position carries across
     * left and right callbacks until hide or a lock resets it.
     */
    private final GestureSeekSession seekSession = new GestureSeekSession();
    private View rootView;

    public TorlevoPlayerProgressViewNew(Context context) {
        this(context, null);
    }

    public TorlevoPlayerProgressViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerProgressViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.torlevo_player_media_center_progress, this);
        findViews();
    }

    private void findViews() {
        this.centerLayout = rootView.findViewById(R.id.rl_center_progress);
        this.gestureText = rootView.findViewById(R.id.gesture_text);
        this.gestureImage = rootView.findViewById(R.id.gesture_image);
        this.seekBar = rootView.findViewById(R.id.seek_bar);
        // The seek bar gets the red progress drawable and no thumb, so it only shows a filled bar.
        Drawable progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_red_2);
        ContextCompat.getDrawable(getContext(), R.drawable.shape_video_seek_thumb);

        this.seekBar.setProgressDrawable(progressDrawable);
        // 不显示滑块
        this.seekBar.setThumb(null);
    }

    //隐藏中间进度布局
    public void hideCenterLayout() {
        if (centerLayout != null) {
            centerLayout.setVisibility(View.GONE);
        }
    }

    public void bindPlayer(TorlevoVideoView videoView, TorlevoPlayerMediaControllerNew mediaController) {
        this.videoView = videoView;
        this.mediaController = mediaController;
        // Resetting on each bind drops any position left over from a previously bound video view.
        seekSession.reset();
        this.videoView.setOnGestureSwipeLeftListener(new ITorlevoOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean fromGesture, int process, boolean hide) {
                // 屏幕被锁定的情况下直接进行提前返回
                if (mediaController.isScreenLocked()) {
                    // A locked screen abandons the session, so the next unlocked gesture starts
                    // again from the current playback position.
                    seekSession.reset();
                    mediaController.resetAndAutoHide();
                    return;
                }

                // begin receives the current position and duration; only when it returns true is
                // the chapter tracker moved to the session's position.
                if (seekSession.begin(TorlevoPlayerProgressViewNew.this.videoView.getCurrentPosition(), TorlevoPlayerProgressViewNew.this.videoView.getDuration())) {
                    mediaController.seekChapterTracker(seekSession.getPosition());
                }
                int position;
                // hide marks the end of the gesture: the accumulated position is committed rather
                // than moved further.
                if (hide) {
                    position = seekSession.getPosition();
                    TorlevoPlayerProgressViewNew.this.videoView.seekTo(position);
                    // If playback had completed, start is called after the seek, so a backward
                    // seek from the end resumes playing.
                    if (TorlevoPlayerProgressViewNew.this.videoView.isCompletedState()) {
                        TorlevoPlayerProgressViewNew.this.videoView.start();
                    }
                    seekSession.reset();
                } else {
                    // The swipe amount is scaled by 1000 and negated for backward movement: a
                    // process of 5 calls seekBy with -5000 and the duration, and the returned
                    // position drives the preview.
                    position = seekSession.seekBy(-1000L * process, TorlevoPlayerProgressViewNew.this.videoView.getDuration());
                }
                // hideProgressView hides the center layout whether or not the gesture has ended.
                hideProgressView(position, TorlevoPlayerProgressViewNew.this.videoView.getDuration(), hide, false);
                if (hide) {
                    mediaController.resetAndAutoHide();
                } else {
                    // Mid-gesture, the controller previews the new position instead of restarting
                    // its auto-hide.
                    mediaController.seekWithPreview(position);
                }
                // A fresh RxManager posts eventGestureLeft with an empty payload on every unlocked
                // callback, including the final hide call.
                RxManager rxManager = new RxManager();
                rxManager.postEvent(AppConstant.eventGestureLeft, "");
            }
        });
        this.videoView.setOnGestureSwipeRightListener(new ITorlevoOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean fromGesture, int process, boolean hide) {
                // 屏幕被锁定的情况下直接进行提前返回
                if (mediaController.isScreenLocked()) {
                    seekSession.reset();
                    mediaController.resetAndAutoHide();
                    return;
                }

                if (seekSession.begin(TorlevoPlayerProgressViewNew.this.videoView.getCurrentPosition(), TorlevoPlayerProgressViewNew.this.videoView.getDuration())) {
                    mediaController.seekChapterTracker(seekSession.getPosition());
                }
                int position;
                if (hide) {
                    position = seekSession.getPosition();
                    // Unlike the left swipe, a completed video is seeked and restarted only when
                    // the target differs from the duration. A swipe ending exactly at the duration
                    // leaves it completed with no seek.
                    if (!TorlevoPlayerProgressViewNew.this.videoView.isCompletedState()) {
                        TorlevoPlayerProgressViewNew.this.videoView.seekTo(position);
                    } else if (TorlevoPlayerProgressViewNew.this.videoView.isCompletedState() && position != TorlevoPlayerProgressViewNew.this.videoView.getDuration()) {
                        TorlevoPlayerProgressViewNew.this.videoView.seekTo(position);
                        TorlevoPlayerProgressViewNew.this.videoView.start();
                    }
                    seekSession.reset();
                } else {
                    // Forward counterpart: a process of 5 moves the session by +5000, with the
                    // duration passed to seekBy.
                    position = seekSession.seekBy(1000L * process, TorlevoPlayerProgressViewNew.this.videoView.getDuration());
                }
                hideProgressView(position, TorlevoPlayerProgressViewNew.this.videoView.getDuration(), hide, true);
                if (hide) {
                    mediaController.resetAndAutoHide();
                } else {
                    mediaController.seekWithPreview(position);
                }
                RxManager rxManager = new RxManager();
                // Same event pattern as the left swipe, posting eventGestureRight.
                rxManager.postEvent(AppConstant.eventGestureRight, "");
            }
        });
    }

    /**
     * 隐藏进度布局
     *
     * @param position 进度
     * @param duration 视频总时长
     * @param hide     是否隐藏进度布局
     * @param forward  快进或快退
     */
    public void hideProgressView(int position, int duration, boolean hide, boolean forward) {
        // Every call hides the center layout regardless of its arguments, so the indicator is
        // never shown through this method.
        centerLayout.setVisibility(View.GONE);
    }
}
