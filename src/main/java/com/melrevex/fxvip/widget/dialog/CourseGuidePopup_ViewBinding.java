/*
 * Fills CourseGuidePopup's dismiss-area field from a root view and clears it on unbind. No click
 * listener is attached here, and a second unbind throws.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

@SuppressWarnings("ALL")
public class CourseGuidePopup_ViewBinding implements Unbinder {
    private CourseGuidePopup target;

    @UiThread
    public CourseGuidePopup_ViewBinding(CourseGuidePopup target, View source) {
        this.target = target;

        // Fails with the quoted description if the id is missing or the view is not a FrameLayout.
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseGuidePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickToDismiss = null;
    }
}
