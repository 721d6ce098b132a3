// Plain stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry here serves:
// it lets the app's push code run, and no push service is reached. The device gets no
// registration ID (""), alias, tag and mobile-number requests are sent nowhere, so no result ever
// comes back to the app's receiver, and nothing is pushed.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void requestRequiredPermission(Activity activity) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    public static void setGeofenceEnable(Context context, boolean enable) {
    }

    public static void setLinkMergeEnable(Context context, boolean enable) {
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void getAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void getAllTags(Context context, int sequence) {
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
    }
}
