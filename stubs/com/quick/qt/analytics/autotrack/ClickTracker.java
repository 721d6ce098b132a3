// Plain stand-in for QuickTracking's ClickTracker (com.quick.qt.analytics.autotrack): the click
// hooks its build plugin inserts into the app's handlers. Nothing is collected or sent.
package com.quick.qt.analytics.autotrack;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }
}
