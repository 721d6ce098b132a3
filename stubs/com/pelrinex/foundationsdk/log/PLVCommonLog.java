// Stand-in for the SDK foundation's common log, on android.util.Log.
package com.pelrinex.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {
    private PLVCommonLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(Throwable e) {
        Log.e("PLVCommonLog", "exception occur: " + (e == null ? null : e.getMessage()), e);
    }
}
