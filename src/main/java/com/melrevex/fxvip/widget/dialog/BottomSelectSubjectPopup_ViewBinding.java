/*
 * Connects the subject popup's four tappable views to its handler methods and later detaches them.
 * The constructor looks up each view by id in source and installs a click listener that calls the
 * matching popup method. Close and cancel both route to onViewClicked. Each view is kept so unbind
 * can remove its listener; no popup fields are bound here.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelectSubjectPopup_ViewBinding implements Unbinder {
    private BottomSelectSubjectPopup target;

    private View closeView;

    private View contentView;

    private View cancelView;

    private View filterView;

    @UiThread
    public BottomSelectSubjectPopup_ViewBinding(final BottomSelectSubjectPopup target,
                                                 View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description text
        // names the method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener ignores a click that follows too soon after another, so a
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickContent'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'filter'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener's reference to the popup.
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
