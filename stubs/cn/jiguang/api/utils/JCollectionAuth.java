// Plain stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils): the switches of the push
// SDK's data collection and wake-ups; the stand-in collects nothing and wakes nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void enableAppTerminate(Context context, boolean enable) {
    }
}
