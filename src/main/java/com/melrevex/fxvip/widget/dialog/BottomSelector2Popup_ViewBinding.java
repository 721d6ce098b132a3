/*
 * Binds six views of BottomSelector2Popup into its fields and sends taps on its cancel and confirm
 * texts to one onClick method. Both listeners pass the tapped view through, so onClick must tell
 * the two apart, for example by id. unbind clears the six fields and both listeners, and it throws
 * if called again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelector2Popup_ViewBinding implements Unbinder {
    private BottomSelector2Popup target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public BottomSelector2Popup_ViewBinding(final BottomSelector2Popup target,
                                            View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is absent from source or the view has
        // another class, naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvContentCounter = Utils.findRequiredViewAsType(source, R.id.tv_content_counter, "field 'mTvContentCounter'", TextView.class);
        // Cancel and confirm are needed both as fields and as click targets, so each is found once
        // and then cast separately with castView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; the other popups' handlers bound in this package take no
                // argument.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local keeps the popup reachable for clearing its fields after this.target is set to
        // null. Setting it to null also makes a second unbind throw.
        BottomSelector2Popup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRcvContent = null;
        target.mEtContent = null;
        target.mTvContentCounter = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;

        // Removing the listeners drops the references to the popup that the views held through
        // them.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
