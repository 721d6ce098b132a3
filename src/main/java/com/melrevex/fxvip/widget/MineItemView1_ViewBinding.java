/*
 * Fills MineItemView1's five bound view fields from a view tree and clears them again. The
 * constructor looks up each id in source, casts it to the field's type and assigns it straight
 * into the target; unbind drops its target reference and nulls the same fields, so a second unbind
 * throws.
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

public class MineItemView1_ViewBinding implements Unbinder {
  private MineItemView1 target;

  @UiThread
  public MineItemView1_ViewBinding(MineItemView1 target) {
    // Uses the target as its own source, which fits a view that has inflated its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MineItemView1_ViewBinding(MineItemView1 target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes a required lookup throw, and the quoted field name
    // appears in that error message.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSubTxt = Utils.findRequiredViewAsType(source, R.id.tv_sub_txt, "field 'mTvSubTxt'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvRedDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemView1 target = this.target;
    // The null target left by an earlier unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvSubTxt = null;
    target.mIvRight = null;
    target.mIvRedDot = null;
  }
}
