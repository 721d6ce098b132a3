/*
 * Binds a FisherSocialPopupV210 by filling its social view, title, action text and action layout
 * fields. Clicks on the action text, the action layout and the close icon go to the popup's
 * onClick, which tells them apart by id. The three clickable views are kept here so that unbind
 * can detach their listeners after nulling the popup's fields; unbind may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SocialView;

public class FisherSocialPopupV210_ViewBinding implements Unbinder {
  private FisherSocialPopupV210 target;

  /**
   * These are held only for unbind. The close icon has no field on the popup, so closeView is its
   * only reference.
   */
  private View negativeView;

  private View negativeLayoutView;

  private View closeView;

  @UiThread
  public FisherSocialPopupV210_ViewBinding(FisherSocialPopupV210 target, View source) {
    this.target = target;

    target.mSocialView = Utils.findRequiredViewAsType(source, R.id.social_view, "field 'mSocialView'", SocialView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view is reported with both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onClick'");
    target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The action layout and the action text both route to onClick, where they take identical
    // branches.
    view = Utils.findRequiredView(source, R.id.ll_negative, "field 'll_negative' and method 'onClick'");
    target.ll_negative = Utils.castView(view, R.id.ll_negative, "field 'll_negative'", LinearLayout.class);
    negativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherSocialPopupV210 target = this.target;
    // A repeated unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSocialView = null;
    target.mTvTitle = null;
    target.mTvNegative = null;
    target.ll_negative = null;

    // Removing the listeners stops the anonymous classes, which capture target, from referencing
    // the popup.
    negativeView.setOnClickListener(null);
    negativeView = null;
    negativeLayoutView.setOnClickListener(null);
    negativeLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
