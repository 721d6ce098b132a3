/*
 * Binds view_confirm_order_address_layout, a ConstraintLayout root holding one ImageView, one
 * LinearLayout and four TextViews, to public final fields. Both inflate overloads end in bind,
 * which resolves the six children in a fixed order and stops at the first one that is absent. The
 * constructor is private, so a binding exists only once every child has been found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewConfirmOrderAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views without checking them. It is reached only from bind, which has already
   * rejected nulls.
   */
  private ViewConfirmOrderAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCity, @NonNull TextView tvDefault, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewConfirmOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets bind see the same complete
    // tree in both cases.
    View root = inflater.inflate(R.layout.view_confirm_order_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmOrderAddressLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Checks run in the order iv_edit, ll_address, tv_address, tv_city, tv_default, tv_name. If
    // both tv_city and tv_name are missing, only tv_city is reported.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a ConstraintLayout; otherwise it
      // throws ClassCastException after all six lookups have passed.
      return new ViewConfirmOrderAddressLayoutBinding((ConstraintLayout) rootView, ivEdit,
          llAddress, tvAddress, tvCity, tvDefault, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
