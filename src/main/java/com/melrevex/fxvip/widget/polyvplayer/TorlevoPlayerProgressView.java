/*
 * Handles horizontal swipes on the video: each step moves a pending seek target, shows it in a
 * centre overlay as time text and a bar, and ends by seeking the player. setGestureListeners()
 * must be called to attach the left and right swipe callbacks to the video view; both callbacks
 * ignore input while the media controller reports a locked screen. seekPosition is shared across
 * callbacks and reset to 0 when a seek is applied. Each swipe step also posts a left or right
 * gesture event through RxManager.
 */
package com.melrevex.fxvip.widget.polyvplayer;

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

public class TorlevoPlayerProgressView extends FrameLayout {

    private View rootView;
    private TorlevoVideoView videoView;

    private View centerProgressLayout;
    private TextView gestureText;
    private ImageView gestureImage;
    private SeekBar seekBar;
    private TorlevoPlayerMediaController mediaController;
    //拖动进度
    private int seekPosition = 0;

    public TorlevoPlayerProgressView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.torlevo_player_media_center_progress, this);

        initViews();
    }

    private void initViews() {
        centerProgressLayout = rootView.findViewById(R.id.rl_center_progress);
        gestureText = rootView.findViewById(R.id.gesture_text);
        gestureImage = rootView.findViewById(R.id.gesture_image);
        seekBar = rootView.findViewById(R.id.seek_bar);

        Drawable seekLargeBg = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_red_2);
        Drawable seekLargeThumb = ContextCompat.getDrawable(getContext(), R.drawable.shape_video_seek_thumb);
        seekBar.setProgressDrawable(seekLargeBg);
        // The thumb is removed, so the overlay bar only shows progress.
        seekBar.setThumb(null);
    }

    /**
     * 隐藏中间进度
     */
    public void hideCenterProgress() {
        if (centerProgressLayout != null) {
            centerProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置跟媒体控制器相关的事件监听器
     *
     * @param media
     */
    public void setGestureListeners(TorlevoVideoView videoView, TorlevoPlayerMediaController media) {
        this.videoView = videoView;
        this.mediaController = media;
        videoView.setOnGestureSwipeLeftListener(new ITorlevoOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean changeConstraint, int y, boolean isLandscape) {
                if (mediaController.isScreenLocked()) {
                    return;
                }
                // Loads the current position when starting a new swipe.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }

                // When the callback's isLandscape flag is true the pending target is applied:
                // clamped to at least 0, sought, playback restarted if it had completed, and then
                // cleared.
                if (isLandscape) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    videoView.seekTo(seekPosition);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // Each unit of y moves back one second, e.g. 30000 ms with y = 5 gives 25000
                    // ms; reaching 0 or below stores −1 so the next step does not mistake it for
                    // "no swipe" and reload the current position.
                    seekPosition -= y * 1000;
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                updateGestureProgress(seekPosition, videoView.getDuration(), isLandscape, false);
                // A fresh RxManager is created for each event post.
                new RxManager().postEvent(AppConstant.eventGestureLeft, "");
            }
        });
        videoView.setOnGestureSwipeRightListener(new ITorlevoOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean changeConstraint, int y, boolean isLandscape) {
                if (mediaController.isScreenLocked()) {
                    return;
                }
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }

                if (isLandscape) {
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    // After completion it seeks and restarts only if the target is not exactly the
                    // end, so a swipe to the end does not replay.
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(seekPosition);
                    } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                        videoView.seekTo(seekPosition);
                        videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // Each unit of y moves forward one second, capped at the duration.
                    seekPosition += y * 1000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                updateGestureProgress(seekPosition, videoView.getDuration(), isLandscape, true);
                new RxManager().postEvent(AppConstant.eventGestureRight, "");
            }
        });
    }

    public void updateGestureProgress(int newPosition, int duration, boolean show, boolean isForward) {
        // A true show flag hides the overlay because the seek has just been applied; otherwise it
        // stays visible during the swipe.
        if (show) {
            centerProgressLayout.setVisibility(View.GONE);
        } else {
            centerProgressLayout.setVisibility(View.VISIBLE);
        }

        //显示快进还是快退的图片
        if (isForward) {
            gestureImage.setImageResource(R.drawable.alivc_seek_forward);
        } else {
            gestureImage.setImageResource(R.drawable.alivc_seek_rewind);
        }

        // Clamping also turns the −1 marker from a backward swipe into 0 for display.
        if (newPosition < 0)
            newPosition = 0;
        if (newPosition > duration)
            newPosition = duration;

        gestureText.setText(TorlevoTimeUtils.formatDuration(newPosition));
        gestureText.setText(TorlevoTimeUtils.formatDuration(newPosition) + "/" + TorlevoTimeUtils.formatDuration(duration));
        // Percentage of duration, e.g. 45000 of 180000 ms gives 25; with duration 0 the position
        // is clamped to 0 and 0f/0 is NaN, which casts to 0.
        seekBar.setProgress((int) ((float) newPosition / duration * 100));
    }


}
