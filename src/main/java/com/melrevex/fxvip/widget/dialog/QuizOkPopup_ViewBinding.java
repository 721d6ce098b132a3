/*
 * Binds QuizOkPopup's three view fields and gives tv_action and iv_close separate handlers,
 * onFirstButtonClicked and onSecondButtonClicked. The other binders here route their buttons to
 * one shared method. tv_action is fetched once and used as both the mTvAction field and a click
 * source. unbind() nulls the fields, detaches both listeners and throws on a second call.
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

public class QuizOkPopup_ViewBinding implements Unbinder {
    private QuizOkPopup target;

    /**
     * Plain View references for unbind(); viewAction is the same object as target.mTvAction.
     */
    private View viewAction;
    private View viewClose;

    @UiThread
    public QuizOkPopup_ViewBinding(final QuizOkPopup target, View source) {
        this.target = target;

        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onFirstButtonClicked'");
        // castView throws if tv_action is not a TextView.
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // tv_action and iv_close each call the handler the popup wires to them, with the
                // tapped view.
                target.onFirstButtonClicked(v);
            }
        });
        // iv_close has no field on the popup; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onSecondButtonClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSecondButtonClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizOkPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickToDismiss = null;
        target.mPopupAnim = null;
        target.mTvAction = null;

        // Listeners are detached after the fields are cleared. The order does not matter, because
        // these references are separate from target's fields.
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
