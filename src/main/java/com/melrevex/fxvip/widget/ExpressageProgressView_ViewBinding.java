package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the content and time text views, the dot image and the line view of an
 * ExpressageProgressView by id. The first three lookups check the view type. unbind nulls all four
 * fields, and a second unbind throws because target is already null.
 */
public class ExpressageProgressView_ViewBinding implements Unbinder {
  private ExpressageProgressView target;

  @UiThread
  public ExpressageProgressView_ViewBinding(ExpressageProgressView target) {
    this(target, target);
  }

  @UiThread
  public ExpressageProgressView_ViewBinding(ExpressageProgressView target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvDot'", ImageView.class);
    // The line view is stored as a plain View, so this lookup does no type check.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ExpressageProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvDot = null;
    target.mLineView = null;
  }
}
