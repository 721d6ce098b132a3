/*
 * Fills PhotoTipPopup's one view field, mIvAction, from source and clears it again in unbind().
 * The click listener that PhotoTipPopup sets on that view itself is left in place by unbind().
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PhotoTipPopup_ViewBinding implements Unbinder {
    private PhotoTipPopup target;

    @UiThread
    public PhotoTipPopup_ViewBinding(PhotoTipPopup target, View source) {
        this.target = target;

        target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoTipPopup target = this.target;
        // A second unbind() fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAction = null;
    }
}
