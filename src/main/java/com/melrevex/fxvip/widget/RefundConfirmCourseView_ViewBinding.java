/*
 * Binds five text views of RefundConfirmCourseView by resource id into its fields and nulls them
 * on unbind. Binding fails if an id is missing or its view is not a TextView.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class RefundConfirmCourseView_ViewBinding implements Unbinder {
  private RefundConfirmCourseView target;

  @UiThread
  public RefundConfirmCourseView_ViewBinding(RefundConfirmCourseView target) {
    // The view itself is the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public RefundConfirmCourseView_ViewBinding(RefundConfirmCourseView target, View source) {
    this.target = target;

    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    // mTvPriceTip is looked up under the id tc_price_tip, unlike the tv_ prefix of the other ids.
    target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.tc_price_tip, "field 'mTvPriceTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundConfirmCourseView target = this.target;
    // A repeated unbind throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mTvRefundPrice = null;
    target.mTvPayPrice = null;
    target.mTvDiscountPrice = null;
    target.mTvPriceTip = null;
  }
}
