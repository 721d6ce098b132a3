/*
 * Wires a ChildMultiTxtView to two views from its layout: the top LinearLayout (ll_tiop) and the
 * reason TextView. unbind later nulls both fields, so the view drops those references.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ChildMultiTxtView_ViewBinding implements Unbinder {
    private ChildMultiTxtView target;

    @UiThread
    public ChildMultiTxtView_ViewBinding(ChildMultiTxtView target) {
        // With no separate source, the lookups search the target's own view tree.
        this(target, target);
    }

    @UiThread
    public ChildMultiTxtView_ViewBinding(ChildMultiTxtView target, View source) {
        this.target = target;

        target.mTopRootView = Utils.findRequiredViewAsType(source, R.id.ll_tiop, "field 'mTopRootView'", LinearLayout.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildMultiTxtView target = this.target;
        // target is cleared just below, so only the first unbind gets past this check and any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopRootView = null;
        target.mTvReason = null;
    }
}
