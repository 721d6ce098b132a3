/*
 * Wires BottomSkuPopup's views from its inflated layout. The title, list and dismiss frame go
 * straight into fields, while the close icon is stored in mIvClose and also gets a debounced click
 * that calls onViewClicked. unbind reverses this once, clearing the fields and the close icon's
 * listener.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSkuPopup_ViewBinding implements Unbinder {
    private BottomSkuPopup target;

    private View ivDialogCloseView;

    @UiThread
    public BottomSkuPopup_ViewBinding(final BottomSkuPopup target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvFlexSubjs = Utils.findRequiredViewAsType(source, R.id.mRcvFlexSubjs, "field 'mRcvFlexSubjs'", RecyclerView.class);
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_dialog_close, "field 'mIvClose'", ImageView.class);
        // Kept so unbind can detach the listener from the same view found here.
        ivDialogCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomSkuPopup target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRcvFlexSubjs = null;
        target.mClickToDismiss = null;
        target.mIvClose = null;

        // The anonymous listener holds the popup through the captured target, so removing it
        // breaks that reference from the view.
        ivDialogCloseView.setOnClickListener(null);
        ivDialogCloseView = null;
    }
}
