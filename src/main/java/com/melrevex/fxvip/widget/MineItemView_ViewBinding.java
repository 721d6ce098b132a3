/*
 * Connects MineItemView's six view fields, including the tv_important_tag text view, to views
 * found by id and later releases them. The constructor resolves each id under source, casts it and
 * writes it into the target; unbind clears the target reference first, then nulls each field, so
 * it can succeed only once per binding.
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

public class MineItemView_ViewBinding implements Unbinder {
  private MineItemView target;

  @UiThread
  public MineItemView_ViewBinding(MineItemView target) {
    // Searches the target's own view tree, for a widget that has inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    // Every lookup here is required: if an id is absent, or its view has a different type, binding
    // throws at once instead of leaving a null field.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSubTxt = Utils.findRequiredViewAsType(source, R.id.tv_sub_txt, "field 'mTvSubTxt'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvRedDot'", ImageView.class);
    target.mTvImportantTag = Utils.findRequiredViewAsType(source, R.id.tv_important_tag, "field 'mTvImportantTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail fast with
    // IllegalStateException instead of repeating the work.
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvSubTxt = null;
    target.mIvRight = null;
    target.mIvRedDot = null;
    target.mTvImportantTag = null;
  }
}
