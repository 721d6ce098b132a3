// Stand-in for the media SDK's ijk media player engine: no engine is rebuilt, so it plays nothing
// and reports position and duration 0.
package com.easefun.polyv.mediasdk.player;

public class IjkMediaPlayer {
    public long getCurrentPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }
}
