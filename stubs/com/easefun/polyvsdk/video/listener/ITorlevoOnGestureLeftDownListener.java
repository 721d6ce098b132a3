// Stand-in for the video SDK's listener ITorlevoOnGestureLeftDownListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
