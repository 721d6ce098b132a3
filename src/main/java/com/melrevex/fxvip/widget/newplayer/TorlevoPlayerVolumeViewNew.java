/*
 * Shows a centred volume overlay for a video view and changes the volume from right-side up and
 * down gestures. A caller first calls bindVideoView, which stores the video view and controller
 * and registers both gesture listeners. Each gesture steps the volume by 10 within 0 to 100,
 * writes it to the video view and passes it to showVolume. showVolume keeps the overlay visible
 * while the touch lasts, then hides it and notifies the listener when the touch ends.
 */
package com.melrevex.fxvip.widget.newplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.ITorlevoOnGestureRightUpListener;
import com.melrevex.fxvip.R;

public class TorlevoPlayerVolumeViewNew extends FrameLayout {

    // <editor-fold defaultstate="collapsed" desc="变量">
    //中间音量布局
    private RelativeLayout volumeLayout;
    private TextView volumeText;
    private ImageView volumeIcon;

    private TorlevoPlayerMediaControllerNew mediaController;
    private TorlevoVideoView videoView;

    //音量变化监听
    private OnSoundChangeListener soundChangeListener;


    private View rootView;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    public TorlevoPlayerVolumeViewNew(Context context) {
        this(context, null);
    }

    public TorlevoPlayerVolumeViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerVolumeViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout to it and returns this view, so
        // bindViews searches the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.torlevo_player_media_center_volume, this);

        bindViews();
    }

    private void bindViews() {
        volumeLayout = rootView.findViewById(R.id.rl_center_volume);
        volumeText = rootView.findViewById(R.id.tv_volume);
        volumeIcon = rootView.findViewById(R.id.iv_volume);
    }
    // </editor-fold>

    // 隐藏组件
    public void hideVolume() {
        // The null check also covers a layout that has no rl_center_volume id.
        if (volumeLayout != null) {
            volumeLayout.setVisibility(View.GONE);
        }
    }

    //绑定视频
    public void bindVideoView(final TorlevoVideoView videoView, final TorlevoPlayerMediaControllerNew controller) {
        this.videoView = videoView;
        this.mediaController = controller;
        videoView.setOnGestureRightUpListener(new ITorlevoOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean stopTrackingTouch) {
                // Gestures are ignored while the controller reports the screen locked, so the
                // volume stays unchanged.
                if (mediaController.isScreenLocked()) {
                    return;
                }
                // Raises the volume by 10 and clamps it at 100: from 95 the result is 100, from 40
                // it is 50.
                int showVolume = 10, currentVolume = TorlevoPlayerVolumeViewNew.this.videoView.getVolume(), maxVolume = 100;
                if (currentVolume + showVolume > maxVolume) {
                    currentVolume = maxVolume;
                } else {
                    currentVolume = currentVolume + showVolume;
                }

                // The volume is written to the video view before the overlay shows it, so the next
                // gesture reads the updated value and steps from there.
                TorlevoPlayerVolumeViewNew.this.videoView.setVolume(currentVolume);
                showVolume(currentVolume, stopTrackingTouch);
            }
        });
        this.videoView.setOnGestureRightDownListener(new ITorlevoOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean stopTrackingTouch) {
                if (mediaController.isScreenLocked()) {
                    return;
                }
                // Lowers the volume by 10 and clamps it at 0: from 5 the result is 0, from 40 it
                // is 30.
                int showVolume = 10, currentVolume = TorlevoPlayerVolumeViewNew.this.videoView.getVolume(), minVolume = 0;
                if (currentVolume - showVolume < minVolume) {
                    currentVolume = minVolume;
                } else {
                    currentVolume = currentVolume - showVolume;
                }

                TorlevoPlayerVolumeViewNew.this.videoView.setVolume(currentVolume);
                showVolume(currentVolume, stopTrackingTouch);
            }
        });
    }

    /**
     * While the finger is down, the overlay is shown with a mute icon at exactly 0 and an unmute
     * icon otherwise. On release the overlay is hidden and the listener gets the value as text,
     * such as "50". The percent label is updated in both cases.
     */
    public void showVolume(int volume, boolean stopTrackingTouch) {
        if (stopTrackingTouch) {
            volumeLayout.setVisibility(View.GONE);
            if (soundChangeListener != null) {
                soundChangeListener.onSoundChanged(volume + "");
            }
        } else {
            volumeLayout.setVisibility(View.VISIBLE);
            volumeIcon.setImageResource(volume == 0 ? R.drawable.alivc_volume_mute : R.drawable.alivc_volume_unmute);
        }

        volumeText.setText(volume + "%");
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnSoundChangeListener(OnSoundChangeListener soundChangeListener) {
        this.soundChangeListener = soundChangeListener;
    }

    // <editor-fold defaultstate="collapsed" desc="接口">
    public interface OnSoundChangeListener {
        /**
         * Receives the final volume as decimal text without a percent sign.
         */
        void onSoundChanged(String number);
    }
    // </editor-fold>

}
