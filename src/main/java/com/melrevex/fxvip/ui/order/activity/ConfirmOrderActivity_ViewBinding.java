/*
 * Connects ConfirmOrderActivity's fields to the views of its order-confirmation layout and routes
 * eleven clickable views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id under a source root, casts it to the field's type and stores it on the
 * activity. Clickable views are also kept in this object's own fields so their listeners can be
 * removed later. unbind() reverses all of this once: it nulls the 38 activity fields, detaches
 * every click listener and drops the activity reference, and a second call throws.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.OrderAddressView;
import com.melrevex.fxvip.widget.OrderItemView;
import com.melrevex.fxvip.widget.SuperMatchView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the activity; it is set to null there, and that null is how a
   * repeated unbind is detected.
   */
  private ConfirmOrderActivity activity;

  /**
   * This field and the ten view fields after it hold the clickable views, including
   * iv_arrow_right, which has no activity field, so unbind() can clear their listeners.
   */
  private View canUseView;

  private View agreeView;

  private View goBuyView;

  private View addressView;

  private View addAddressView;

  private View autoGetTicketView;

  private View chooseYearView;

  private View chooseProvinceView;

  private View chooseSubjectView;

  private View discountInfoView;

  private View arrowRightView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be present in
   * the activity's content view; call this only after the layout has been set.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing under source, or its view cannot be cast to
   * the expected class, the Utils helper throws with the quoted description naming the field or
   * method. A layout change that removes or retypes one of these views therefore fails at bind
   * time rather than later.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity activity, View source) {
    this.activity = activity;

    // Views that only need a field are found and cast in one step; clickable views go through
    // findRequiredView first so the same View can be cast into the field and also remembered for
    // listener removal.
    activity.mOrderItemView = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'mOrderItemView'", OrderItemView.class);
    // Reused for each clickable view in turn; its value is copied into the matching holder field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_can_use, "field 'mTvCanUse' and method 'onViewClicked'");
    activity.mTvCanUse = Utils.castView(view, R.id.tv_can_use, "field 'mTvCanUse'", TextView.class);
    canUseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been released on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method with the clicked view, so the activity must
        // tell the sources apart by the view's id.
        activity.onViewClicked(v);
      }
    });
    activity.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    activity.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    activity.mTvDiscountPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_1, "field 'mTvDiscountPrice1'", TextView.class);
    activity.mTvJointPrice = Utils.findRequiredViewAsType(source, R.id.tv_joint_discount_tip_price, "field 'mTvJointPrice'", TextView.class);
    activity.mTvJointPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_joint_discount_tip, "field 'mTvJointPriceTip'", TextView.class);
    activity.mRecyclerViewPay = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay, "field 'mRecyclerViewPay'", RecyclerView.class);
    activity.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    activity.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'mTvGoBuy' and method 'onViewClicked'");
    activity.mTvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'mTvGoBuy'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvPriceFinal = Utils.findRequiredViewAsType(source, R.id.tv_price_final, "field 'mTvPriceFinal'", TextView.class);
    activity.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    activity.mConsPaymentWrapper = Utils.findRequiredViewAsType(source, R.id.cons_payment_wrapper, "field 'mConsPaymentWrapper'", ConstraintLayout.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mAddressRootView' and method 'onViewClicked'");
    activity.mAddressRootView = Utils.castView(view, R.id.ll_address, "field 'mAddressRootView'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'mTvAddressTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_address, "field 'mIvAddress' and method 'onViewClicked'");
    activity.mIvAddress = Utils.castView(view, R.id.iv_add_address, "field 'mIvAddress'", ImageView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mOrderAddressView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'mOrderAddressView'", OrderAddressView.class);
    activity.mTvDiscountTip = Utils.findRequiredViewAsType(source, R.id.tv_discount_ticket_tip_sub, "field 'mTvDiscountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_get_ticket, "field 'mTvAutoGetTicket' and method 'onViewClicked'");
    activity.mTvAutoGetTicket = Utils.castView(view, R.id.tv_auto_get_ticket, "field 'mTvAutoGetTicket'", TextView.class);
    autoGetTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvFullMinus = Utils.findRequiredViewAsType(source, R.id.tv_full_minus, "field 'mTvFullMinus'", TextView.class);
    activity.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    activity.mJointRecycler = Utils.findRequiredViewAsType(source, R.id.joint_recycler, "field 'mJointRecycler'", RecyclerView.class);
    activity.mSuperMatchView = Utils.findRequiredViewAsType(source, R.id.super_match_view, "field 'mSuperMatchView'", SuperMatchView.class);
    activity.mTvCourseTip = Utils.findRequiredViewAsType(source, R.id.tv_course_tip, "field 'mTvCourseTip'", TextView.class);
    activity.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
    activity.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_ticket_tip, "field 'mTv1'", TextView.class);
    activity.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_other_discount, "field 'mTv2'", TextView.class);
    activity.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_tip, "field 'mTv3'", TextView.class);
    activity.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_tip, "field 'mTv4'", TextView.class);
    activity.con_student_info = Utils.findRequiredViewAsType(source, R.id.con_student_info, "field 'con_student_info'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_year, "field 'tv_choose_year' and method 'onViewClicked'");
    activity.tv_choose_year = Utils.castView(view, R.id.tv_choose_year, "field 'tv_choose_year'", TextView.class);
    chooseYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The id is tv_choose_province while the field is tv_choose_provice; the field name has to
    // match the activity's declaration and the id has to match the layout, so neither can change
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_choose_province, "field 'tv_choose_provice' and method 'onViewClicked'");
    activity.tv_choose_provice = Utils.castView(view, R.id.tv_choose_province, "field 'tv_choose_provice'", TextView.class);
    chooseProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'tv_choose_subject' and method 'onViewClicked'");
    activity.tv_choose_subject = Utils.castView(view, R.id.tv_choose_subject, "field 'tv_choose_subject'", TextView.class);
    chooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // et_score gets no listener here, so any score typed into it has to be read by the activity
    // itself.
    activity.et_score = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'et_score'", EditText.class);
    activity.con_discount_info = Utils.findRequiredViewAsType(source, R.id.con_discount_info, "field 'con_discount_info'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_discount_info, "field 'iv_discount_info' and method 'onViewClicked'");
    activity.iv_discount_info = Utils.castView(view, R.id.iv_discount_info, "field 'iv_discount_info'", ImageView.class);
    discountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // This view is bound only for clicks: no activity field receives it, so arrowRightView is the
    // sole reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "method 'onViewClicked'");
    arrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity activity = this.activity;
    // A second call finds the reference already null and throws, so each binding can be unbound
    // exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first; from here on only the local copy is used, and this object keeps no reference
    // to the activity.
    this.activity = null;

    // Any activity code that runs after unbind and touches these fields will see null instead of a
    // view.
    activity.mOrderItemView = null;
    activity.mTvCanUse = null;
    activity.mTvDiscountPrice = null;
    activity.mTvTotalPrice = null;
    activity.mTvDiscountPrice1 = null;
    activity.mTvJointPrice = null;
    activity.mTvJointPriceTip = null;
    activity.mRecyclerViewPay = null;
    activity.mCbSelect = null;
    activity.mTvAgree = null;
    activity.mTvGoBuy = null;
    activity.mTvPriceFinal = null;
    activity.mTvTotal = null;
    activity.mConsPaymentWrapper = null;
    activity.mToolbar = null;
    activity.mAddressRootView = null;
    activity.mTvAddressTip = null;
    activity.mIvAddress = null;
    activity.mOrderAddressView = null;
    activity.mTvDiscountTip = null;
    activity.mTvAutoGetTicket = null;
    activity.mTvFullMinus = null;
    activity.mTvTip = null;
    activity.mJointRecycler = null;
    activity.mSuperMatchView = null;
    activity.mTvCourseTip = null;
    activity.mTvBottomTip = null;
    activity.mTv1 = null;
    activity.mTv2 = null;
    activity.mTv3 = null;
    activity.mTv4 = null;
    activity.con_student_info = null;
    activity.tv_choose_year = null;
    activity.tv_choose_provice = null;
    activity.tv_choose_subject = null;
    activity.et_score = null;
    activity.con_discount_info = null;
    activity.iv_discount_info = null;

    // Listeners are removed before the holders are cleared because each anonymous listener
    // captures the activity and would keep it reachable from any view still referenced elsewhere.
    canUseView.setOnClickListener(null);
    canUseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    autoGetTicketView.setOnClickListener(null);
    autoGetTicketView = null;
    chooseYearView.setOnClickListener(null);
    chooseYearView = null;
    chooseProvinceView.setOnClickListener(null);
    chooseProvinceView = null;
    chooseSubjectView.setOnClickListener(null);
    chooseSubjectView = null;
    discountInfoView.setOnClickListener(null);
    discountInfoView = null;
    // This is the only place the arrow view is released, since it has no activity field to null
    // above.
    arrowRightView.setOnClickListener(null);
    arrowRightView = null;
  }
}
