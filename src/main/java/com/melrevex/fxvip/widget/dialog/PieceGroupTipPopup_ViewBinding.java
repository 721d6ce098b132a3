/*
 * Fills four view fields of PieceGroupTipPopup from source. Each click hands the tapped view to
 * the popup's handler, so the handler can tell which control fired. unbind() clears the fields and
 * listeners and may be called only once per binder.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * 拼团提示弹窗
 */
public class PieceGroupTipPopup_ViewBinding implements Unbinder {
    /**
     * Binds PieceGroupTipPopup's views and routes tv_submit and iv_close to onButtonClick(v).
     */
    private PieceGroupTipPopup target;

    /**
     * Raw View references kept for unbind(). viewSubmit is the same object as target.mTvSubmit,
     * but the field on target is cleared separately.
     */
    private View viewSubmit;
    private View viewClose;

    @UiThread
    public PieceGroupTipPopup_ViewBinding(final PieceGroupTipPopup target, View source) {
        this.target = target;

        target.mIvSmile = Utils.findRequiredViewAsType(source, R.id.iv_smile, "field 'mIvSmile'", ImageView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTip'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        // tv_submit is looked up once and serves as both the mTvSubmit field and a click source;
        // castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onButtonClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // iv_close is not stored on the popup; only its listener is needed.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PieceGroupTipPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSmile = null;
        target.mTvTip = null;
        target.mTvContent = null;
        target.mTvSubmit = null;

        // The local reference is the only way back to the view at this point, so the listener is
        // detached before it is nulled.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
