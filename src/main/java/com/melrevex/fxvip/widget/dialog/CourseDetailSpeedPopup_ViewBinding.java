/*
 * Connects a CourseDetailSpeedPopup to its layout: it stores the list view in the popup and calls
 * the popup's clickDismiss when the dismiss area is tapped. unbind nulls the list field and
 * detaches the tap listener, and it throws if called again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

@SuppressWarnings("ALL")
public class CourseDetailSpeedPopup_ViewBinding implements Unbinder {
    private CourseDetailSpeedPopup target;

    private View viewClickToDismiss;

    @UiThread
    public CourseDetailSpeedPopup_ViewBinding(final CourseDetailSpeedPopup target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.click_to_dismiss, "method 'clickDismiss'");
        viewClickToDismiss = view;
        // clickDismiss takes no argument, so the tapped view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailSpeedPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.mRecyclerView = null;

        viewClickToDismiss.setOnClickListener(null);
        viewClickToDismiss = null;
    }
}
