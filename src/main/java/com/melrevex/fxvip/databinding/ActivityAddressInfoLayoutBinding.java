/*
 * View binding for the address list screen. inflate builds the layout and then hands the root to
 * bind. bind finds each child view by id in a fixed order and keeps references to them. The first
 * view it cannot find stops the lookups, and bind throws with that view's resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.R;

/**
 * Binds activity_address_info_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class ActivityAddressInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ivBack;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddressInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ivBack, @NonNull TextView tvAddAddress, @NonNull TextView tvNoAddress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAddAddress = tvAddAddress;
    this.tvNoAddress = tvNoAddress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off. It is then added to the parent by hand
    // only when asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_address_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit point. Any lookup that returns null breaks out of
    // it, and at that moment id still holds the id that failed, which is what the error names.
    missingId: {
      id = R.id.iv_back;
      NormalTitleBar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. A different root type fails here
      // with a ClassCastException rather than a missing-view error.
      return new ActivityAddressInfoLayoutBinding((LinearLayout) rootView, ivBack, tvAddAddress, tvNoAddress, recyclerView);
    }
    // The numeric id is turned into its resource name, so that the message names the view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
