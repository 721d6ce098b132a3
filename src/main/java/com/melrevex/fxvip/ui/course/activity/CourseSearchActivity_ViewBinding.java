/*
 * Binds the search screen's views to CourseSearchActivity's fields with ButterKnife lookups made
 * from one root view. Clicks on the content-delete icon, the cancel text and the history-delete
 * icon all go to the activity's single onViewClicked(View) handler, which must tell them apart by
 * the clicked view. The constructors fill the fields and attach the three listeners, and unbind
 * clears those same fields and listeners. So unbind belongs after binding, once, before the views
 * are thrown away.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.common.commonwidget.ControlViewPager;
import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the bound activity plus the three views that received listeners, so unbind can detach
 * exactly those listeners after the activity's own fields are already cleared.
 */
public class CourseSearchActivity_ViewBinding implements Unbinder {
    private CourseSearchActivity target;
    private View viewDeleteHistory;
    private View viewDeleteContent;
    private View viewCancel;

    @UiThread
    public CourseSearchActivity_ViewBinding(CourseSearchActivity courseSearchActivity) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's inflated layout when this runs, meaning the content view has to be set first.
        this(courseSearchActivity, courseSearchActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequired… call throws when the id is absent or the view has a different type,
     * naming the field from the message text given here. A layout edit that drops or retypes one
     * of these ids therefore fails at bind time rather than later as a null field.
     */
    @UiThread
    public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
        this.target = target;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // The view is found once as a plain View so the same instance can be cast into the field
        // and also kept for removing its listener in unbind.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_delete_content, "field 'mIvDeleteContent' and method 'onViewClicked'");
        target.mIvDeleteContent = Utils.castView(findRequiredView, R.id.iv_delete_content, "field 'mIvDeleteContent'", ImageView.class);
        this.viewDeleteContent = findRequiredView;
        // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap normally
        // reaches onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(findRequiredView2, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        this.viewCancel = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
        target.mRcvHot = Utils.findRequiredViewAsType(source, R.id.rcv_hot, "field 'mRcvHot'", RecyclerView.class);
        target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'mIvDeleteHistory' and method 'onViewClicked'");
        target.mIvDeleteHistory = Utils.castView(findRequiredView3, R.id.iv_delete_history, "field 'mIvDeleteHistory'", ImageView.class);
        this.viewDeleteHistory = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'mRcvHistory'", RecyclerView.class);
        target.mGroupHot = Utils.findRequiredViewAsType(source, R.id.group_hot, "field 'mGroupHot'", Group.class);
        target.mGroupHistory = Utils.findRequiredViewAsType(source, R.id.group_history, "field 'mGroupHistory'", Group.class);
        target.mConsTagsRoot = Utils.findRequiredViewAsType(source, R.id.cons_tags_root, "field 'mConsTagsRoot'", ConstraintLayout.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ControlViewPager.class);
        target.mLinDots = Utils.findRequiredViewAsType(source, R.id.lin_dots, "field 'mLinDots'", LinearLayout.class);
        target.mViewPagerWrapper = Utils.findRequiredViewAsType(source, R.id.view_pager_wrapper, "field 'mViewPagerWrapper'", ViewGroup.class);
        target.cl_empty_view = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'cl_empty_view'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSearchActivity courseSearchActivity = this.target;
        // A second unbind finds target already null and throws, so a double teardown is reported
        // instead of passing silently.
        if (courseSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before anything else, so a repeat call hits the guard above even
            // though the steps below still run this time.
            this.target = null;
            courseSearchActivity.mEtContent = null;
            courseSearchActivity.mIvDeleteContent = null;
            courseSearchActivity.mTvCancel = null;
            courseSearchActivity.mRcvContent = null;
            courseSearchActivity.mTvHot = null;
            courseSearchActivity.mRcvHot = null;
            courseSearchActivity.mTvHistory = null;
            courseSearchActivity.mIvDeleteHistory = null;
            courseSearchActivity.mRcvHistory = null;
            courseSearchActivity.mGroupHot = null;
            courseSearchActivity.mGroupHistory = null;
            courseSearchActivity.mConsTagsRoot = null;
            courseSearchActivity.mSmartRefresh = null;
            courseSearchActivity.mViewpager = null;
            courseSearchActivity.mLinDots = null;
            courseSearchActivity.mViewPagerWrapper = null;
            courseSearchActivity.cl_empty_view = null;
            // Listeners are removed from the saved views and not through the activity's fields,
            // which were nulled just above; this drops the anonymous listeners' hold on the
            // activity.
            this.viewDeleteContent.setOnClickListener(null);
            this.viewDeleteContent = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewDeleteHistory.setOnClickListener(null);
            this.viewDeleteHistory = null;
        }
    }
}
