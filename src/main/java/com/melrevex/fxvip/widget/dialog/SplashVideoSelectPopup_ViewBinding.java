/*
 * Looks up SplashVideoSelectPopup's title, step, list and confirm views under source and assigns
 * them to the popup's fields. unbind() sets those fields back to null and throws if it is called a
 * second time.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class SplashVideoSelectPopup_ViewBinding implements Unbinder {
    private SplashVideoSelectPopup target;

    @UiThread
    public SplashVideoSelectPopup_ViewBinding(SplashVideoSelectPopup target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if its id is missing or the view has another
        // class, so the layout must contain all four views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashVideoSelectPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // No listeners are set here, so unbinding only clears fields.
        this.target = null;
        target.mTvTitle = null;
        target.mTvStep = null;
        target.mRcvContent = null;
        target.mTvConfirm = null;
    }
}
