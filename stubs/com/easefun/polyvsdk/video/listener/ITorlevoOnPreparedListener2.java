// Stand-in for the video SDK's listener ITorlevoOnPreparedListener2, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnPreparedListener2 {
    void onPrepared();
}
