/*
 * Binds the coupon-scope screen's list and pull-to-refresh container from a view tree onto the
 * activity's fields, and clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as the lookup root. Each instance can be unbound once; a second unbind
 * throws.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponScopeActivity_ViewBinding implements Unbinder {
    private CouponScopeActivity target;

    @UiThread
    public CouponScopeActivity_ViewBinding(CouponScopeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponScopeActivity_ViewBinding(CouponScopeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message, so a layout mismatch fails here rather than later.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponScopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the activity's fields means a repeated unbind stops at the check
        // above instead of running again.
        this.target = null;

        target.mRcvContent = null;
        target.mSmartRefresh = null;
    }
}
