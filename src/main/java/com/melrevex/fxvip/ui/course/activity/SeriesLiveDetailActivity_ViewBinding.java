/*
 * Finds the activity's annotated views and assigns them to its fields. It routes clicks on the
 * back, share and both subscribe views to onclick. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups. unbind clears the fields and
 * removes the four click listeners, and it may run only once.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SeriesLiveDetailActivity_ViewBinding implements Unbinder {
    private SeriesLiveDetailActivity target;

    /**
     * These four views are kept so unbind can detach the listeners set on them.
     */
    private View viewBack;
    private View viewSeriesShare;
    private View viewHederOrder;
    private View viewTitleBarOrder;

    @UiThread
    public SeriesLiveDetailActivity_ViewBinding(SeriesLiveDetailActivity target) {
        // Looks views up from the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeriesLiveDetailActivity_ViewBinding(final SeriesLiveDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type, and the message names the field.
        target.mAblAppBar = Utils.findRequiredViewAsType(source, R.id.ablAppBar, "field 'mAblAppBar'", AppBarLayout.class);
        target.coll_toolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'coll_toolbar'", CollapsingToolbarLayout.class);
        target.mTbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'mTbToolbar'", Toolbar.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'mViewpager'", ViewPager.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        // The raw View is kept because it receives the click listener as well as being cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_order, "field 'tv_title_bar_order' and method 'onclick'");
        target.tv_title_bar_order = Utils.castView(view, R.id.tv_title_bar_order, "field 'tv_title_bar_order'", TextView.class);
        viewTitleBarOrder = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_heder_order, "field 'tv_heder_order' and method 'onclick'");
        target.tv_heder_order = Utils.castView(view, R.id.tv_heder_order, "field 'tv_heder_order'", TextView.class);
        viewHederOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onclick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_series_share, "field 'iv_series_share' and method 'onclick'");
        target.iv_series_share = Utils.castView(view, R.id.iv_series_share, "field 'iv_series_share'", ImageView.class);
        viewSeriesShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SeriesLiveDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the activity even if a later step throws.
        this.target = null;

        target.mAblAppBar = null;
        target.coll_toolbar = null;
        target.mTbToolbar = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.iv_bg = null;
        target.tv_title_bar_order = null;
        target.tv_heder_order = null;
        target.tvTitle = null;
        target.tv_header_title = null;
        target.tv_name = null;
        target.tv_order_count = null;
        target.ivBack = null;
        target.iv_series_share = null;

        // Removes the listeners, whose anonymous classes capture target, so the views stop
        // referring to the activity.
        viewTitleBarOrder.setOnClickListener(null);
        viewTitleBarOrder = null;
        viewHederOrder.setOnClickListener(null);
        viewHederOrder = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSeriesShare.setOnClickListener(null);
        viewSeriesShare = null;
    }
}
