// Plain stand-in for ShareSDK (cn.sharesdk.framework), which no registry here serves: hands out the
// platforms the app names. No share or sign-in service is reached (see Platform).
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** The activity a sign-in would start from; the stand-in starts none. */
    public static void setActivity(Activity activity) {
    }
}
