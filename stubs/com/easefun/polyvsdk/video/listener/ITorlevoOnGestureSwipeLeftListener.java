// Stand-in for the video SDK's listener ITorlevoOnGestureSwipeLeftListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
