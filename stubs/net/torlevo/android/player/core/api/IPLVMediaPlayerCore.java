// Stand-in for the player SDK's player core interface, as its player cores implement it.
package net.torlevo.android.player.core.api;

import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry;
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry;
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo;
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption;
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView;
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio;
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource;
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel;

import java.util.List;

public interface IPLVMediaPlayerCore extends IPLVMediaPlayerControl {
    String identifier();

    IPLVMediaPlayerEventListenerRegistry getEventListenerRegistry();

    IPLVMediaPlayerStateListenerRegistry getStateListenerRegistry();

    long getCurrentPosition();

    List<PLVMediaTrackInfo> getTrackInfo();

    long getTrafficStatisticByteCount();

    void setDataSource(PLVMediaDataSource dataSource);

    void setPlayerOption(List<PLVMediaPlayerOption> options);

    void clearPlayerOption();

    void setRenderView(IPLVMediaPlayerRenderView view);

    void setAspectRatio(PLVMediaPlayerAspectRatio aspectRatio);

    void setLogLevel(PLVMediaPlayerLogLevel logLevel);

    void setSpeed(float speed);

    void setVolume(int volume);

    void setLoopCount(int count);

    void destroy();
}
