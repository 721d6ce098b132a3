// Stand-in for the video SDK's listener ITorlevoOnGestureDoubleClickListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureDoubleClickListener {
    void callback();
}
