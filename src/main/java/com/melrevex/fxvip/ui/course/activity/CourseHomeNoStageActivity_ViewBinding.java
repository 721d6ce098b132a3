/*
 * Connects eight clickable views of a CourseHomeNoStageActivity to its onViewClicked method and
 * later disconnects them. The constructor looks up each view by id under the source view, keeps it
 * in a field and installs a listener that forwards the click. unbind drops the target, clears
 * every listener and nulls every field. It must run after construction, and only once.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseHomeNoStageActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs; null after that is how unbind detects a second call.
     */
    private CourseHomeNoStageActivity target;

    @UiThread
    public CourseHomeNoStageActivity_ViewBinding(CourseHomeNoStageActivity target) {
        // Searches from the window's decor view, so each id is looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseHomeNoStageActivity_ViewBinding(CourseHomeNoStageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the quoted method when the id is not found
        // under source, so binding fails on a layout that lacks any of these eight views.
        view = Utils.findRequiredView(source, R.id.iv_switch_guide, "method 'onViewClicked'");
        switchGuideView = view;
        // The debouncing listener ignores a rapid repeat tap, so a double tap runs onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight views share this one handler, and the target tells them apart by the
                // id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide, "method 'onViewClicked'");
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv_close, "method 'onViewClicked'");
        advCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.con_adv, "method 'onViewClicked'");
        advContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_all, "method 'onViewClicked'");
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_validate_time, "method 'onViewClicked'");
        validateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onViewClicked'");
        dynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and cleared first, so a second unbind throws instead of
        // touching views that were already released.
        CourseHomeNoStageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its view reference is dropped, so the anonymous
        // listeners, which hold the target, no longer stay reachable through the views.
        switchGuideView.setOnClickListener(null);
        switchGuideView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        advCloseView.setOnClickListener(null);
        advCloseView = null;
        advContainerView.setOnClickListener(null);
        advContainerView = null;
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        validateTimeView.setOnClickListener(null);
        validateTimeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        dynamicView.setOnClickListener(null);
        dynamicView = null;
    }

    /**
     * One field per bound view; each is kept only so unbind can reach the listener that was set on
     * it.
     */
    private View switchGuideView;

    private View guideView;

    private View advCloseView;

    private View advContainerView;

    private View checkAllView;

    private View validateTimeView;

    private View moreView;

    private View dynamicView;
}
