/*
 * Fills a teacher item holder's profile image and name fields from its item view by id, and clears
 * them on unbind, which is allowed only once.
 */
package com.melrevex.fxvip.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class TeacherInfoCodeRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherInfoCodeRcvAdapter.ViewHolder target;

    @UiThread
    public TeacherInfoCodeRcvAdapter$ViewHolder_ViewBinding(TeacherInfoCodeRcvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'",
                ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherInfoCodeRcvAdapter.ViewHolder target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvProfile = null;
        target.mTvName = null;
    }
}
