/*
 * Binds the activity_change_course layout to typed fields: two ConstraintLayouts (the root and the
 * bottom area), two LinearLayouts, a title bar, a list and twenty TextViews. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required descendant by id, in
 * a fixed order, and creates an instance only when all twenty-five lookups succeed. The first
 * missing view stops the call with a NullPointerException naming its resource. Field names differ
 * from several ids (con_bottom, ll_cost, recy_list, normal_title), so match fields to the layout
 * by the id used in bind, not by the field name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityChangeCourseBinding implements ViewBinding {
  /**
   * Top-level view, private and exposed only through getRoot; bind casts the rootView it is given
   * to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up under the con_bottom id.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Looked up under the ll_cost id; detailLayout below comes from ll_detail.
   */
  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Looked up under the normal_title id, so the layout must declare a NormalTitleBar there.
   */
  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * Looked up under the recy_list id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView bottomTipText;

  @NonNull
  public final TextView changeCourseText;

  @NonNull
  public final TextView changePriceText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView discountChangePriceText;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView oldCourseText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payBackTimeText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payWayText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalBackText;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final TextView totalPayText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked for null there, so no field is left unset. Arguments arrive in the same order as the
   * lookups in bind, and adding a view means changing the field, this signature, the lookup and
   * the new-expression together.
   */
  private ActivityChangeCourseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout costLayout,
      @NonNull LinearLayout detailLayout, @NonNull NormalTitleBar titleBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView bottomTipText,
      @NonNull TextView changeCourseText, @NonNull TextView changePriceText,
      @NonNull TextView confirmText, @NonNull TextView discountChangePriceText,
      @NonNull TextView discountPriceText, @NonNull TextView numberText,
      @NonNull TextView oldCourseText, @NonNull TextView payText, @NonNull TextView payBackTimeText,
      @NonNull TextView payTimeText, @NonNull TextView payWayText, @NonNull TextView phoneText,
      @NonNull TextView priceText, @NonNull TextView refuseText, @NonNull TextView timeText,
      @NonNull TextView totalBackText, @NonNull TextView totalCostText,
      @NonNull TextView totalPayText, @NonNull TextView userNameText) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.costLayout = costLayout;
    this.detailLayout = detailLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.bottomTipText = bottomTipText;
    this.changeCourseText = changeCourseText;
    this.changePriceText = changePriceText;
    this.confirmText = confirmText;
    this.discountChangePriceText = discountChangePriceText;
    this.discountPriceText = discountPriceText;
    this.numberText = numberText;
    this.oldCourseText = oldCourseText;
    this.payText = payText;
    this.payBackTimeText = payBackTimeText;
    this.payTimeText = payTimeText;
    this.payWayText = payWayText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.refuseText = refuseText;
    this.timeText = timeText;
    this.totalBackText = totalBackText;
    this.totalCostText = totalCostText;
    this.totalPayText = totalPayText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root receives no container layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params match it. Attaching is done
    // by hand below, so the view is never added twice. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCourseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the first
    // view that was not found. For example, if tv_pay and tv_phone are both absent, tv_pay is
    // checked first and is the one reported.
    int id;
    // The labeled block lets every failed lookup jump to a single error path below, in place of
    // twenty-five separate throws.
    missingId: {
      // Lookups search the root's descendants. A wrong view type for an id fails with a
      // ClassCastException at the assignment, not with the missing-view error.
      id = R.id.con_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.normal_title;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView bottomTipText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipText == null) {
        break missingId;
      }

      id = R.id.tv_change_course;
      TextView changeCourseText = ViewBindings.findChildViewById(rootView, id);
      if (changeCourseText == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      TextView changePriceText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_discount_change_price;
      TextView discountChangePriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountChangePriceText == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_old_course;
      TextView oldCourseText = ViewBindings.findChildViewById(rootView, id);
      if (oldCourseText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_pay_back_time;
      TextView payBackTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payBackTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView payWayText = ViewBindings.findChildViewById(rootView, id);
      if (payWayText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_total_back;
      TextView totalBackText = ViewBindings.findChildViewById(rootView, id);
      if (totalBackText == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView totalCostText = ViewBindings.findChildViewById(rootView, id);
      if (totalCostText == null) {
        break missingId;
      }

      id = R.id.tv_total_pay;
      TextView totalPayText = ViewBindings.findChildViewById(rootView, id);
      if (totalPayText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout's top-level
      // element to be a ConstraintLayout.
      return new ActivityChangeCourseBinding((ConstraintLayout) rootView, bottomLayout, costLayout,
          detailLayout, titleBar, recyclerView, bottomTipText, changeCourseText, changePriceText,
          confirmText, discountChangePriceText, discountPriceText, numberText, oldCourseText,
          payText, payBackTimeText, payTimeText, payWayText, phoneText, priceText, refuseText,
          timeText, totalBackText, totalCostText, totalPayText, userNameText);
    }
    // Converts the stored numeric id into its package:type/entry resource name, so the exception
    // shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
