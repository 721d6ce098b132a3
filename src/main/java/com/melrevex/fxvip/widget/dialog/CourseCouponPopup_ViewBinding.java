/*
 * Connects a CourseCouponPopup to its layout by filling eight of its view fields from the given
 * root. Clicks on the close and claim-all views go to the popup's onViewClicked, which switches on
 * the view id. The binding holds the popup and both clickable views until unbind, which nulls the
 * fields and removes both listeners, and which throws if run a second time.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

@SuppressWarnings("ALL")
public class CourseCouponPopup_ViewBinding implements Unbinder {
    private CourseCouponPopup target;

    private View viewIvClose;
    private View viewTvAutoGet;

    @UiThread
    public CourseCouponPopup_ViewBinding(final CourseCouponPopup target, View source) {
        this.target = target;

        View view;
        target.mPopupAnimRoot = Utils.findRequiredViewAsType(source, R.id.popup_anim_root, "field 'mPopupAnimRoot'", LinearLayout.class);
        target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        // The claim-all view is both a field and a click target, so one lookup serves both. The
        // cast fails with the quoted description if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_auto_get, "field 'mTvAutoGet' and method 'onViewClicked'");
        target.mTvAutoGet = Utils.castView(view, R.id.tv_auto_get, "field 'mTvAutoGet'", TextView.class);
        viewTvAutoGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGetRootView = Utils.findRequiredViewAsType(source, R.id.ll_can_get, "field 'mGetRootView'", LinearLayout.class);
        target.mHasGetRootView = Utils.findRequiredViewAsType(source, R.id.ll_has_get, "field 'mHasGetRootView'", LinearLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContentView'", RelativeLayout.class);
        // These two are stored as plain Views, so no cast is done and any view type with the id is
        // accepted.
        target.mNoResultView = Utils.findRequiredView(source, R.id.tv_no_discount, "field 'mNoResultView'");
        target.mHasGetView = Utils.findRequiredView(source, R.id.rl_has_get, "field 'mHasGetView'");
        // The close view is only a click target and is not stored on the popup.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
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
        CourseCouponPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind fails at once rather than
        // repeating the work on null views.
        this.target = null;

        target.mPopupAnimRoot = null;
        target.mClickToDismiss = null;
        target.mTvAutoGet = null;
        target.mGetRootView = null;
        target.mHasGetRootView = null;
        target.mContentView = null;
        target.mNoResultView = null;
        target.mHasGetView = null;

        viewTvAutoGet.setOnClickListener(null);
        viewTvAutoGet = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
