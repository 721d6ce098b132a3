/*
 * Subclasses Handler and holds its BaseAppActivity only through a weak reference, so a queued
 * message does not keep the activity reachable; messages are passed straight to the base Handler.
 */
package com.melrevex.fxvip.widget;

import android.os.Handler;
import android.os.Message;

import com.melrevex.fxvip.app.BaseAppActivity;

import java.lang.ref.WeakReference;

/**
 * 自定义Handler，以弱引用持有Activity
 */
public class CustomHandler extends Handler {
    // 弱引用的Activity
    private WeakReference<BaseAppActivity> activityRef;

    public CustomHandler(BaseAppActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
