/*
 * Binds item_order_brand_page, a ConstraintLayout root holding a divide line, a TabLayout and a
 * ViewPager2, each as a final field. Both inflate overloads inflate the layout and hand the root
 * to bind. bind checks divide_line, tab_status and vp_status in that order. It builds the binding
 * only when all three exist, and otherwise throws naming the first one that is missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemOrderBrandPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TabLayout tabStatus;

  @NonNull
  public final ViewPager2 vpStatus;

  private ItemOrderBrandPageBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
      @NonNull TabLayout tabStatus, @NonNull ViewPager2 vpStatus) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tabStatus = tabStatus;
    this.vpStatus = vpStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBrandPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBrandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes layout params from parent. The addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_order_brand_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBrandPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because the block exits at the first null, a layout missing both tab_status and vp_status
      // reports tab_status, and one missing divide_line reports divide_line before anything else
      // is checked.
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.tab_status;
      TabLayout tabStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabStatus == null) {
        break missingId;
      }

      id = R.id.vp_status;
      ViewPager2 vpStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. The cast needs a ConstraintLayout as
      // the layout's root.
      return new ItemOrderBrandPageBinding((ConstraintLayout) rootView, divideLine, tabStatus,
          vpStatus);
    }
    // id is the id of the first failed lookup, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
