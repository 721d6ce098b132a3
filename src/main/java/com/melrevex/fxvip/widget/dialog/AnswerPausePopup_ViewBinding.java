/*
 * Connects AnswerPausePopup to its inflated layout: six views are found and stored on the popup's
 * fields, and four of them get a debouncing listener that forwards each tap. The clickable views
 * are also held in fields of this binding, because unbind nulls the popup's fields first and then
 * still needs its own references to remove the listeners. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binding for AnswerPausePopup. Four clickable views, including the outside area, all call
 * onPopupClick(View), which must tell them apart by the view it gets.
 */
public class AnswerPausePopup_ViewBinding implements Unbinder {
  private AnswerPausePopup target;

  /**
   * References to the four clickable views, separate from the popup's fields and used only by
   * unbind.
   */
  private View dismissView;

  private View confirmView;

  private View actionView;

  private View closeView;

  @UiThread
  public AnswerPausePopup_ViewBinding(final AnswerPausePopup target, View source) {
    this.target = target;

    View view;
    // click_to_dismiss is both a field and a click target, so taps outside the content reach
    // onPopupClick too.
    view = Utils.findRequiredView(source, R.id.click_to_dismiss, "field 'mClickToDismiss' and method 'onPopupClick'");
    target.mClickToDismiss = Utils.castView(view, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    dismissView = view;
    // The debouncing listener drops repeat taps in quick succession, so a fast double tap reaches
    // onPopupClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupClick(p0);
      }
    });
    // mPopupAnim and mTvContent are only assigned, with no click handling; findRequiredViewAsType
    // throws if either id is missing or has another type.
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Lookup and cast are done in two steps so the found View can fill the field and also take the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onPopupClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onPopupClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onPopupClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPausePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the listeners are then removed through this binding's own view
    // references.
    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mTvContent = null;
    target.mTvConfirm = null;
    target.mTvAction = null;
    target.mIvClose = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
