package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.content.Intent;

import cn.jalsavel.kssdk.activity.KSConversationDialogActivity;

/**
 * Course consultations: a question about a course goes to customer service, whose conversation
 * opens as a dialog over the current screen. Asking needs a signed-in user.
 */
public class CourseAskUtils {

    public static void toLogin(Activity activity) {
        LoginUtils.gotoLogin(activity);
    }

    public static void ask(Activity activity) {
        activity.startActivity(new Intent(activity, KSConversationDialogActivity.class));
    }

    /**
     * Asks about one course. The course card (number, name, price, cover, page) is shown to the
     * agent by the service's chat server, which this build can't reach, so only the conversation
     * opens.
     */
    public static void startAsk(Activity activity, String courseNumber, String courseName, float price,
                                String coverUrl, String courseUrl) {
        ask(activity);
    }
}
