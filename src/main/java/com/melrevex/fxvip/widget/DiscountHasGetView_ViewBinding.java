/*
 * Finds the child views of a DiscountHasGetView by resource id, stores them in its fields, and
 * sends clicks on the rl_right_bottom view to onViewClick. unbind later sets each of those fields
 * to null and removes the click listener. The one-argument constructor uses the target itself as
 * the root to search. A binding must run before the target touches these fields, and unbind can
 * succeed only once.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DiscountHasGetView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private DiscountHasGetView target;

  /**
   * Kept apart from target.mClickBottomView so that unbind can still detach the listener after
   * that field has been nulled.
   */
  private View viewRightBottom;

  @UiThread
  public DiscountHasGetView_ViewBinding(DiscountHasGetView target) {
    this(target, target);
  }

  @UiThread
  public DiscountHasGetView_ViewBinding(final DiscountHasGetView target, View source) {
    this.target = target;

    View view;
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_cur_price, "field 'mTvCurPrice'", TextView.class);
    target.mTvLeftTipView = Utils.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'mTvLeftTipView'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvClickGet = Utils.findRequiredViewAsType(source, R.id.tv_click_get, "field 'mTvClickGet'", TextView.class);
    target.mIvHasGet = Utils.findRequiredViewAsType(source, R.id.iv_has_get, "field 'mIvHasGet'", ImageView.class);
    target.mTvExtraContent = Utils.findRequiredViewAsType(source, R.id.tv_extra_content, "field 'mTvExtraContent'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // One lookup serves both the field and the click source, so the description names both uses in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_right_bottom, "field 'mClickBottomView' and method 'onViewClick'");
    target.mClickBottomView = view;
    viewRightBottom = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // mTvDiscount and mTvY are stored as plain View with no type check, unlike the typed lookups
    // above.
    target.mTvDiscount = Utils.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvY = Utils.findRequiredView(source, R.id.tv_rmb, "field 'mTvY'");
      target.mLeftViewGroup = Utils.findRequiredViewAsType(source, R.id.con_left, "field 'mLeftViewGroup'", ConstraintLayout.class);
      target.mYViewGroup = Utils.findRequiredViewAsType(source, R.id.con_Y, "field 'mYViewGroup'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscountHasGetView target = this.target;
    // A second unbind call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mTvCurPrice = null;
    target.mTvLeftTipView = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvRange = null;
    target.mTvClickGet = null;
    target.mIvHasGet = null;
    target.mTvExtraContent = null;
    target.mIvArrow = null;
    target.mClickBottomView = null;
    target.mTvDiscount = null;
    target.mTvY = null;

    target.mLeftViewGroup = null;
    target.mYViewGroup = null;

    // Removing the listener drops its captured reference to target along with the view's hold on
    // it.
    viewRightBottom.setOnClickListener(null);
    viewRightBottom = null;
  }
}
