/*
 * Wires a CodeSailSucessPopup to its inflated layout: the constructor looks up five views by id,
 * stores them in the popup's fields, and routes taps on tv_forward, tv_back and iv_close to the
 * popup's onViewClicked. The three clickable views are also kept in this object so unbind can
 * detach their listeners. unbind nulls the popup's fields and removes those listeners, and may run
 * only once, since a second call throws.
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

public class CodeSailSucessPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already released.
   */
  private CodeSailSucessPopup target;

  private View viewTvBack;

  private View viewTvForward;

  private View viewIvClose;

  @UiThread
  public CodeSailSucessPopup_ViewBinding(final CodeSailSucessPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not the given class. The quoted text names the field in that message.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    // Each clickable view is fetched once as a plain View and then cast for the field, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'mTvGoStudy' and method 'onViewClicked'");
    target.mTvGoStudy = Utils.castView(view, R.id.tv_forward, "field 'mTvGoStudy'", TextView.class);
    viewTvForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvKnow' and method 'onViewClicked'");
    target.mTvKnow = Utils.castView(view, R.id.tv_back, "field 'mTvKnow'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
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
    CodeSailSucessPopup target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mTvGoStudy = null;
    target.mTvKnow = null;
    target.mIvClose = null;

    viewTvForward.setOnClickListener(null);
    viewTvForward = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
