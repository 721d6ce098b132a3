/*
 * Attaches a CompleteInfoPopup to its layout by finding iv_close and iv_content, casting each to
 * ImageView for the popup's fields, and giving both a debounced listener. unbind may run once; it
 * nulls those fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds CompleteInfoPopup. iv_close and iv_content are both clickable and share onButtonClick, so
 * the content image is a tap target as well as the close icon.
 */
public class CompleteInfoPopup_ViewBinding implements Unbinder {
  private CompleteInfoPopup target;

  private View viewIvClose;

  private View viewIvContent;

  @UiThread
  public CompleteInfoPopup_ViewBinding(final CompleteInfoPopup target, View source) {
    this.target = target;

    View view;
    // castView throws IllegalStateException if iv_close is not an ImageView. The uncast view is
    // kept in viewIvClose for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onButtonClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content, "field 'mIvContent' and method 'onButtonClick'");
    target.mIvContent = Utils.castView(view, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    viewIvContent = view;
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
    CompleteInfoPopup target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvContent = null;

    // The views are reached through this binding's own references here, because the popup's fields
    // were just nulled.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvContent.setOnClickListener(null);
    viewIvContent = null;
  }
}
