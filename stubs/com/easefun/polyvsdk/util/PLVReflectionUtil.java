// Stand-in for the video SDK's reflection util: whether an optional SDK module is present.
package com.easefun.polyvsdk.util;

public class PLVReflectionUtil {
    private PLVReflectionUtil() {
    }

    public static boolean hasVideoCacheModule() {
        try {
            Class.forName("com.pelrinex.video.cache.PLVProxyCacheProvider");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
