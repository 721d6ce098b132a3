// Stand-in for the video SDK's listener ITorlevoOnGestureLeftUpListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
