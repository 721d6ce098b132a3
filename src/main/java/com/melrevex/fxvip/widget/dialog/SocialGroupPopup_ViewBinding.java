/*
 * Fills thirteen of SocialGroupPopup's fields from views under source and hooks click handling
 * onto four views, three of which double as fields. Each handler passes along the View that was
 * tapped, and onViewClick tells the four apart by id. unbind() nulls the same thirteen fields and
 * detaches the four listeners. Anything in the popup that touches these views after unbind will
 * find null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds SocialGroupPopup's views and sends all four clicks to one onViewClick(View). unbind()
 * clears them and may run once.
 */
public class SocialGroupPopup_ViewBinding implements Unbinder {
    /**
     * Non-null exactly between construction and the first unbind(). The null check in unbind
     * relies on that.
     */
    private SocialGroupPopup target;
    /**
     * References to the clickable views, kept only so unbind can clear their listeners. iv_close
     * needs one even though the popup has no field for it.
     */
    private View viewIvQrCode;
    private View viewFmAction;
    private View viewTvCopy;
    private View viewIvClose;

    @UiThread
    public SocialGroupPopup_ViewBinding(final SocialGroupPopup target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        // Looked up once and then cast, so mIvQrCode and the listener refer to the same view. If
        // the view is not an ImageView, castView throws IllegalStateException with the field's
        // description.
        View view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClick'");
        target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        this.viewIvQrCode = view;
        // The debounce flag is static across every DebouncingOnClickListener, so after one of
        // these four fires, a second tap anywhere is ignored until the main thread resets the
        // flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.fl_qr_code = Utils.findRequiredViewAsType(source, R.id.fl_qr_code, "field 'fl_qr_code'", FrameLayout.class);
        target.mTvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'mTvGroupCode'", TextView.class);
        // mGroupCodeView and mQqView are checked for presence only, so any View type works for
        // them.
        target.mGroupCodeView = Utils.findRequiredView(source, R.id.group_code, "field 'mGroupCodeView'");
        target.mTvActionContent = Utils.findRequiredViewAsType(source, R.id.tv_action_content, "field 'mTvActionContent'", TextView.class);
        target.mTvQrTip = Utils.findRequiredViewAsType(source, R.id.tv_qr_tip, "field 'mTvQrTip'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.fm_action, "field 'mFmAction' and method 'onViewClick'");
        target.mFmAction = Utils.castView(view2, R.id.fm_action, "field 'mFmAction'", FrameLayout.class);
        this.viewFmAction = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mQqView = Utils.findRequiredView(source, R.id.fl_qq, "field 'mQqView'");
        View view3 = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClick'");
        target.mTvCopy = Utils.castView(view3, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        this.viewTvCopy = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        // iv_anim comes from the view whose id is R.id.iv_animator, not R.id.iv_anim.
        target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_animator, "field 'iv_anim'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        this.viewIvClose = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialGroupPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeated unbind() throws at the check above instead of
        // re-running.
        this.target = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mIvQrCode = null;
        target.fl_qr_code = null;
        target.mTvGroupCode = null;
        target.mGroupCodeView = null;
        target.mTvActionContent = null;
        target.mTvQrTip = null;
        target.mFmAction = null;
        target.mQqView = null;
        target.mTvCopy = null;
        target.ll_loading = null;
        target.iv_anim = null;
        // Each anonymous listener holds the final target parameter. Clearing the listeners breaks
        // that link from the views back to the popup.
        this.viewIvQrCode.setOnClickListener(null);
        this.viewIvQrCode = null;
        this.viewFmAction.setOnClickListener(null);
        this.viewFmAction = null;
        this.viewTvCopy.setOnClickListener(null);
        this.viewTvCopy = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
    }
}
