// Plain stand-in for QuickTracking's FragmentTracker (com.quick.qt.analytics.autotrack): the
// fragment page hooks the app's base fragments call. Nothing is collected or sent.
package com.quick.qt.analytics.autotrack;

import android.os.Bundle;
import android.view.View;

public final class FragmentTracker {
    private FragmentTracker() {
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
