// Stand-in for the video SDK's common log, on android.util.Log.
package com.easefun.polyvsdk.log;

import android.util.Log;

public class TorlevoCommonLog {
    private TorlevoCommonLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
