// Stand-in for the video SDK's listener ITorlevoOnSeekCompleteListener2, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnSeekCompleteListener2 {
    void onSeekComplete();
}
