/*
 * Wires the course-confirmation screen: finds its tab strip and view pager on the activity, and
 * routes back-icon clicks to the activity's onViewClicked through a debouncing listener. The back
 * view is held in a field of this binding, not of the activity, so unbind can detach its listener
 * later. unbind clears target first, so a second call throws instead of touching cleared bindings.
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

public class CourseConfirmActivity_ViewBinding implements Unbinder {
    private CourseConfirmActivity target;

    /**
     * Held only so unbind can remove the click listener, because the activity keeps no reference
     * to this view.
     */
    private View backView;

    @UiThread
    public CourseConfirmActivity_ViewBinding(CourseConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseConfirmActivity_ViewBinding(final CourseConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.mTabTl = Utils.findRequiredViewAsType(source, R.id.comm_tablayout, "field 'mTabTl'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The description names only the method because this view is used just as a click source
        // and is not assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabTl = null;
        target.mViewPager = null;

        // The listener is removed through the kept reference, since nulling the activity's fields
        // above does not touch this view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
