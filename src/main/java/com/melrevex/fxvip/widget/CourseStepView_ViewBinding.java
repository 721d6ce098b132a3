/*
 * Binds CourseStepView's two labels, logo ImageView and divider view by id, and nulls them on
 * unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseStepView_ViewBinding implements Unbinder {
    private CourseStepView target;

    @UiThread
    public CourseStepView_ViewBinding(CourseStepView target) {
        // Uses the view itself as the search root for the ids.
        this(target, target);
    }

    @UiThread
    public CourseStepView_ViewBinding(CourseStepView target, View source) {
        this.target = target;

        // The typed lookups throw, naming the field, if an id is absent or the view is of another
        // type.
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_studying, "field 'mIvLogo'", ImageView.class);
        // view_line is fetched with findRequiredView, with no type check, matching the plain View
        // field it fills.
        target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseStepView target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTop = null;
        target.mTvBottom = null;
        target.mIvLogo = null;
        target.mLineView = null;
    }
}
