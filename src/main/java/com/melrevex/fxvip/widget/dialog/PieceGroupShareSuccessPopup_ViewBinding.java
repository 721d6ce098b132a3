/*
 * Fills the share-success popup's three text fields from source. Taps on iv_close, tv_left and
 * tv_right each get their own debounced listener, and all three call viewClick(v). A required
 * lookup throws when an id is absent or the view has the wrong type. unbind() nulls the fields,
 * detaches the three listeners and can run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * 拼团分享成功弹窗
 */
public class PieceGroupShareSuccessPopup_ViewBinding implements Unbinder {
    private PieceGroupShareSuccessPopup target;

    /**
     * Held only for unbind(); the three clickable views have no fields on the popup.
     */
    private View viewClose;
    private View viewLeft;
    private View viewRight;

    @UiThread
    public PieceGroupShareSuccessPopup_ViewBinding(final PieceGroupShareSuccessPopup target, View source) {
        this.target = target;

        // The field mTvTip is filled from tv_title, not from a view of its own name.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTip'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        View view;
        // viewClick is package-private, so only code in the popup's package, like this binder, can
        // call it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'viewClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'viewClick'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'viewClick'");
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PieceGroupShareSuccessPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mTvContent = null;
        target.mTvSubmit = null;

        // Detaching the listeners means the views no longer reach the popup through the anonymous
        // listeners that captured target.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
