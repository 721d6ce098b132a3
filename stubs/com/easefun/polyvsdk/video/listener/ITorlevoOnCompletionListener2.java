// Stand-in for the video SDK's listener ITorlevoOnCompletionListener2, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnCompletionListener2 {
    void onCompletion();
}
