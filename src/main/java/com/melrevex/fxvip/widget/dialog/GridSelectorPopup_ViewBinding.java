/*
 * Looks up the popup's grid and dismiss-area views in the inflated layout and stores them in its
 * fields; unbind clears them again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class GridSelectorPopup_ViewBinding implements Unbinder {
    private GridSelectorPopup target;

    @UiThread
    public GridSelectorPopup_ViewBinding(GridSelectorPopup target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks the id or the view has another type, so a layout
        // change shows up as a failure at bind time.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GridSelectorPopup target = this.target;
        // A second unbind is rejected rather than repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this field is null, GridSelectorPopup.updateSelection skips its refresh.
        target.mRcvContent = null;
        target.mClickToDismiss = null;
    }
}
