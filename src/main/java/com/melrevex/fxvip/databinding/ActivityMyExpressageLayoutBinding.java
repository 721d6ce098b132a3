/*
 * Builds typed references for the activity_my_expressage_layout layout. inflate creates the tree
 * and hands its root to bind. bind finds seven child views by id in a fixed order and keeps them,
 * with the LinearLayout root, in final public fields. Binding an existing root and inflating a new
 * one share the same lookup order and the same failure path.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

/**
 * Binds activity_my_expressage_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class ActivityMyExpressageLayoutBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns the LinearLayout type instead of a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Typed as a LinearLayout, so the view found under address_view must be one, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView tvNameMobile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final TextView emptyAddressView;

  @NonNull
  public final FrameLayout content;

  private ActivityMyExpressageLayoutBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout, @NonNull LinearLayout addressView, @NonNull TextView tvNameMobile, @NonNull TextView tvAddress, @NonNull ImageView editView, @NonNull TextView emptyAddressView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.addressView = addressView;
    this.tvNameMobile = tvNameMobile;
    this.tvAddress = tvAddress;
    this.editView = editView;
    this.emptyAddressView = emptyAddressView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_expressage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExpressageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: tab_layout, address_view, tv_name_mobile, tv_address, edit_view,
    // empty_address_view, content. The id variable is set before each one, so a break leaves it on
    // the first view not found. For example, with tv_address absent, the three views before it are
    // found and id holds tv_address.
    missingId: {
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.tv_name_mobile;
      TextView tvNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMobile == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.empty_address_view;
      TextView emptyAddressView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a LinearLayout.
      return new ActivityMyExpressageLayoutBinding((LinearLayout) rootView, tabLayout, addressView, tvNameMobile, tvAddress, editView, emptyAddressView, content);
    }
    // Reached only after a break, and it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
