// Stand-in for the camera SDK's log, on android.util.Log.
package com.ss.android.ttvecamera;

import android.util.Log;

public class TELogUtils {
    private TELogUtils() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
