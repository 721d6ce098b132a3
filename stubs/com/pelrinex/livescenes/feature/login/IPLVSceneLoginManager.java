// Stand-in for the live SDK's scene login interface: the listener its callers implement.
package com.pelrinex.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }

    void loginLiveNew(String accountId, String accountToken, String appId, String channelId,
                      OnLoginListener<PLVLiveLoginResult> listener);

    void loginPlaybackNew(String accountId, String accountToken, String appId, String channelId, String videoId,
                          OnLoginListener<PLVPlaybackLoginResult> listener);

    void destroy();
}
