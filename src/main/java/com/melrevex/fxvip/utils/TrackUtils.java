package com.melrevex.fxvip.utils;

import com.melrevex.fxvip.analytics.AppAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking of the live lists: a click on a live's action (watch, book, replay) is sent as a
 * button click with the live's name, the page it sits on and the subject tab it was found under.
 */
public class TrackUtils {

    public static void trackLiveClick(String liveName, String pageName, String buttonName) {
        trackLiveClick(liveName, pageName, buttonName, null);
    }

    public static void trackLiveClick(String liveName, String pageName, String buttonName, String subjectNavigation) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("live_name", liveName);
        properties.put("belong_page", pageName);
        properties.put("button_name", buttonName);
        if (subjectNavigation != null) {
            properties.put("subject_navigation", subjectNavigation);
        }
        AppAnalytics.trackButtonClick(properties);
    }
}
