/*
 * Assigns TeacherLiveActivity's four annotated view fields from views with matching ids under a
 * root view, and unbind clears them again. Each lookup throws if its id is missing or has another
 * type. The one-argument constructor searches the window's decor view. unbind nulls its target
 * first, so a second call throws instead of clearing the fields twice.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class TeacherLiveActivity_ViewBinding implements Unbinder {
    private TeacherLiveActivity target;

    @UiThread
    public TeacherLiveActivity_ViewBinding(TeacherLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherLiveActivity_ViewBinding(TeacherLiveActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewpager = null;
        target.mIvHeaderBg = null;
        target.mTitleBar = null;
    }
}
