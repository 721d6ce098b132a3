// Stand-in for the video SDK's listener ITorlevoOnGestureRightDownListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
