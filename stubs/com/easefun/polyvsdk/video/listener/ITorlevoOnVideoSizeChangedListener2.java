// Stand-in for the video SDK's listener ITorlevoOnVideoSizeChangedListener2, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnVideoSizeChangedListener2 {
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
}
