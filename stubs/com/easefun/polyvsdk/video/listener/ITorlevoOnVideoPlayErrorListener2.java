// Stand-in for the video SDK's listener ITorlevoOnVideoPlayErrorListener2, as its callers implement it.
package com.easefun.polyvsdk.video.listener;

public interface ITorlevoOnVideoPlayErrorListener2 {
    /** @return true when the app has handled the error */
    boolean onVideoPlayError(int playErrorReason);
}
