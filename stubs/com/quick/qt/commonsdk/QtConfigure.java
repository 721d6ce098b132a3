// Plain stand-in for QuickTracking's QtConfigure (com.quick.qt.commonsdk), which no registry here
// serves: the tracking SDK's start. No tracking service is rebuilt: nothing is collected or sent.
package com.quick.qt.commonsdk;

import android.content.Context;

public final class QtConfigure {
    private QtConfigure() {
    }

    public static void resetStorePath() {
    }

    public static void setCustomDomain(String primaryDomain, String standbyDomain) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
