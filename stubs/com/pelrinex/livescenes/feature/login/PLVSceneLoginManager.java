// Stand-in for the live SDK's scene login manager. The live service it logs in to can't be had,
// so every login reports "not connected" through the listener the app registers (on the main
// thread, as the SDK does); nothing is sent.
package com.pelrinex.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    static final String NOT_CONNECTED = "直播服务未连接";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    @Override
    public void loginLiveNew(String accountId, String accountToken, String appId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        fail(listener, "live channel " + channelId);
    }

    @Override
    public void loginPlaybackNew(String accountId, String accountToken, String appId, String channelId, String videoId,
                                 OnLoginListener<PLVPlaybackLoginResult> listener) {
        fail(listener, "playback " + videoId + " of channel " + channelId);
    }

    private void fail(OnLoginListener<?> listener, String what) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onLoginFailed(NOT_CONNECTED, new IOException("login to " + what + ": live service not connected"));
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
