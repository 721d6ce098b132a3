/*
 * Binds CancelOrderPopup's reason-entry views: the radio group, reason field, character counter,
 * animated container, dismiss frame, confirm text and edit-text root become fields. Confirm, the
 * close icon and the cancel text each get a debounced listener that calls onViewClicked(View), so
 * that method must branch on the view's id. unbind nulls the seven fields, detaches the three
 * listeners, and throws if run twice.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CancelOrderPopup_ViewBinding implements Unbinder {
    private CancelOrderPopup target;

    /**
     * Only tvConfirmView has a matching popup field. The close and cancel views can be reached
     * only through these references, which unbind needs.
     */
    private View tvConfirmView;
    private View ivCloseView;
    private View tvCancelView;

    @UiThread
    public CancelOrderPopup_ViewBinding(final CancelOrderPopup target, View source) {
        this.target = target;

        View view;
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mTvCharsNum = Utils.findRequiredViewAsType(source, R.id.tv_chars_num, "field 'mTvCharsNum'", TextView.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", LinearLayout.class);
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        // Confirm is looked up once and stored in mTvConfirm after a type check, and that same
        // view gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFmEtRoot = Utils.findRequiredViewAsType(source, R.id.fm_et_root, "field 'mFmEtRoot'", FrameLayout.class);
        // The close icon and the cancel text are click-only; the popup gets no field for them.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CancelOrderPopup target = this.target;
        // target is cleared right after this check, so any later unbind call throws instead of
        // touching views already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mEtReason = null;
        target.mTvCharsNum = null;
        target.mPopupAnim = null;
        target.mClickToDismiss = null;
        target.mTvConfirm = null;
        target.mFmEtRoot = null;

        // Each listener captures target, so detaching them leaves no path from these views back to
        // the popup.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
