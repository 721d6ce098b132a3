/*
 * Binds ProgressTipPopup's four view fields from source and points iv_close and tv_action at
 * onViewClicked(v), which dismisses for either one. Every lookup is required and throws if the
 * layout lacks the id or the type is wrong, naming the field or method. unbind() clears fields and
 * listeners, and a repeated call throws.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * 进度提示弹窗
 */
public class ProgressTipPopup_ViewBinding implements Unbinder {
    private ProgressTipPopup target;

    /**
     * References to the two click-only views, which have no fields on the popup; they are kept
     * solely for unbind().
     */
    private View viewClose;
    private View viewAction;

    @UiThread
    public ProgressTipPopup_ViewBinding(final ProgressTipPopup target, View source) {
        this.target = target;

        // click_to_dismiss is only a field here; the popup hands it to BasePopup through
        // getClickToDismissView().
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        // The debouncing listener drops a repeat tap that comes before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
        viewAction = view;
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
        ProgressTipPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest means any later call throws at the guard above.
        this.target = null;

        target.mClickToDismiss = null;
        target.mPopupAnim = null;
        target.mTvTitle = null;
        target.mTvContent = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
    }
}
