/*
 * Binds the download screen's title bar, segment tabs and pager from a root view into the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set.
 * Construction throws if any of the three ids is missing or has a different view type.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class MyDownloadActivity_ViewBinding implements Unbinder {
    private MyDownloadActivity target;

    @UiThread
    public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadActivity_ViewBinding(MyDownloadActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SegmentTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDownloadActivity target = this.target;
        // unbind may run only once; target is nulled just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTabs = null;
        target.mViewpager = null;
    }
}
