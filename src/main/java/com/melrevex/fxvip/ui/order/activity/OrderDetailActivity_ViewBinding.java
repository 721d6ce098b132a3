/*
 * Binds an OrderDetailActivity's order views into its fields and sends taps on four of them to the
 * activity's single onViewClicked handler. Most lookups are optional, so twenty fields can be left
 * null when the layout lacks their id, and activity code must check them before use. Only the four
 * clickable views are required, and they throw IllegalStateException when missing. unbind nulls
 * all twenty-four fields and detaches the four listeners, and it throws if called a second time.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

public final class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These four references exist only so unbind can detach listeners. Three of the views are also
   * held by the activity, as mTvActionCancel, mTvActionConfirm and mTvRefundDetail, and the fourth
   * as mTvCheckProtocol.
   */
  private View cancelView;

  private View confirmView;

  private View refundDetailView;

  private View checkProtocolView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null when the id is missing, but it still throws when a view with
    // that id has another class.
    target.nl_title = Utils.findOptionalViewAsType(source, R.id.nl_title, "field 'nl_title'", NormalTitleBar.class);
    target.mTvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvBg = Utils.findOptionalViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvPayWay = Utils.findOptionalViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvPayTime = Utils.findOptionalViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    // Required because a listener must be attached. The view is found once, then cast to
    // MaterialButton for the field, and the same object is kept in cancelView.
    view = Utils.findRequiredView(source, R.id.tv_action_cancel, "method 'onViewClicked'");
    target.mTvActionCancel = Utils.castView(view, R.id.tv_action_cancel, "field 'mTvActionCancel'", MaterialButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so the one shared handler receives which of the four views
        // was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_confirm, "method 'onViewClicked'");
    target.mTvActionConfirm = Utils.castView(view, R.id.tv_action_confirm, "field 'mTvActionConfirm'", MaterialButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional again. Any of these can be null when the layout omits the id, for example when the
    // SKU group is left out.
    target.mTvOrderDetailCourseTitle = Utils.findOptionalViewAsType(source, R.id.tv_order_detail_course_title, "field 'mTvOrderDetailCourseTitle'", TextView.class);
    target.mTvExpire = Utils.findOptionalViewAsType(source, R.id.tv_expire, "field 'mTvExpire'", TextView.class);
    target.mTvSkuInfo = Utils.findOptionalViewAsType(source, R.id.tv_sku_info, "field 'mTvSkuInfo'", TextView.class);
    target.mGroupSkuInfo = Utils.findOptionalViewAsType(source, R.id.group_sku_info, "field 'mGroupSkuInfo'", Group.class);
    target.mTvTotalPrice = Utils.findOptionalViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDeductionPrice = Utils.findOptionalViewAsType(source, R.id.tv_upgrade_deduction_price, "field 'mTvDeductionPrice'", TextView.class);
    target.mTvCouponDiscount = Utils.findOptionalViewAsType(source, R.id.tv_coupon_discount, "field 'mTvCouponDiscount'", TextView.class);
    target.mTvBeforeCurPirce = Utils.findOptionalViewAsType(source, R.id.tv_before_cur_pirce, "field 'mTvBeforeCurPirce'", TextView.class);
    target.mTvCurPrice = Utils.findOptionalViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    target.mConOtherAction = Utils.findOptionalViewAsType(source, R.id.con_other_action, "field 'mConOtherAction'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_detail, "method 'onViewClicked'");
    target.mTvRefundDetail = Utils.castView(view, R.id.tv_refund_detail, "field 'mTvRefundDetail'", TextView.class);
    refundDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain findViewById with no description and no class check, so the field is null when the
    // id is missing and no error is raised.
    target.mCenterLine = source.findViewById(R.id.center_line);
    // Like the other three clickable views, this one is required because its listener is attached
    // right away.
    view = Utils.findRequiredView(source, R.id.tv_check_protocol, "method 'onViewClicked'");
    target.mTvCheckProtocol = Utils.castView(view, R.id.tv_check_protocol, "field 'mTvCheckProtocol'", TextView.class);
    checkProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClStudentInfoRoot = Utils.findOptionalViewAsType(source, R.id.cl_student_info_root, "field 'mClStudentInfoRoot'", ConstraintLayout.class);
    target.mTvStudentName = Utils.findOptionalViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentIdCard = Utils.findOptionalViewAsType(source, R.id.tv_student_identity_card, "field 'mTvStudentIdCard'", TextView.class);
  }

  /**
   * Nulls every field, found or not, then detaches the four listeners, whose anonymous classes
   * capture the activity.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws, so the binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nl_title = null;
    target.mTvStatus = null;
    target.mTvDesc = null;
    target.mIvBg = null;
    target.mTvPayWay = null;
    target.mTvPayTime = null;
    target.mTvActionCancel = null;
    target.mTvActionConfirm = null;
    target.mTvOrderDetailCourseTitle = null;
    target.mTvExpire = null;
    target.mTvSkuInfo = null;
    target.mGroupSkuInfo = null;
    target.mTvTotalPrice = null;
    target.mTvDeductionPrice = null;
    target.mTvCouponDiscount = null;
    target.mTvBeforeCurPirce = null;
    target.mTvCurPrice = null;
    target.mConOtherAction = null;
    target.mTvRefundDetail = null;
    target.mCenterLine = null;
    target.mTvCheckProtocol = null;
    target.mClStudentInfoRoot = null;
    target.mTvStudentName = null;
    target.mTvStudentIdCard = null;

    // These four views are non-null here, because their required lookups would have failed the
    // constructor otherwise.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    refundDetailView.setOnClickListener(null);
    refundDetailView = null;
    checkProtocolView.setOnClickListener(null);
    checkProtocolView = null;
  }
}
