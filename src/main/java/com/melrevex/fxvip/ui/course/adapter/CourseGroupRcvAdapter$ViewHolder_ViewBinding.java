/*
 * Looks up the holder's two required views by id in the constructor and assigns them to its
 * fields. Unbind clears those fields and the target, so a second unbind throws.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseGroupRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseGroupRcvAdapter.ViewHolder target;

    @UiThread
    public CourseGroupRcvAdapter$ViewHolder_ViewBinding(CourseGroupRcvAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the layout or the view has a
        // different type, and the quoted field name goes into that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseGroupRcvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvContent = null;
        target.iv_select_2 = null;
    }
}
