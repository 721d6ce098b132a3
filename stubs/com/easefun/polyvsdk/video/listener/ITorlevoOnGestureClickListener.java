// Stand-in for the video SDK's listener ITorlevoOnGestureClickListener, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnGestureClickListener {
    void callback(boolean start, boolean end);
}
