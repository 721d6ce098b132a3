/*
 * Connects a CourseAskPopup to the views inside a given root view. It looks up four views by id,
 * stores them in the popup's fields, and sends clicks on the animated container to the popup's
 * onViewClicked. The binding keeps the popup and the clickable view so that unbind can later clear
 * the fields and detach the listener. unbind may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("ALL")
public class CourseAskPopup_ViewBinding implements Unbinder {
    private CourseAskPopup target;

    private View viewPopupAnim;

    @UiThread
    public CourseAskPopup_ViewBinding(final CourseAskPopup target, View source) {
        this.target = target;

        View view;
        // The container is both a field and a click target, so it is looked up once and then cast.
        // A missing id makes the lookup fail with the quoted description.
        view = Utils.findRequiredView(source, R.id.popup_anim, "field 'mPopupAnim' and method 'onViewClicked'");
        target.mPopupAnim = Utils.castView(view, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        viewPopupAnim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadView'", ShapeableImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAskPopup target = this.target;
        // Clearing target first makes a second unbind throw before it touches the already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopupAnim = null;
        target.mHeadView = null;
        target.mNameView = null;
        target.mContentView = null;

        viewPopupAnim.setOnClickListener(null);
        viewPopupAnim = null;
    }
}
