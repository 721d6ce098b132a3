/*
 * Fills a PieceGroupActivity's tab strip and view pager fields by id from its layout, and nulls
 * them again on unbind. Either lookup throws IllegalStateException when the id is missing or the
 * view's class differs. unbind throws when called after the bindings are already cleared.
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

public class PieceGroupActivity_ViewBinding implements Unbinder {
    private PieceGroupActivity target;

    @UiThread
    public PieceGroupActivity_ViewBinding(PieceGroupActivity target) {
        // Binds against the decor view, so the activity's content view has to be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PieceGroupActivity_ViewBinding(PieceGroupActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PieceGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
    }
}
