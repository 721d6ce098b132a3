/*
 * Binds OcrNoResultView's six tip ImageViews, iv_tip1 through iv_tip6, into fields mIvTip1 through
 * mIvTip6, and clears them again. The constructor looks up each id under source in order and casts
 * it to ImageView; unbind nulls its target reference and all six fields, so it works once per
 * binding.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class OcrNoResultView_ViewBinding implements Unbinder {
  private OcrNoResultView target;

  @UiThread
  public OcrNoResultView_ViewBinding(OcrNoResultView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public OcrNoResultView_ViewBinding(OcrNoResultView target, View source) {
    this.target = target;

    // Each id maps to the field with the same number, for example iv_tip3 to mIvTip3; a missing or
    // non-ImageView view makes binding throw, naming that field.
    target.mIvTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'mIvTip1'", ImageView.class);
    target.mIvTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'mIvTip2'", ImageView.class);
    target.mIvTip3 = Utils.findRequiredViewAsType(source, R.id.iv_tip3, "field 'mIvTip3'", ImageView.class);
    target.mIvTip4 = Utils.findRequiredViewAsType(source, R.id.iv_tip4, "field 'mIvTip4'", ImageView.class);
    target.mIvTip5 = Utils.findRequiredViewAsType(source, R.id.iv_tip5, "field 'mIvTip5'", ImageView.class);
    target.mIvTip6 = Utils.findRequiredViewAsType(source, R.id.iv_tip6, "field 'mIvTip6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcrNoResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no reference to the view, and a further unbind throws
    // IllegalStateException.
    this.target = null;

    target.mIvTip1 = null;
    target.mIvTip2 = null;
    target.mIvTip3 = null;
    target.mIvTip4 = null;
    target.mIvTip5 = null;
    target.mIvTip6 = null;
  }
}
