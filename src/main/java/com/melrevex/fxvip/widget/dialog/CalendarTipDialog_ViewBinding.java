/*
 * Attaches debounced click listeners to CalendarTipDialog's close icon and acknowledgement text
 * without storing either view in a dialog field.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CalendarTipDialog_ViewBinding implements Unbinder {
    private CalendarTipDialog target;

    /**
     * These two references exist only so unbind can remove listeners from the exact views found at
     * bind time.
     */
    private View ivCloseView;
    private View tvIKnowView;

    @UiThread
    public CalendarTipDialog_ViewBinding(final CalendarTipDialog target, View source) {
        this.target = target;

        View view;
        // iv_close and tv_i_know both call onButtonClick(View), which dismisses the dialog
        // whichever of them was tapped.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onButtonClick'");
        tvIKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarTipDialog target = this.target;
        // target is nulled right after this check, so any later call trips it and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both listeners capture the dialog through target, so clearing them stops the views from
        // referencing it.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvIKnowView.setOnClickListener(null);
        tvIKnowView = null;
    }
}
