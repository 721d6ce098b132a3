// Stand-in for the video SDK's listener-registration interface of its video view.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoSizeChangedListener2;

public interface TorlevoVideoViewListenerEvent {
    void setOnPreparedListener(ITorlevoOnPreparedListener2 listener);

    void setOnCompletionListener(ITorlevoOnCompletionListener2 listener);

    void setOnSeekCompleteListener(ITorlevoOnSeekCompleteListener2 listener);

    void setOnVideoPlayErrorListener(ITorlevoOnVideoPlayErrorListener2 listener);

    void setOnVideoSizeChangedListener(ITorlevoOnVideoSizeChangedListener2 listener);
}
