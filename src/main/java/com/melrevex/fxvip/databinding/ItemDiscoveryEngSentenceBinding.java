/*
 * Wraps item_discovery_eng_sentence, a ConstraintLayout root with one Material ShapeableImageView,
 * exposed as ivContent. The inflate overloads build the tree and pass its root to bind. Bind finds
 * the image view by ID and constructs the binding, throwing if it is missing.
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

public final class ItemDiscoveryEngSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  private ItemDiscoveryEngSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryEngSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryEngSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the view happens in the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_eng_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryEngSentenceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      // The cast assumes bind was given this layout's root; any other root type throws
      // ClassCastException here.
      return new ItemDiscoveryEngSentenceBinding((ConstraintLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
