/*
 * Binds the quick-filter parent item from item_fywj_quick_filter_parent. Its root is a
 * CornerConstraintLayout and its only required child is the RecyclerView rcvQuickFilter. inflate
 * builds the tree and hands it to bind, which stops with an exception if the list is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

public final class ItemFywjQuickFilterParentBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvQuickFilter;

  private ItemFywjQuickFilterParentBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull RecyclerView rcvQuickFilter) {
    this.rootView = rootView;
    this.rcvQuickFilter = rcvQuickFilter;
  }

  /**
   * Returns the root as a CornerConstraintLayout, so callers reach that type without a cast.
   */
  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemFywjQuickFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjQuickFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the explicit addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fywj_quick_filter_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjQuickFilterParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rcv_quick_filter;
      RecyclerView rcvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuickFilter == null) {
        break missingId;
      }

      // A layout whose root is not a CornerConstraintLayout fails on this cast with
      // ClassCastException.
      return new ItemFywjQuickFilterParentBinding((CornerConstraintLayout) rootView, rcvQuickFilter);
    }
    // Only one lookup exists, so id can only be R.id.rcv_quick_filter when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
