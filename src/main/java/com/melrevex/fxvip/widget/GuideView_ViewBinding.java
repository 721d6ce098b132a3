/*
 * Finds GuideView's image and jump text children by id under a source view, checks their types and
 * stores them in its fields, and nulls those fields on unbind, which may run only once.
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

public class GuideView_ViewBinding implements Unbinder {
  private GuideView target;

  @UiThread
  public GuideView_ViewBinding(GuideView target) {
    this(target, target);
  }

  @UiThread
  public GuideView_ViewBinding(GuideView target, View source) {
    this.target = target;

    // Both ids must be present under the source, or construction fails with a message naming the
    // field.
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideView target = this.target;
    // A repeated unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.mTvJump = null;
  }
}
