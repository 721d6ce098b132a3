// Stand-in for the video SDK's preferences holder: the application the client was set up with.
package com.easefun.polyvsdk.util;

import android.app.Application;

import com.easefun.polyvsdk.PolyvSDKClient;

public class TorlevoSharedPreferences {
    private TorlevoSharedPreferences() {
    }

    public static Application getApplication() {
        return (Application) PolyvSDKClient.getApplicationContext();
    }
}
