/*
 * Gives the joint-discount screen typed, final references to fourteen child views plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each ID in a fixed
 * order. bind stops at the first ID it cannot find and throws a NullPointerException naming it. No
 * child here is an included layout, so every field holds the view itself rather than a nested
 * binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JointCourseView;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityJointDiscountLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conRecyclerview;

  @NonNull
  public final JointCourseView jointCourseView;

  @NonNull
  public final RecyclerView recyJoint;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBulb;

  @NonNull
  public final TextView tvBuyNeed;

  @NonNull
  public final TextView tvCanSelectSubject;

  @NonNull
  public final TextView tvCourseTip;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvPriceFinal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityJointDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conRecyclerview,
      @NonNull JointCourseView jointCourseView, @NonNull RecyclerView recyJoint,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvBottomTip, @NonNull TextView tvBulb,
      @NonNull TextView tvBuyNeed, @NonNull TextView tvCanSelectSubject,
      @NonNull TextView tvCourseTip, @NonNull TextView tvGoBuy, @NonNull TextView tvPriceFinal,
      @NonNull TextView tvTotal, @NonNull View viewBg) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conRecyclerview = conRecyclerview;
    this.jointCourseView = jointCourseView;
    this.recyJoint = recyJoint;
    this.toolbar = toolbar;
    this.tvBottomTip = tvBottomTip;
    this.tvBulb = tvBulb;
    this.tvBuyNeed = tvBuyNeed;
    this.tvCanSelectSubject = tvCanSelectSubject;
    this.tvCourseTip = tvCourseTip;
    this.tvGoBuy = tvGoBuy;
    this.tvPriceFinal = tvPriceFinal;
    this.tvTotal = tvTotal;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout params declared on the root in XML are not applied, and the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityJointDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used only for layout params, and the manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_joint_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointDiscountLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // Each null result breaks to the throw below. For example, if tv_buy_need is absent, the seven
    // lookups before it succeed, the eighth breaks out, and tv_can_select_subject and every later
    // ID are never checked.
    missingId: {
      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_recyclerview;
      ConstraintLayout conRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (conRecyclerview == null) {
        break missingId;
      }

      id = R.id.joint_course_view;
      // findChildViewById is generic, so the cast happens at this assignment: a view of another
      // class under this ID throws ClassCastException here instead of producing a missing-ID
      // error.
      JointCourseView jointCourseView = ViewBindings.findChildViewById(rootView, id);
      if (jointCourseView == null) {
        break missingId;
      }

      id = R.id.recy_joint;
      RecyclerView recyJoint = ViewBindings.findChildViewById(rootView, id);
      if (recyJoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The title bar is looked up as its custom class directly, not as a nested binding, because
      // this layout does not include it.
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_bulb;
      TextView tvBulb = ViewBindings.findChildViewById(rootView, id);
      if (tvBulb == null) {
        break missingId;
      }

      id = R.id.tv_buy_need;
      TextView tvBuyNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNeed == null) {
        break missingId;
      }

      id = R.id.tv_can_select_subject;
      TextView tvCanSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_course_tip;
      TextView tvCourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTip == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_price_final;
      TextView tvPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFinal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the arguments follow the
      // constructor's parameter order, and the cast fails if the root is not a ConstraintLayout.
      return new ActivityJointDiscountLayoutBinding((ConstraintLayout) rootView, conBottom,
          conRecyclerview, jointCourseView, recyJoint, toolbar, tvBottomTip, tvBulb, tvBuyNeed,
          tvCanSelectSubject, tvCourseTip, tvGoBuy, tvPriceFinal, tvTotal, viewBg);
    }
    // id still holds the ID from the failed lookup, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
