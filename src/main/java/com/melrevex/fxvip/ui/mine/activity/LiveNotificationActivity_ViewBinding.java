/*
 * Binds LiveNotificationActivity's recycler view, refresh layout and no-result view to its fields
 * by resource id, and nulls those fields in unbind. Without an explicit root view, the lookup runs
 * under the activity window's decor view.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveNotificationActivity_ViewBinding implements Unbinder {
    private LiveNotificationActivity target;

    @UiThread
    public LiveNotificationActivity_ViewBinding(LiveNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveNotificationActivity_ViewBinding(LiveNotificationActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The no-result view needs only View methods, so it is found without a type cast.
        target.mNoResult = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResult'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNotificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind fails at the null check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mNoResult = null;
    }
}
