/*
 * Binds a MyOrderActivity's tab strip and view pager from its layout into the activity's fields by
 * id, and nulls both fields on unbind. Both lookups are required, so a missing id or a view of
 * another class throws IllegalStateException at bind time. A second unbind also throws.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Searches the decor view, so this only works after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
    }
}
