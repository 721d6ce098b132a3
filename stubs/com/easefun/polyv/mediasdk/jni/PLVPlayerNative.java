// Stand-in for the media SDK's native library (JNI). The native player can't be had: migrating an
// old local video playlist gives no checksums, so the video is left as it is.
package com.easefun.polyv.mediasdk.jni;

public class PLVPlayerNative {
    private PLVPlayerNative() {
    }

    public static String migrateLocalVideoPlaylist(String keyFilePath, String secretKey, String vid) {
        return null;
    }
}
