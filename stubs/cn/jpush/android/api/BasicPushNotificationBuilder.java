// Plain stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api): the look of a
// pushed notification; no push arrives through the JPush stand-in, so nothing is built from it.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
