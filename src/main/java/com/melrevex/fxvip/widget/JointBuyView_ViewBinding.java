package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the discount, single-buy and tip TextViews of a JointBuyView by id, checking each type.
 * unbind nulls the three fields once, and a later call throws an IllegalStateException because
 * target is already null.
 */
public class JointBuyView_ViewBinding implements Unbinder {
  private JointBuyView target;

  @UiThread
  public JointBuyView_ViewBinding(JointBuyView target) {
    this(target, target);
  }

  /**
   * Each required lookup fails with an error naming its field if the id is absent under source.
   */
  @UiThread
  public JointBuyView_ViewBinding(JointBuyView target, View source) {
    this.target = target;

    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_joint_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvSingleBuy = Utils.findRequiredViewAsType(source, R.id.tv_joint_single_buy, "field 'mTvSingleBuy'", TextView.class);
    target.mTvJointTip = Utils.findRequiredViewAsType(source, R.id.tv_joint_tip, "field 'mTvJointTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JointBuyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscount = null;
    target.mTvSingleBuy = null;
    target.mTvJointTip = null;
  }
}
