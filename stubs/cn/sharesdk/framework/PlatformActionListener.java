// Plain stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework): how a platform
// answers a share or sign-in.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
