/*
 * Connects a PaymentModesPopup to its inflated layout. The constructor looks up three views under
 * source by id and stores them in the popup's fields, then routes tv_cancel taps to
 * onCancelClicked(v). unbind() undoes both steps and may run only once per instance; a second call
 * throws. Between the two calls the popup can rely on mPopupAnimRoot, mClickToDismiss and
 * mRecyclerView being set.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PaymentModesPopup_ViewBinding implements Unbinder {
    private PaymentModesPopup target;

    /**
     * Kept only so unbind() can detach the listener it set; tv_cancel has no field on the popup.
     */
    private View viewCancel;

    @UiThread
    public PaymentModesPopup_ViewBinding(final PaymentModesPopup target, View source) {
        this.target = target;

        target.mPopupAnimRoot = Utils.findRequiredViewAsType(source, R.id.popup_anim_root, "field 'mPopupAnimRoot'", LinearLayout.class);
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentModesPopup target = this.target;
        // target doubles as the bound flag: null means unbind() already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopupAnimRoot = null;
        target.mClickToDismiss = null;
        target.mRecyclerView = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
