/*
 * Binds the item_brush_child layout to four typed children under a ConstraintLayout root. inflate
 * builds the tree unattached, adds it to a parent only on request, and calls bind, which resolves
 * the four ids in order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Instances come only from bind, so every field is non-null and fixed for the binding's life.
 */
public final class ItemBrushChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildCheck;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvChildTitle;

  /**
   * Typed as a plain View, so a view of any class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemBrushChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildCheck, @NonNull ImageView ivUpDown,
      @NonNull TextView tvChildTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChildCheck = ivChildCheck;
    this.ivUpDown = ivUpDown;
    this.tvChildTitle = tvChildTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemBrushChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.item_brush_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_child_check, iv_up_down, tv_child_title, then view_line. With only view_line absent,
   * the first three succeed and the error names view_line.
   */
  @NonNull
  public static ItemBrushChildBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_child_check;
      ImageView ivChildCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCheck == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast here only after all four lookups pass.
      return new ItemBrushChildBinding((ConstraintLayout) rootView, ivChildCheck, ivUpDown,
          tvChildTitle, viewLine);
    }
    // Resolves the failing id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
