/*
 * Binds the type popup's two radio buttons into its fields and connects close, cancel, content and
 * filter taps to its handler methods. Close and cancel both route to onViewClicked. unbind clears
 * the radio fields and removes each listener, and a second call throws.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelectTypePopup_ViewBinding implements Unbinder {
    private BottomSelectTypePopup target;

    private View closeView;

    private View cancelView;

    private View contentView;

    private View filterView;

    @UiThread
    public BottomSelectTypePopup_ViewBinding(final BottomSelectTypePopup target,
                                             View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not a RadioButton. A
        // layout without these buttons therefore fails at bind time rather than later.
        target.mSubjectRb = Utils.findRequiredViewAsType(source, R.id.rb_subject, "field 'mSubjectRb'", RadioButton.class);
        target.mAllRb = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mAllRb'", RadioButton.class);
        // Close and cancel share one handler but get separate listeners and stored views, so each
        // can be cleared on its own.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
        closeView = view;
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
        // Binding a listener here makes the content area clickable, so taps inside it are consumed
        // before they reach the outer frame.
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
        // The listener is debounced, so a fast double tap does not run filter twice; this matters
        // because filter can open the login screen.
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
        // Kept as a local so the popup's fields can be cleared after the shared reference is
        // dropped.
        BottomSelectTypePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, selectDefaultType or filter on the popup would fail, so unbind
        // must come after the popup is no longer used.
        target.mSubjectRb = null;
        target.mAllRb = null;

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
