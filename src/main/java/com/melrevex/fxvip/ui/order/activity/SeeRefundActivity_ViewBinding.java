/*
 * Binds SeeRefundActivity's refresh layout, list and no-result text from a root view, and clears
 * them on unbind.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeRefundActivity_ViewBinding implements Unbinder {
    private SeeRefundActivity target;

    @UiThread
    public SeeRefundActivity_ViewBinding(SeeRefundActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeeRefundActivity_ViewBinding(SeeRefundActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException naming the field.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeRefundActivity target = this.target;
        // Nulling target marks the binding as used, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvResult = null;
    }
}
