// Plain stand-in for QuickTracking's QtTrackAgent (com.quick.qt.analytics): pages, events, the
// signed-in profile and global properties. No tracking service is rebuilt: nothing is collected
// or sent.
package com.quick.qt.analytics;

import android.content.Context;

import java.util.Map;

public final class QtTrackAgent {
    private QtTrackAgent() {
    }

    public static void setPageCollectionMode(MobclickAgent.PageMode mode) {
    }

    public static void enableActivityPageCollection() {
    }

    public static void disableActivityPageCollection() {
    }

    public static void enableFragmentPageCollection(boolean enable) {
    }

    public static void setAutoEventEnabled(boolean enable) {
    }

    public static void enableSDK() {
    }

    public static void disableSDK() {
    }

    /**
     * Here the event is dropped. QuickTracking's own onEventObject records a custom event named
     * eventId with the given properties for upload.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void registerGlobalProperties(Context context, Map<String, Object> properties) {
    }

    public static void unregisterGlobalProperty(Context context, String propertyName) {
    }

    public static void clearGlobalProperties(Context context) {
    }

    public static void setPageProperty(Context context, String pageName, Map<String, Object> properties) {
    }

    public static void onKillProcess(Context context) {
    }
}
