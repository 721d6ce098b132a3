/*
 * Binds MyLivingPlanActivity's tab layout and pager and routes back-button taps to onViewClicked
 * through a debouncing listener; unbind clears them and throws on a second call.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public class MyLivingPlanActivity_ViewBinding implements Unbinder {
    private MyLivingPlanActivity activity;
    private View backView;

    @UiThread
    public MyLivingPlanActivity_ViewBinding(MyLivingPlanActivity activity) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLivingPlanActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mTabTl = null;
        target.mViewPager = null;
        // Detaching the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public MyLivingPlanActivity_ViewBinding(final MyLivingPlanActivity activity, View view) {
        this.activity = activity;
        activity.mTabTl = Utils.findRequiredViewAsType(view, R.id.comm_tablayout, "field 'mTabTl'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // Reassigns the view parameter to the back button, so this lookup must stay last; any
        // lookup after it would search inside the back button.
        view = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
