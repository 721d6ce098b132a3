/*
 * Wraps the item_custom_section layout, whose FrameLayout root holds one ImageView, and exposes it
 * as the typed field ivContent. The inflate overloads create the tree and pass its root to bind.
 * Bind looks up the child by ID and builds the binding, or throws if the layout lacks it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCustomSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  private ItemCustomSectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // A missing iv_content ends in a NullPointerException whose message carries the name from
    // getResourceName, in package:type/entry form. A root that is not a FrameLayout fails the cast
    // instead, with a ClassCastException.
    missingId: {
      ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      return new ItemCustomSectionBinding((FrameLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
