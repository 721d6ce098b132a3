/*
 * Binds the root linear layout of BottomSelectorPopup into its field and sends taps on the cancel
 * text to onCloseClick, passing the tapped view. unbind clears that field and the listener, and it
 * throws if called twice.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelectorPopup_ViewBinding implements Unbinder {
    private BottomSelectorPopup target;

    private View cancelView;

    @UiThread
    public BottomSelectorPopup_ViewBinding(final BottomSelectorPopup target,
                                           View source) {
        this.target = target;

        View view;
        target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
        // Cancel is only a click target, not a field, so it is found without a type cast.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCloseClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the popup's field be cleared after this.target is set to null.
        BottomSelectorPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinRoot = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
