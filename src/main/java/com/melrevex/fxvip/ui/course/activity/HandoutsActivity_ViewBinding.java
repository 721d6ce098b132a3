/*
 * Connects HandoutsActivity's annotated view fields to the views with matching ids under a root
 * view. It also sends clicks on the download button to onViewClicked through a debouncing
 * listener, and unbind releases all of these references. unbind may run only once, and a second
 * call throws.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class HandoutsActivity_ViewBinding implements Unbinder {
    private HandoutsActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewDownload;

    @UiThread
    public HandoutsActivity_ViewBinding(HandoutsActivity target) {
        // Uses the window's decor view as the root to search for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandoutsActivity_ViewBinding(final HandoutsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the layout has no view with that id or the view
        // has a different type, so layout and field changes must stay in step.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mCbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        viewDownload = view;
        // The debouncing listener drops repeated taps arriving in quick succession, so one burst
        // of taps queues the download once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvDownloadInfo = Utils.findRequiredViewAsType(source, R.id.tv_download_info, "field 'mTvDownloadInfo'", TextView.class);
        target.mItemBottom = Utils.findRequiredViewAsType(source, R.id.item_bottom, "field 'mItemBottom'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandoutsActivity target = this.target;
        // Nulling target first makes any later unbind call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRcvContent = null;
        target.mCbCheckAll = null;
        target.mTvDownload = null;
        target.mTvDownloadInfo = null;
        target.mItemBottom = null;

        viewDownload.setOnClickListener(null);
        viewDownload = null;
    }
}
