/*
 * Gives SocialGroupPopup2 direct references to thirteen views found under source by id. Three of
 * those views also take clicks, and a close button takes clicks but has no field. Every listener
 * forwards the clicked View itself, so onViewClick has to branch on its id. The constructor is the
 * only place these fields are filled. Because unbind() nulls all of them, popup code that reads
 * them after unbind sees null.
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
 * Binds SocialGroupPopup2's views and routes four clicks to its single onViewClick(View).
 * unbind() undoes this and is single-use.
 */
public class SocialGroupPopup2_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind() can reach the popup's fields. It is null after unbind, and that
     * is how a second call is detected.
     */
    private SocialGroupPopup2 target;
    /**
     * The four click views are kept here because iv_close has no popup field, and unbind needs
     * every one of them to drop its listener.
     */
    private View viewIvQrCode;
    private View viewFmAction;
    private View viewTvCopy;
    private View viewIvClose;

    @UiThread
    public SocialGroupPopup2_ViewBinding(final SocialGroupPopup2 target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        // Views that are both a field and a click source are looked up once and then cast, so the
        // field and the listener share one instance. The cast throws IllegalStateException if
        // iv_qr_code is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClick'");
        target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        this.viewIvQrCode = view;
        // All DebouncingOnClickListener instances share one enabled flag. A tap on any of the four
        // views therefore blocks the others until the main thread re-enables it, and two quick
        // taps on different buttons reach onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.fl_qr_code = Utils.findRequiredViewAsType(source, R.id.fl_qr_code, "field 'fl_qr_code'", FrameLayout.class);
        target.mTvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'mTvGroupCode'", TextView.class);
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
        // The field name and the view id differ here: iv_anim is filled from R.id.iv_animator.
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
        SocialGroupPopup2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the null check above rejects any later call.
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
        // Removing each listener drops the anonymous listener's captured reference to the popup,
        // so the views no longer keep the popup reachable.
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
