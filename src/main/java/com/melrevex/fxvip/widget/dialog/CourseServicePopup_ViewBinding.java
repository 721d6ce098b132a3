/*
 * Connects CourseServicePopup to its inflated layout: it stores the animation root and the dismiss
 * area, and sends clicks on the close icon to onViewClicked. The close icon is not a field of the
 * popup, so only this binding keeps it, and unbind removes its listener.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseServicePopup_ViewBinding implements Unbinder {
  private CourseServicePopup target;

  private View mIvCloseView;

  @UiThread
  public CourseServicePopup_ViewBinding(CourseServicePopup target, View source) {
    this.target = target;

    target.mPopupAnimRoot = Utils.findRequiredViewAsType(source, R.id.popup_anim_root, "field 'mPopupAnimRoot'", LinearLayout.class);
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    // The lookup throws if the layout has no iv_close view; the message names the handler method.
    View mIvCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    this.mIvCloseView = mIvCloseView;
    mIvCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseServicePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopupAnimRoot = null;
    target.mClickToDismiss = null;

    // Once the listener is removed, a close-icon click can no longer reach the released popup.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
  }
}
