// Stand-in for the player SDK's playback control interface.
package net.torlevo.android.player.core.api;

import android.graphics.Bitmap;

public interface IPLVMediaPlayerControl {
    void start();

    void pause();

    void seek(long position);

    Bitmap screenShot();

    String getStartTraceContent();
}
