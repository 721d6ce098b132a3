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
 * Binds the content and time TextViews and the dot ImageView of an ExpressageCompleteView by id,
 * with a type check on each lookup. unbind nulls the three fields again and throws an
 * IllegalStateException if the bindings were already cleared.
 */
public class ExpressageCompleteView_ViewBinding implements Unbinder {
  private ExpressageCompleteView target;

  @UiThread
  public ExpressageCompleteView_ViewBinding(ExpressageCompleteView target) {
    this(target, target);
  }

  /**
   * source is the root searched for the ids; the one-argument form searches the target itself.
   */
  @UiThread
  public ExpressageCompleteView_ViewBinding(ExpressageCompleteView target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvDot'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExpressageCompleteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvDot = null;
  }
}
