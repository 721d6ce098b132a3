// Stand-in for the SDK foundation's app utils, on the application the served blankj utils keep.
package com.pelrinex.foundationsdk.utils;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;

public class PLVAppUtils {
    private PLVAppUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
