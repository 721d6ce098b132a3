// Stand-in for the video SDK's listener ITorlevoOnGestureRightUpListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
