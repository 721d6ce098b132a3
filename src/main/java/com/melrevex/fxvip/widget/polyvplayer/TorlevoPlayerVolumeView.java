/*
 * Shows a centered volume overlay for a video player and changes the player's volume through
 * right-side vertical gestures. attachToPlayer registers an up callback and a down callback on the
 * given video view. Each callback reads the current volume, moves it by 10 within 0 to 100, writes
 * it back and passes it to updateVolume. While a gesture runs, the overlay shows the percentage
 * and a mute or unmute icon. On the gesture's last callback the overlay hides and the listener
 * receives the value. Both callbacks do nothing while the controller reports the screen locked.
 */
package com.melrevex.fxvip.widget.polyvplayer;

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

public class TorlevoPlayerVolumeView extends FrameLayout {
    private View rootView;
    private TorlevoVideoView videoView;//videoView播放器
    private TorlevoPlayerMediaController mediaController;//播放器控制器，锁屏时不响应手势
    private RelativeLayout centerVolumeLayout;
    private TextView volumeText;
    private ImageView volumeIcon;
    /**
     * Optional listener, called only on a gesture's last callback, with the volume as a decimal
     * string such as "70".
     */
    private OnSoundChangeListener soundChangeListener;

    public interface OnSoundChangeListener {
        void onSoundChanged(String sound);
    }

    public TorlevoPlayerVolumeView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view passed as the root, the layout is attached to it and the returned view is
        // this view itself, so findViews searches its own children.
        rootView = LayoutInflater.from(context).inflate(R.layout.torlevo_player_media_center_volume, this);
        findViews();
    }

    private void findViews() {
        centerVolumeLayout = rootView.findViewById(R.id.rl_center_volume);
        volumeText = rootView.findViewById(R.id.tv_volume);
        volumeIcon = rootView.findViewById(R.id.iv_volume);
    }

    public void hide() {
        if (centerVolumeLayout != null) {
            centerVolumeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any gesture arrives, because both callbacks dereference the stored
     * controller and video view; neither argument may be null.
     */
    public void attachToPlayer(TorlevoVideoView videoView, TorlevoPlayerMediaController mediaController) {
        this.videoView = videoView;
        this.mediaController = mediaController;
        videoView.setOnGestureRightUpListener(new ITorlevoOnGestureRightUpListener() {

            // Scratch value only: it is reloaded from the player on every callback, so no volume
            // carries over between gestures.
            private int volume;

            @Override
            public void callback(boolean hasMoveDirection, boolean last) {
                if (TorlevoPlayerVolumeView.this.mediaController.isScreenLocked()) {
                    return;
                }
                volume = TorlevoPlayerVolumeView.this.videoView.getVolume();
                // Example: 95 becomes 105 and is clamped to 100, while 40 simply becomes 50.
                volume += 10;
                if (volume > 100) {
                    volume = 100;
                }
                TorlevoPlayerVolumeView.this.videoView.setVolume(volume);
                updateVolume(volume, last);
            }

        });

        this.videoView.setOnGestureRightDownListener(new ITorlevoOnGestureRightDownListener() {

            private int volume;

            @Override
            public void callback(boolean hasMoveDirection, boolean lastCall) {
                if (TorlevoPlayerVolumeView.this.mediaController.isScreenLocked()) {
                    return;
                }
                volume = TorlevoPlayerVolumeView.this.videoView.getVolume();
                // Example: 5 becomes -5 and is clamped to 0, which later selects the mute icon.
                volume -= 10;
                if (volume < 0) {
                    volume = 0;
                }
                TorlevoPlayerVolumeView.this.videoView.setVolume(volume);
                updateVolume(volume, lastCall);
            }

        });
    }

    /**
     * hide receives the gesture's last-call flag. When it is true, the overlay hides and the
     * listener is notified. When it is false, the overlay shows and the icon is picked. The text
     * is set in both cases; for example, volume 0 with hide false shows the mute icon and "0%".
     */
    public void updateVolume(int volume, boolean hide) {
        if (hide) {
            centerVolumeLayout.setVisibility(View.GONE);
            if (soundChangeListener != null) {
                soundChangeListener.onSoundChanged(volume + "");
            }
        } else {
            centerVolumeLayout.setVisibility(View.VISIBLE);
            volumeIcon.setImageResource(volume == 0 ? R.drawable.alivc_volume_mute : R.drawable.alivc_volume_unmute);
        }

        volumeText.setText(volume + "%");
    }

    public void setOnSoundChangeListener(OnSoundChangeListener soundChangeListener) {
        this.soundChangeListener = soundChangeListener;
    }
}
