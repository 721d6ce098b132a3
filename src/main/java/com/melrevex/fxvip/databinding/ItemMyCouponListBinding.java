/*
 * Binds the item_my_coupon_list layout, a FrameLayout root that contains an included layout with
 * id layout_education_tour. bind finds that included view and hands it to
 * ViewCouponForEducationTourBinding.bind, exposing the nested binding as educationTourBinding, so
 * callers reach the included layout's views through it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMyCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object rather than a view: it wraps the view found under layout_education_tour.
   */
  @NonNull
  public final ViewCouponForEducationTourBinding educationTourBinding;

  private ItemMyCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCouponForEducationTourBinding educationTourBinding) {
    this.rootView = rootView;
    this.educationTourBinding = educationTourBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the FrameLayout root its layout params; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_education_tour;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View layoutEducationTour = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationTour == null) {
        break missingId;
      }
      // The nested bind runs only after the lookup succeeded; this method's own error message can
      // only name layout_education_tour.
      ViewCouponForEducationTourBinding educationTourBinding = ViewCouponForEducationTourBinding.bind(layoutEducationTour);

      // The FrameLayout cast applies to the root; a different root type throws ClassCastException
      // here, after the nested binding was built.
      return new ItemMyCouponListBinding((FrameLayout) rootView, educationTourBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
