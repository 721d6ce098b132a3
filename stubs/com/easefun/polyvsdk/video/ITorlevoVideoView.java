// Stand-in for the video SDK's video view interface, as the app's controllers hold it.
package com.easefun.polyvsdk.video;

import android.widget.MediaController;

public interface ITorlevoVideoView extends MediaController.MediaPlayerControl {
    boolean isInPlaybackState();

    boolean isCompletedState();

    float getSpeed();

    void setSpeed(float speed);
}
