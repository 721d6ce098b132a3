/*
 * Wires the four child views of PieceGroupSubView into its fields when ButterKnife.bind runs, and
 * clears them again on unbind. Each lookup goes by resource id and fails at bind time if the view
 * is missing or is not the expected type.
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

public class PieceGroupSubView_ViewBinding implements Unbinder {
  private PieceGroupSubView target;

  @UiThread
  public PieceGroupSubView_ViewBinding(PieceGroupSubView target) {
    // The view itself serves as the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public PieceGroupSubView_ViewBinding(PieceGroupSubView target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'mTvLeftNum'", TextView.class);
    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
    target.mTvGoSpell = Utils.findRequiredViewAsType(source, R.id.tv_go_spell, "field 'mTvGoSpell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceGroupSubView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvLeftNum = null;
    target.mTvLeftTime = null;
    target.mTvGoSpell = null;
  }
}
