/*
 * Fills ChildTxtView's title TextView from tv_title and clears it again on unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ChildTxtView_ViewBinding implements Unbinder {
    private ChildTxtView target;

    @UiThread
    public ChildTxtView_ViewBinding(ChildTxtView target) {
        this(target, target);
    }

    @UiThread
    public ChildTxtView_ViewBinding(ChildTxtView target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming "field 'mTvTitle'" if tv_title is missing or is
        // not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildTxtView target = this.target;
        // Only the first unbind succeeds; any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
