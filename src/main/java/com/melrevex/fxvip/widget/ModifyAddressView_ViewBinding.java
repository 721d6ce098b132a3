/*
 * Binds ModifyAddressView's tip label, name input, right icon and name label to views found by id,
 * and clears them on unbind. The constructor resolves each id under source and casts it into the
 * matching target field; unbind nulls the target reference and those four fields, and a second
 * unbind throws.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ModifyAddressView_ViewBinding implements Unbinder {
  private ModifyAddressView target;

  @UiThread
  public ModifyAddressView_ViewBinding(ModifyAddressView target) {
    // Passes the target as the source, for a view whose layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public ModifyAddressView_ViewBinding(ModifyAddressView target, View source) {
    this.target = target;

    // The field mTvTip is filled from the id tv_name_tip, so field names and ids don't always
    // match here; each lookup is required and throws if its view is missing.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'mTvTip'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIcRight = Utils.findRequiredViewAsType(source, R.id.ic_right, "field 'mIcRight'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails on the null
    // check above.
    this.target = null;

    target.mTvTip = null;
    target.mEtName = null;
    target.mIcRight = null;
    target.mTvName = null;
  }
}
