/*
 * Connects a DirectionalPopup to the views inside its content layout. The constructor looks up
 * each required view by id and stores it in the popup's fields. Clicks on the confirm, school
 * selection, cancel and close views all go to the popup's single onViewClicked handler, which
 * receives the clicked view. Call the constructor first and unbind once; a second unbind throws
 * because the target has already been cleared.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DirectionalPopup_ViewBinding implements Unbinder {
    private DirectionalPopup target;
    /**
     * These clickable views are held only so that unbind can remove their listeners. The popup's
     * own fields are nulled separately.
     */
    private View confirmView;
    private View selectSchoolView;
    private View cancelView;
    private View popCloseView;

    @UiThread
    public DirectionalPopup_ViewBinding(DirectionalPopup target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // The confirm view is both stored in a field and given a listener, so it is fetched
        // untyped once and then cast. The description names both uses, so the error from Utils for
        // a missing id says what needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener filters a rapid repeat click before it reaches the handler.
        // Each listener passes the view itself, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_school, "field 'mRlSelectSchool' and method 'onViewClicked'");
        target.mRlSelectSchool = Utils.castView(view, R.id.rl_select_school, "field 'mRlSelectSchool'", RelativeLayout.class);
        selectSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'mIvPopClose' and method 'onViewClicked'");
        target.mIvPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'mIvPopClose'", ImageView.class);
        popCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectionalPopup target = this.target;
        // target is the only marker of the bound state, so clearing it below makes any repeated
        // unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvContent = null;
        target.mTvContent = null;
        target.mTvConfirm = null;
        target.mRlSelectSchool = null;
        target.mTvCancel = null;
        target.mIvPopClose = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture target, stop holding the popup.
        confirmView.setOnClickListener(null);
        confirmView = null;
        selectSchoolView.setOnClickListener(null);
        selectSchoolView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        popCloseView.setOnClickListener(null);
        popCloseView = null;
    }
}
