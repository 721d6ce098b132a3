/*
 * Fills the six view fields of a ConfirmCommonReservePopup from its layout by id and clears them
 * again in unbind. No click listeners are set here; the popup attaches its own to tv_forbid and
 * tv_agree, so unbind only has fields to null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ConfirmCommonReservePopup_ViewBinding implements Unbinder {
    private ConfirmCommonReservePopup target;

    @UiThread
    public ConfirmCommonReservePopup_ViewBinding(ConfirmCommonReservePopup target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing or the view is not the
        // named class, so all six ids must exist in the layout.
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", LinearLayout.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_forbid = Utils.findRequiredViewAsType(source, R.id.tv_forbid, "field 'tv_forbid'", TextView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmCommonReservePopup target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickToDismiss = null;
        target.mPopupAnim = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tv_forbid = null;
        target.tv_agree = null;
    }
}
