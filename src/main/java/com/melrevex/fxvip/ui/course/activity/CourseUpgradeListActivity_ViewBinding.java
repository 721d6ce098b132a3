/*
 * Binds the upgrade-list screen's recycler view, refresh layout and title bar to
 * CourseUpgradeListActivity's @BindView fields, searching from the window's decor view when only
 * the activity is given. unbind nulls those fields and throws if called a second time.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseUpgradeListActivity_ViewBinding implements Unbinder {
    private CourseUpgradeListActivity target;

    @UiThread
    public CourseUpgradeListActivity_ViewBinding(CourseUpgradeListActivity courseUpgradeListActivity) {
        this(courseUpgradeListActivity, courseUpgradeListActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing from the inflated layout or has a different view
     * type, so these three ids must stay in the activity's layout.
     */
    @UiThread
    public CourseUpgradeListActivity_ViewBinding(CourseUpgradeListActivity target, View source) {
        this.target = target;
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.ntb_Title, "field 'mNormalTitleBar'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseUpgradeListActivity courseUpgradeListActivity = this.target;
        if (courseUpgradeListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind hit the guard above.
            this.target = null;
            courseUpgradeListActivity.mRcvContent = null;
            courseUpgradeListActivity.mSmartRefresh = null;
            courseUpgradeListActivity.mNormalTitleBar = null;
        }
    }
}
