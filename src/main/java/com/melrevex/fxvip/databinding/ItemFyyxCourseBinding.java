/*
 * Binds a course list item from item_fyyx_course under a LinearLayout root. It holds seven
 * required children: a Group, an avatar ShapeableImageView, a NormalPriceView, three text views
 * and a FyyxSortBadgeView. inflate builds the tree and passes it to bind. bind checks the children
 * in a fixed order and creates the binding only when all are present.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FyyxSortBadgeView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFyyxCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references. It is
   * bound here as a required child like the others.
   */
  @NonNull
  public final Group groupSort;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NormalPriceView priceView;

  @NonNull
  public final TextView tvCourseListTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FyyxSortBadgeView viewSortBadge;

  /**
   * The three TextView parameters sit next to each other, so their order must match the call in
   * bind; a swap would compile and bind the wrong text view.
   */
  private ItemFyyxCourseBinding(@NonNull LinearLayout rootView, @NonNull Group groupSort,
      @NonNull ShapeableImageView ivAvatar, @NonNull NormalPriceView priceView,
      @NonNull TextView tvCourseListTitle, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvTitle, @NonNull FyyxSortBadgeView viewSortBadge) {
    this.rootView = rootView;
    this.groupSort = groupSort;
    this.ivAvatar = ivAvatar;
    this.priceView = priceView;
    this.tvCourseListTitle = tvCourseListTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
    this.viewSortBadge = viewSortBadge;
  }

  /**
   * Returns the root typed as LinearLayout, the layout's top element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFyyxCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. addView attaches the view only when attachToParent
   * is true, before binding.
   */
  @NonNull
  public static ItemFyyxCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fyyx_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFyyxCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Example: if group_sort and iv_avatar are found but price_view is not, the third check breaks
    // out and the message names price_view. The remaining four ids are never looked up.
    missingId: {
      id = R.id.group_sort;
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.price_view;
      NormalPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_course_list_title;
      TextView tvCourseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // tv_title is also used in other layouts. findChildViewById searches only below this root,
      // so it resolves to this item's view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_sort_badge;
      FyyxSortBadgeView viewSortBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewSortBadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemFyyxCourseBinding((LinearLayout) rootView, groupSort, ivAvatar, priceView,
          tvCourseListTitle, tvSecondTitle, tvTitle, viewSortBadge);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
