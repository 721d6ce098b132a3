/*
 * Binds ExpressageDetailActivity's name, address, time, company, order-number and tip text views,
 * a progress LinearLayout and two plain views to the activity's fields with Butter Knife. The
 * constructor searches the given root for each id and throws if one is missing or, for typed
 * lookups, of the wrong type. unbind nulls the fields and can run only once because it clears
 * target first.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ExpressageDetailActivity_ViewBinding implements Unbinder {
  private ExpressageDetailActivity target;

  @UiThread
  public ExpressageDetailActivity_ViewBinding(ExpressageDetailActivity target) {
    // Searches the window's decor view, so the layout must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressageDetailActivity_ViewBinding(ExpressageDetailActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'mTvCompany'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    // The view at ll_progress must be a LinearLayout, or the typed lookup throws.
    target.mProgressViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgressViewGroup'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // mNoExpressView and mScrollView are found without a type check, so only their presence in the
    // layout is required.
    target.mNoExpressView = Utils.findRequiredView(source, R.id.no_express, "field 'mNoExpressView'");
    target.mScrollView = Utils.findRequiredView(source, R.id.scroll, "field 'mScrollView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvCompany = null;
    target.mTvOrderNum = null;
    target.mProgressViewGroup = null;
    target.mTvTip = null;
    target.mNoExpressView = null;
    target.mScrollView = null;
  }
}
