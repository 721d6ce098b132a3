/*
 * ButterKnife binding that fills AllCheckView's three annotated fields from its inflated layout
 * and nulls them again on unbind.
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

public class AllCheckView_ViewBinding implements Unbinder {
  private AllCheckView target;

  @UiThread
  public AllCheckView_ViewBinding(AllCheckView target) {
    // The one-argument form searches the view's own hierarchy, which fits a compound view that
    // inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public AllCheckView_ViewBinding(AllCheckView target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, so the layout and the
    // field types must stay in step.
    target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_all_download, "field 'mTvDownload'", TextView.class);
    target.mTvLeftRoom = Utils.findRequiredViewAsType(source, R.id.tv_left_room, "field 'mTvLeftRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCheckView target = this.target;
    // The target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheckAll = null;
    target.mTvDownload = null;
    target.mTvLeftRoom = null;
  }
}
