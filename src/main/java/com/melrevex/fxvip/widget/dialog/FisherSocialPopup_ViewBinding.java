/*
 * Binds a FisherSocialPopup by looking up every required view from its layout and storing it in
 * the popup's fields. Clicks on the negative text, the positive text and the close icon all go to
 * the popup's onClick, which receives the clicked view. Only these three clickable views are kept
 * here. unbind nulls the popup's fields, then clears the three listeners, and a second call
 * throws.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SocialView;

public class FisherSocialPopup_ViewBinding implements Unbinder {
    private FisherSocialPopup target;
    private View negativeView;
    private View positiveView;
    private View closeView;

    @UiThread
    public FisherSocialPopup_ViewBinding(FisherSocialPopup target, View source) {
        this.target = target;

        target.mSocialView = Utils.findRequiredViewAsType(source, R.id.social_view, "field 'mSocialView'", SocialView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", LinearLayout.class);
        // Views that also take clicks are fetched untyped first and then cast, so the same
        // reference can receive a listener.
        View view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onClick'");
        target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'mTvPositive' and method 'onClick'");
        target.mTvPositive = Utils.castView(view, R.id.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only display content are fetched and typed in one step.
        target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
        target.mTvGroupTips = Utils.findRequiredViewAsType(source, R.id.group_tips, "field 'mTvGroupTips'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGroupTipsQQ = Utils.findRequiredViewAsType(source, R.id.group_tips_qq, "field 'mTvGroupTipsQQ'", TextView.class);
        // The group code view is kept as a plain View, so no cast is made.
        target.mGroupCode = Utils.findRequiredView(source, R.id.group_code, "field 'mGroupCode'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FisherSocialPopup target = this.target;
        // A second call fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every popup field leaves the popup holding no bound view after unbind.
        target.mSocialView = null;
        target.mTvTitle = null;
        target.mTvNegative = null;
        target.mTvPositive = null;
        target.mIvPositive = null;
        target.mTvGroupTips = null;
        target.mTvSubTitle = null;
        target.mIvClose = null;
        target.mTvGroupTipsQQ = null;
        target.mGroupCode = null;

        // Listener removal drops the anonymous classes' captured reference to the popup.
        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
