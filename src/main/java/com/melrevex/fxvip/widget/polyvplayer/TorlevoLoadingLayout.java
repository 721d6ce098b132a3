package com.melrevex.fxvip.widget.polyvplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.melrevex.fxvip.R;

/**
 * The buffering indicator of a player: the video view shows it while it loads and hides it when
 * it plays.
 */
public class TorlevoLoadingLayout extends FrameLayout {

    public TorlevoLoadingLayout(Context context) {
        this(context, null);
    }

    public TorlevoLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.torlevo_player_loading_layout, this);
        // The video view reports no download speed.
        findViewById(R.id.loading_speed).setVisibility(View.GONE);
    }

    public void bindVideoView(TorlevoVideoView videoView) {
        videoView.setPlayerBufferingIndicator(this);
    }
}
