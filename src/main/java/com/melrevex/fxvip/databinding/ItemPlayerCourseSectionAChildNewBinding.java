/*
 * Binds the item_player_course_section_a_child_new layout: a ConstraintLayout root with an
 * ImageView, a RecyclerView and a divider View. The root also doubles as the contentLayout field.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up the three
 * children by id in order, takes contentLayout from the root without a lookup, and throws with the
 * first missing id's name if any lookup fails.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemPlayerCourseSectionAChildNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrushRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root; changes made through this field affect getRoot() as well.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View viewLine;

  private ItemPlayerCourseSectionAChildNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrushRight, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBrushRight = ivBrushRight;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerCourseSectionAChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerCourseSectionAChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. Attaching waits for the flag
    // check below so the root is added at most once.
    View root = inflater.inflate(R.layout.item_player_course_section_a_child_new, parent, false);
    // A true flag requires a non-null parent, since parent.addView runs without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerCourseSectionAChildNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so the break leaves id naming the absent view. If
    // recyclerView is absent, id is R.id.recyclerView at the break and view_line is not searched.
    missingId: {
      id = R.id.iv_brush_right;
      ImageView ivBrushRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root directly, so this step cannot break. id keeps the previous value until
      // view_line sets it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Because contentLayout already cast the root, a non-ConstraintLayout root fails before this
      // line, with a ClassCastException.
      return new ItemPlayerCourseSectionAChildNewBinding((ConstraintLayout) rootView, ivBrushRight,
          recyclerView, contentLayout, viewLine);
    }
    // Only a break reaches here. The numeric id becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
