/*
 * Binds one banner page from item_fyyx_banner_child: a ConstraintLayout root with a single
 * ShapeableImageView. inflate builds the tree and hands it to bind, which requires that image to
 * be present.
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

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFyyxBannerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  private ItemFyyxBannerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  /**
   * Returns the root as ConstraintLayout, matching the layout's top element.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is left unattached.
   */
  @NonNull
  public static ItemFyyxBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView instead of by the inflater, and only when attachToParent is
   * true.
   */
  @NonNull
  public static ItemFyyxBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fyyx_banner_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFyyxBannerChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFyyxBannerChildBinding((ConstraintLayout) rootView, ivContent);
    }
    // With one lookup, id can only be R.id.iv_content here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
