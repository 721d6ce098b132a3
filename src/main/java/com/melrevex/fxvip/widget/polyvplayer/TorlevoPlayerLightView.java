/*
 * Shows a brightness overlay in the centre of a player and changes the screen brightness in steps
 * of 5 when the video view's left-up and left-down gesture listeners fire. bindPlayer must run
 * before any gesture arrives, since it stores the video view and media controller that the step
 * methods read and registers both listeners. Each step reads the brightness, clamps it to 0..100,
 * writes it back, then updateBrightness shows the value or, with hide set, hides the overlay and
 * reports the value.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.melrevex.fxvip.R;

/**
 * 控制播放器亮度
 */
public class TorlevoPlayerLightView extends FrameLayout {

    private RelativeLayout centerLightLayout;// 中间显示亮度进度
    private TextView lightText;// 中间显示亮度进度
    private ImageView lightIcon;// 中间显示亮度进度
    private OnBrightnessChangeListener brightnessListener;

    private TorlevoVideoView videoView;
    private TorlevoPlayerMediaController mediaController;
    private View rootView;

    public TorlevoPlayerLightView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout and returns this view, so findViews
        // searches the view's own children.
        rootView = LayoutInflater.from(context).inflate(R.layout.torlevo_player_media_center_light, this);
        findViews();
    }

    private void findViews() {
        this.centerLightLayout = rootView.findViewById(R.id.rl_center_light);
        this.lightText = rootView.findViewById(R.id.tv_light);
        this.lightIcon = rootView.findViewById(R.id.iv_light);
    }

    //增加亮度
    private void increaseBrightness(boolean fromGesture, boolean hide) {
        // While the controller's screen lock is on, a gesture changes nothing and shows nothing.
        if (mediaController.isScreenLocked()) {
            return;
        }
        // The context must be an Activity, or the cast throws.
        int brightness = videoView.getBrightness((Activity) getContext());
        brightness += 5;
        // Example: 97 + 5 = 102 is clamped to 100.
        if (brightness >= 100) {
            brightness = 100;
        }
        videoView.setBrightness((Activity) getContext(), brightness);
        updateBrightness(brightness, hide);
    }

    //减少亮度
    private void decreaseBrightness(boolean fromGesture, boolean hide) {
        if (mediaController.isScreenLocked()) {
            return;
        }
        int brightness = videoView.getBrightness((Activity) getContext());
        brightness -= 5;
        // Example: 3 - 5 = -2 becomes 0, which updateBrightness shows with the mute icon.
        if (brightness <= 0) {
            brightness = 0;
        }
        videoView.setBrightness((Activity) getContext(), brightness);
        updateBrightness(brightness, hide);
    }

    //隐藏亮度进度
    public void hideLight() {
        if (centerLightLayout != null) {
            centerLightLayout.setVisibility(View.GONE);
        }
    }

    public void bindPlayer(TorlevoVideoView videoView, TorlevoPlayerMediaController mediaController) {
        this.videoView = videoView;
        this.mediaController = mediaController;
        final TorlevoPlayerLightView lightView = this;
        videoView.setOnGestureLeftUpListener((fromGesture, hide) -> lightView.increaseBrightness(fromGesture, hide));

        this.videoView.setOnGestureLeftDownListener((fromGesture, hide) -> lightView.decreaseBrightness(fromGesture, hide));
    }

    public interface OnBrightnessChangeListener {
        void onBrightnessChanged(String brightness);
    }

    /**
     * 更新亮度
     *
     * @param brightness 亮度
     * @param hide       是否隐藏亮度布局
     */
    public void updateBrightness(int brightness, boolean hide) {
        // The listener hears of a change only on this path, as the string of the number, e.g.
        // "45".
        if (hide) {
            centerLightLayout.setVisibility(View.GONE);
            if (brightnessListener != null) {
                brightnessListener.onBrightnessChanged(brightness + "");
            }
        } else {
            centerLightLayout.setVisibility(View.VISIBLE);
            // Only 0 gets the mute icon; any value from 1 to 100 gets the other.
            lightIcon.setImageResource(brightness == 0 ? R.drawable.alivc_brightness_mute : R.drawable.alivc_brightness_unmute);
        }
        // The text is set on both paths, so the overlay holds the latest value when it shows
        // again.
        lightText.setText(brightness + "%");
    }

    public void setOnBrightnessChangeListener(OnBrightnessChangeListener brightnessListener) {
        this.brightnessListener = brightnessListener;
    }
}
