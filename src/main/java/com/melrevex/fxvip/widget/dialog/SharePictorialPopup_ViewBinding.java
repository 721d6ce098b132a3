/*
 * Wires SharePictorialPopup to its layout: the constructor finds ten views under source by id and
 * writes them into the popup's fields, then makes iv_close call onCloseClick. unbind() reverses
 * both steps. It keeps the close view only so that it can detach that view's listener. After
 * unbind, the popup's fields are null again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public class SharePictorialPopup_ViewBinding implements Unbinder {
    private SharePictorialPopup target;
    private View viewIvClose;

    @UiThread
    public SharePictorialPopup_ViewBinding(final SharePictorialPopup target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field in its message, when the id
        // is missing under source or the view is not of the given class. A layout change that
        // drops or retypes one of these views therefore fails here.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", NiceImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
        target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        // findRequiredView checks only that the view exists, so view_pictorial may be any View
        // subclass.
        target.mViewPictorial = Utils.findRequiredView(source, R.id.view_pictorial, "field 'mViewPictorial'");
        target.mIvPriceType = Utils.findRequiredViewAsType(source, R.id.iv_price_type, "field 'mIvPriceType'", ImageView.class);
        // iv_close has no field in the popup. The description string is used only in the error
        // message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        this.viewIvClose = view;
        // The debouncing listener ignores further debounced clicks until the main thread
        // re-enables them, so a fast double tap reaches onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePictorialPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind() fail at the null check
        // above.
        this.target = null;
        target.mRcvContent = null;
        target.mIvPoster = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvCurPrice = null;
        target.mTvOriginPrice = null;
        target.mTvSales = null;
        target.mIvQrCode = null;
        target.mViewPictorial = null;
        target.mIvPriceType = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
    }
}
