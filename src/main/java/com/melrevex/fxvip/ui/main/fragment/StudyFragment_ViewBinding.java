/*
 * Binds StudyFragment's layout to its fields and its click handler. The constructor fills fourteen
 * fragment fields from views found by id under the root. It then attaches debounced click
 * listeners to five views, and each of them calls target.onViewClicked with the clicked view. Only
 * iv_stydy_ads is both a field and clickable; the other four clickable views are reachable only
 * through this binding's private references. unbind nulls the fragment fields, detaches the five
 * listeners, and throws if called a second time.
 */
package com.melrevex.fxvip.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.CourseBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value shows the bindings were already cleared.
     */
    private StudyFragment target;

    /**
     * Held only so unbind can remove the listeners. Four of these views have no field on the
     * fragment.
     */
    private View viewIvStydyAds;
    private View viewTvOvertime;
    private View viewIvRectangleClose;
    private View viewClCalender;
    private View viewIvBottomClose;

    /**
     * UI-thread only. Every id below is required, so a layout without one of them, or with a view
     * of another class, throws here.
     */
    @UiThread
    public StudyFragment_ViewBinding(final StudyFragment target, View source) {
        this.target = target;

        // The quoted text only labels the exception if the view is missing or of the wrong type.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCourseBottomView = Utils.findRequiredViewAsType(source, R.id.con_bottom, "field 'mCourseBottomView'", CourseBottomView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Bound with no class check, so the fragment field receives it as a plain View.
        target.mMyCourseRectangleTipView = Utils.findRequiredView(source, R.id.my_rectangle_view, "field 'mMyCourseRectangleTipView'");
        View view;
        // Found once and then cast, since this instance is the iv_stydy_ads field, the reference
        // kept for unbind and the listener's source.
        view = Utils.findRequiredView(source, R.id.iv_stydy_ads, "field 'iv_stydy_ads' and method 'onViewClicked'");
        target.iv_stydy_ads = Utils.castView(view, R.id.iv_stydy_ads, "field 'iv_stydy_ads'", ImageView.class);
        viewIvStydyAds = view;
        // The debounced listener ignores clicks that arrive while another debounced click is still
        // being handled in the same main-thread turn, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler serves all five views, so onViewClicked must switch on the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        target.rcv_recommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcv_recommend'", RecyclerView.class);
        // Requested as LinearLayout despite its name, so the layout must declare fl_content as a
        // LinearLayout or a subclass.
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", LinearLayout.class);
        target.tv_study_title = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tv_study_title'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.mTvFinalFooter = Utils.findRequiredViewAsType(source, R.id.tv_final_footer, "field 'mTvFinalFooter'", TextView.class);
        target.tv_go_home = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        target.ll_diy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'll_diy'", LinearLayout.class);
        // From here on the views only get click listeners; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.tv_overtime, "method 'onViewClicked'");
        viewTvOvertime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rectangle_close, "method 'onViewClicked'");
        viewIvRectangleClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_calender, "method 'onViewClicked'");
        viewClCalender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_close, "method 'onViewClicked'");
        viewIvBottomClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once after the fragment's view is destroyed. Overrides must call through because of
     * CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        StudyFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any further unbind call hits the check above.
        this.target = null;

        // After these assignments fragment code must not read these fields, since each one is
        // null.
        target.mSmartRefresh = null;
        target.mRecyclerView = null;
        target.mCourseBottomView = null;
        target.mTvTitle = null;
        target.mMyCourseRectangleTipView = null;
        target.iv_stydy_ads = null;
        target.ll_recommend = null;
        target.rcv_recommend = null;
        target.fl_content = null;
        target.tv_study_title = null;
        target.tv_start = null;
        target.mTvFinalFooter = null;
        target.tv_go_home = null;
        target.ll_diy = null;

        // The listeners captured the final target parameter, so detaching them stops the views
        // from keeping the fragment reachable and from calling onViewClicked after unbind.
        viewIvStydyAds.setOnClickListener(null);
        viewIvStydyAds = null;
        viewTvOvertime.setOnClickListener(null);
        viewTvOvertime = null;
        viewIvRectangleClose.setOnClickListener(null);
        viewIvRectangleClose = null;
        viewClCalender.setOnClickListener(null);
        viewClCalender = null;
        viewIvBottomClose.setOnClickListener(null);
        viewIvBottomClose = null;
    }
}
