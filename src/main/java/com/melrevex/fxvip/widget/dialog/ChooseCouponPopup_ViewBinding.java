/*
 * Binds ChooseCouponPopup's ten view fields to views in a source hierarchy and clears them again.
 * The constructor looks up each id through the required-view helpers, so each of these ids must
 * exist in the inflated layout, and all but mNotUsableView are also checked against their expected
 * type. unbind sets the same ten fields back to null and can run only once for a given binding.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class ChooseCouponPopup_ViewBinding implements Unbinder {
  private ChooseCouponPopup target;

  @UiThread
  public ChooseCouponPopup_ViewBinding(ChooseCouponPopup target, View source) {
    this.target = target;

    // The field name passed with each id is used only in the error message raised when the view is
    // missing or of another type.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mNormalBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mNormalBar'", NormalTitleBar.class);
    target.mTvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_no_use_discount, "field 'mTvNoUse'", TextView.class);
    target.mTvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'mTvUseNum'", TextView.class);
    target.mTvHasGetNum = Utils.findRequiredViewAsType(source, R.id.tv_has_get_num, "field 'mTvHasGetNum'", TextView.class);
    target.mRecCanUseDiscount = Utils.findRequiredViewAsType(source, R.id.rec_can_use_discount, "field 'mRecCanUseDiscount'", RecyclerView.class);
    target.mRecNoUseDiscount = Utils.findRequiredViewAsType(source, R.id.rec_no_use_discount, "field 'mRecNoUseDiscount'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    // Stored as a plain View, so no type check is made for this id.
    target.mNotUsableView = Utils.findRequiredView(source, R.id.rl_not_usable, "field 'mNotUsableView'");
    target.mTvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_discount, "field 'mTvNoCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponPopup target = this.target;
    // Throws on a second call because target is already null, so callers must unbind once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mNormalBar = null;
    target.mTvNoUse = null;
    target.mTvUseNum = null;
    target.mTvHasGetNum = null;
    target.mRecCanUseDiscount = null;
    target.mRecNoUseDiscount = null;
    target.mNestedScrollView = null;
    target.mNotUsableView = null;
    target.mTvNoCoupon = null;
  }
}
