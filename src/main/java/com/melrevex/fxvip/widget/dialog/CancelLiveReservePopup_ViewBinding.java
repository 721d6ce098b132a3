/*
 * Fills CancelLiveReservePopup's dismiss frame, animated container and two text fields from its
 * layout. It then attaches debounced listeners to views whose references are kept only in this
 * binding. unbind nulls the four fields, detaches the three listeners, and throws if called a
 * second time.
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
 * Binds CancelLiveReservePopup with four view fields. Three click-only targets (tv_back,
 * tv_forward, iv_close) all route to onButtonClick(View).
 */
public class CancelLiveReservePopup_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; a non-null value marks the binding as still active.
     */
    private CancelLiveReservePopup target;

    private View tvBackView;
    private View tvForwardView;
    private View ivCloseView;

    @UiThread
    public CancelLiveReservePopup_ViewBinding(final CancelLiveReservePopup target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description when the id is missing from
        // the inflated layout or the view has another type.
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        // The field mTvTimeTxt is filled from the iv_content id and must be a TextView.
        target.mTvTimeTxt = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mTvTimeTxt'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // No popup field holds these three views, so onButtonClick(View) has to tell them apart by
        // the view it is passed.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onButtonClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forward, "method 'onButtonClick'");
        tvForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CancelLiveReservePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickToDismiss = null;
        target.mPopupAnim = null;
        target.mTvTimeTxt = null;
        target.mTvTitle = null;

        // Removing the listeners drops each view's hold on the popup, which was captured through
        // target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvForwardView.setOnClickListener(null);
        tvForwardView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
