/*
 * Holds the views of the item_study_search_child layout: an expand or collapse icon, a nested
 * RecyclerView and a title text under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up the three children by ID and builds the holder only if every one is found. A
 * missing child raises a NullPointerException carrying its resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemStudySearchChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView upDownIcon;

  /**
   * Bound to the layout ID recyclerView, so renaming that ID in the layout requires updating the
   * lookup in bind.
   */
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final TextView childTitle;

  private ItemStudySearchChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView upDownIcon, @NonNull RecyclerView childList,
      @NonNull TextView childTitle) {
    this.rootView = rootView;
    this.upDownIcon = upDownIcon;
    this.childList = childList;
    this.childTitle = childTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for layout parameters; it is attached by
    // addView only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_study_search_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySearchChildBinding bind(@NonNull View rootView) {
    int id;
    // With iv_up_down present but recyclerView absent, id still holds the recyclerView ID when the
    // block exits, so the message names it and tv_child_title is not searched.
    missingId: {
      id = R.id.iv_up_down;
      ImageView upDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (upDownIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ItemStudySearchChildBinding((ConstraintLayout) rootView, upDownIcon, childList,
          childTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
