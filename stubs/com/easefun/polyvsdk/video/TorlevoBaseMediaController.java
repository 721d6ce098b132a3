// Stand-in for the video SDK's base class of a media controller (the bar over the video); the
// app's controllers extend it and do the work.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class TorlevoBaseMediaController extends FrameLayout {
    public TorlevoBaseMediaController(Context context) {
        super(context);
    }

    public TorlevoBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TorlevoBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void show(int timeout);

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void setAnchorView(View view);

    public abstract void setMediaPlayer(ITorlevoVideoView player);

    public abstract void release();

    public abstract void destroy();
}
