/*
 * Looks up each view of a downloading-list row by resource id and assigns it to the matching field
 * of the row holder, then clears those fields again in unbind. The constructor does all lookups at
 * once, and unbind works once: it nulls the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DownloadingRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownloadingRcvAdapter.ViewHolder target;

    @UiThread
    public DownloadingRcvAdapter$ViewHolder_ViewBinding(DownloadingRcvAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name is used in that error message.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
        target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // The rule line is bound as a plain View, so no type check or cast is done.
        target.mRuleLine = Utils.findRequiredView(source, R.id.rule_line, "field 'mRuleLine'");
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mFmMain = Utils.findRequiredViewAsType(source, R.id.fm_main, "field 'mFmMain'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingRcvAdapter.ViewHolder target = this.target;
        // Reading and clearing the stored holder before nulling fields is what makes a repeated
        // unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckbox = null;
        target.mTvTitle = null;
        target.mProgressBar = null;
        target.mIvAction = null;
        target.mTvMemory = null;
        target.mTvStatus = null;
        target.mRuleLine = null;
        target.mTvDelete = null;
        target.mFmMain = null;
    }
}
