/*
 * Connects a CourseConfirmObjectionPopup to its layout. It stores the text input and its size
 * label in the popup's fields and sends clicks from the close, cancel and submit views to one
 * handler. Only this binding keeps the three clickable views, so unbind can remove their listeners
 * after nulling the popup's fields. unbind throws if called twice.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

@SuppressWarnings("ALL")
public class CourseConfirmObjectionPopup_ViewBinding implements Unbinder {
    private CourseConfirmObjectionPopup target;

    private View viewIvClose;
    private View viewTvCancel;
    private View viewTvSubmit;

    @UiThread
    public CourseConfirmObjectionPopup_ViewBinding(final CourseConfirmObjectionPopup target, View source) {
        this.target = target;

        View view;
        // The input and counter label are found and type-checked in one step; if either is missing
        // from the layout, binding stops with the quoted description.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tvContentSize'", TextView.class);
        // Close, cancel and submit are not stored on the target; all three call the same
        // onButtonClick, which tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
        viewIvClose = view;
        // The debouncing listener suppresses a second click that lands before the first has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onButtonClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onButtonClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseConfirmObjectionPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvContentSize = null;

        // The listeners are removed through the views kept here, because the popup holds no
        // reference to these three.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
