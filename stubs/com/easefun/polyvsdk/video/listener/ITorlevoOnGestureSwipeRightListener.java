// Stand-in for the video SDK's listener ITorlevoOnGestureSwipeRightListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
