/*
 * Connects MyLivingActivity to its layout: a tab layout, a non-scrolling pager, a bottom container
 * and four click targets. The targets are course confirm, back, reserve and the living-plan link.
 * Each target goes through a debouncing listener to onViewClicked. unbind nulls the fields,
 * detaches every listener and throws if called a second time.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;

public class MyLivingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MyLivingActivity activity;
    /**
     * This and the next three view fields exist only so unbind can remove their listeners.
     */
    private View confirmView;
    private View backView;
    private View reserveView;
    private View livingPlanView;

    @UiThread
    public MyLivingActivity_ViewBinding(MyLivingActivity activity) {
        // Lookups start at the decor view, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLivingActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mCommonTabLayout = null;
        target.mViewPager = null;
        target.mBottomView = null;
        target.mTvCourseConfirm = null;
        // Each listener holds the activity, so detaching all four lets it be released.
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
        reserveView.setOnClickListener(null);
        reserveView = null;
        livingPlanView.setOnClickListener(null);
        livingPlanView = null;
    }

    @UiThread
    public MyLivingActivity_ViewBinding(final MyLivingActivity activity, View view) {
        this.activity = activity;
        activity.mCommonTabLayout = Utils.findRequiredViewAsType(view, R.id.comm_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        // The bottom container is stored as a plain View.
        activity.mBottomView = Utils.findRequiredView(view, R.id.ll_bottom, "field 'mBottomView'");
        // Course confirm is both a field and a click target; it is stored without a cast, so its
        // field takes a plain View.
        View clickView = Utils.findRequiredView(view, R.id.tv_course_confirm, "field 'mTvCourseConfirm' and method 'onViewClicked'");
        activity.mTvCourseConfirm = clickView;
        confirmView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Back, reserve and the plan link share onViewClicked with course confirm, so the handler
        // must tell them apart by the view it receives.
        clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_reserve, "method 'onViewClicked'");
        reserveView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_looking_my_living_plan, "method 'onViewClicked'");
        livingPlanView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
