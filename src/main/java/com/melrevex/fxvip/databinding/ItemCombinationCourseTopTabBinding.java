/*
 * Holds the views of the item_combination_course_top_tab layout: a ConstraintLayout root with a
 * background ImageView and two TextViews for the sub title and title. inflate creates the tree
 * from the layout and delegates to bind. bind resolves iv_tab_background, tv_sub_title and
 * tv_title in that order. It returns a holder only when all three resolve and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemCombinationCourseTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id iv_tab_background.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Bound to the id tv_sub_title.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemCombinationCourseTopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombinationCourseTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombinationCourseTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while deferring attachment gives the tab's root layout params for
    // that parent. Attaching happens only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_combination_course_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombinationCourseTopTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of the lookups decides which id is reported. For example, with tv_sub_title and
    // tv_title both missing, the block is left at tv_sub_title and tv_title is never looked up.
    missingId: {
      id = R.id.iv_tab_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemCombinationCourseTopTabBinding((ConstraintLayout) rootView, backgroundImage,
          subTitle, title);
    }
    // Converts the failing integer id into its resource name so the error points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
