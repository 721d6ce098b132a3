/*
 * Assigns OrderAddressView's name, address, city and default-tag text views from a view tree and
 * releases them. The constructor resolves each id under source, checks it is a TextView and stores
 * it in the target; unbind clears the target reference, then those four fields, and a second call
 * throws.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class OrderAddressView_ViewBinding implements Unbinder {
  private OrderAddressView target;

  @UiThread
  public OrderAddressView_ViewBinding(OrderAddressView target) {
    // Uses the card as its own source, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public OrderAddressView_ViewBinding(OrderAddressView target, View source) {
    this.target = target;

    // All four lookups are required, so a layout without one of these ids fails at bind time
    // instead of leaving a null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a second unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvCity = null;
    target.mTvDefault = null;
  }
}
