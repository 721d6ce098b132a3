/*
 * Binds CourseKillPriceView's five TextViews (day, hour, minute, second and stock left) by id, and
 * nulls them all on unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseKillPriceView_ViewBinding implements Unbinder {
    private CourseKillPriceView target;

    @UiThread
    public CourseKillPriceView_ViewBinding(CourseKillPriceView target) {
        // The view is its own source, so the ids are looked up inside its inflated layout.
        this(target, target);
    }

    @UiThread
    public CourseKillPriceView_ViewBinding(CourseKillPriceView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is missing or is
        // not a TextView, so a layout change shows up at bind time.
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
        target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvNumberLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvNumberLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseKillPriceView target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDay = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mTvSecond = null;
        target.mTvNumberLeft = null;
    }
}
