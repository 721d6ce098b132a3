/*
 * Gives typed access to the refund-confirm course row. Inflate builds the tree and hands its root
 * to bind, which finds the five texts for product name, refund label, refund price, amount paid
 * and discounted price and keeps them with the root. Nothing here fills the texts; the caller sets
 * them through the public fields.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds view_refund_confirm_course_view: its root and each view with an id. A missing view makes bind throw.
 */
public final class ViewRefundConfirmCourseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRefundLabel;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvActuallyPaid;

  @NonNull
  public final TextView tvDiscountedPrice;

  private ViewRefundConfirmCourseViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProductName, @NonNull TextView tvRefundLabel, @NonNull TextView tvRefundPrice, @NonNull TextView tvActuallyPaid, @NonNull TextView tvDiscountedPrice) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRefundPrice = tvRefundPrice;
    this.tvActuallyPaid = tvActuallyPaid;
    this.tvDiscountedPrice = tvDiscountedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundConfirmCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundConfirmCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params.
    // attachToParent true with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.view_refund_confirm_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundConfirmCourseViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's descendants in the order listed. id is updated before each one, so
    // a break names the first absent view, for example tv_refund_price when that is the first
    // missing.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_refund_label;
      TextView tvRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_actually_paid;
      TextView tvActuallyPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvActuallyPaid == null) {
        break missingId;
      }

      id = R.id.tv_discounted_price;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root other than LinearLayout.
      return new ViewRefundConfirmCourseViewBinding((LinearLayout) rootView, tvProductName, tvRefundLabel, tvRefundPrice, tvActuallyPaid, tvDiscountedPrice);
    }
    // The message carries the full resource name, ending in id/ followed by the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
