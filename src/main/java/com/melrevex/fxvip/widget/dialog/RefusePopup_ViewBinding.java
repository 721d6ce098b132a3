/*
 * Binds RefusePopup's reason input, character count, animated container, dismiss area, confirm
 * button and title. Clicks on confirm, close and cancel go to onViewClicked with the clicked view.
 * Confirm is the one view that is both a field and a click source: it is found once, then
 * type-checked. unbind nulls the six fields and three listeners, and a second call throws because
 * the target is already cleared.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class RefusePopup_ViewBinding implements Unbinder {
  private RefusePopup target;

  private View tvConfirmView;

  private View ivCloseView;

  private View tvCancelView;

  @UiThread
  public RefusePopup_ViewBinding(final RefusePopup target, View source) {
    this.target = target;

    View view;
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mTvCharsNum = Utils.findRequiredViewAsType(source, R.id.tv_chars_num, "field 'mTvCharsNum'", TextView.class);
    // Each of these views must be an instance of the named class, such as LinearLayout for
    // popup_anim, or binding throws when the popup is constructed.
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", LinearLayout.class);
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound from R.id.title, not tv_title as in the other popups, so the layout must
    // use that id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // Close and cancel are click-only, so onViewClicked must tell them apart from confirm by view
    // id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefusePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the guard above.
    this.target = null;

    target.mEtReason = null;
    target.mTvCharsNum = null;
    target.mPopupAnim = null;
    target.mClickToDismiss = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;

    // The listener views are held in this binding, not on the target, so they can still be
    // detached after the target's fields are nulled.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
