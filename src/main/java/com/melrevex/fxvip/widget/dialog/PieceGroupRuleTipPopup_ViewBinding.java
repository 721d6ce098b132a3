/*
 * Binds the rule popup's four view fields from source and sends taps on iv_close and tv_action to
 * onViewClicked(v). The handler receives the tapped view, so it can branch on the view's id. Each
 * lookup throws if the id is missing from the layout or has the wrong type, and the message names
 * the field or method. unbind() reverses everything once and throws if called again.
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
 * 拼团规则弹窗
 */
public class PieceGroupRuleTipPopup_ViewBinding implements Unbinder {
    private PieceGroupRuleTipPopup target;

    /**
     * iv_close and tv_action have no fields on the popup, so these references exist only to remove
     * their listeners in unbind().
     */
    private View viewClose;
    private View viewAction;

    @UiThread
    public PieceGroupRuleTipPopup_ViewBinding(final PieceGroupRuleTipPopup target, View source) {
        this.target = target;

        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        // Each click listener is a ButterKnife debouncing listener, which drops a repeat tap that
        // arrives before the previous one is handled.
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
        PieceGroupRuleTipPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any repeated call hits the guard above.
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
