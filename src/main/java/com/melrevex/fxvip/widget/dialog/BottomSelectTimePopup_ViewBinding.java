/*
 * Binds the time popup's views into its fields and connects four tappable views to its handlers,
 * then undoes both in unbind. The constructor fills the time picker, radio group, both radio
 * buttons and the filter text field on the popup. It then installs click listeners: filter to
 * filter, close to onViewClicked, content to clickContent and cancel to reset. unbind clears those
 * fields and removes the listeners, and it may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.time.TimeSelectView;

public class BottomSelectTimePopup_ViewBinding implements Unbinder {
    private BottomSelectTimePopup target;

    private View closeView;

    private View cancelView;

    private View contentView;

    private View filterView;

    @UiThread
    public BottomSelectTimePopup_ViewBinding(final BottomSelectTimePopup target,
                                             View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class, throwing if the id is
        // missing or the view has another type.
        target.mTimeSelectView = Utils.findRequiredViewAsType(source, R.id.time_select, "field 'mTimeSelectView'", TimeSelectView.class);
        target.mTimeGroup = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mTimeGroup'", RadioGroup.class);
        target.mStartRb = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'mStartRb'", RadioButton.class);
        target.mEndRb = Utils.findRequiredViewAsType(source, R.id.rb_end, "field 'mEndRb'", RadioButton.class);
        // tv_filter is both a field and a click target, so it is looked up once and then cast with
        // castView for the field.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'filter'");
        target.mFilterTv = Utils.castView(view, R.id.tv_filter, "field 'mFilterTv'", TextView.class);
        filterView = view;
        // The listener is debounced, so a quick repeat tap does not call filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
        closeView = view;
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
        // Cancel is routed to reset, not to onViewClicked like the close icon, so it reports an
        // empty range before closing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'reset'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the popup's fields can still be cleared after this.target is
        // set to null.
        BottomSelectTimePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the popup's view fields are null, so popup methods that touch them must not
        // run after unbind.
        target.mTimeSelectView = null;
        target.mTimeGroup = null;
        target.mStartRb = null;
        target.mEndRb = null;
        target.mFilterTv = null;

        filterView.setOnClickListener(null);
        filterView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
