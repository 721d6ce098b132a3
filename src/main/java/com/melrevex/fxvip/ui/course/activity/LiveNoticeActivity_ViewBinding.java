/*
 * Binds LiveNoticeActivity's notice RecyclerView from the layout and nulls it again on unbind.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class LiveNoticeActivity_ViewBinding implements Unbinder {
    private LiveNoticeActivity activity;

    @UiThread
    public LiveNoticeActivity_ViewBinding(LiveNoticeActivity activity) {
        // Lookups start at the decor view, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveNoticeActivity_ViewBinding(LiveNoticeActivity activity, View view) {
        this.activity = activity;
        activity.mRcvContent = Utils.findRequiredViewAsType(view, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNoticeActivity target = activity;
        // The first unbind clears the reference and the field; any later call throws.
        if (target != null) {
            activity = null;
            target.mRcvContent = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
