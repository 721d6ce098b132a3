/*
 * Binds PayResultItem's logo image and its title, tip and go-complete text views by id, and clears
 * them again. The constructor resolves each id under source and casts it into the target's field;
 * unbind clears its target reference and then nulls those four fields, so it works once.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PayResultItem_ViewBinding implements Unbinder {
  private PayResultItem target;

  @UiThread
  public PayResultItem_ViewBinding(PayResultItem target) {
    // Uses the item itself as the source, for a view that inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public PayResultItem_ViewBinding(PayResultItem target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id, or an ImageView and TextView
    // swapped in the layout, makes binding throw and name the field.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvGoComplete = Utils.findRequiredViewAsType(source, R.id.tv_go_complete, "field 'mTvGoComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any repeated unbind fail immediately.
    this.target = null;

    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvGoComplete = null;
  }
}
