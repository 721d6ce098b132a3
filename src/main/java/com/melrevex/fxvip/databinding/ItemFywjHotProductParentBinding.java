/*
 * Binds item_fywj_hot_product_parent: a ConstraintLayout section holding three images, a plain
 * View, a horizontal recycler view and a "more" OpticalCenterTextView. inflate creates the layout
 * and passes its root to bind. bind finds the six children beneath the root in declaration order
 * and builds the binding, or throws with the first missing id. The recycler and text widgets come
 * from com.melrevex.common, while the layout and ids come from this module's R.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.EnhancedNestedHorizonRecyclerView;
import com.melrevex.common.widget.OpticalCenterTextView;
import com.melrevex.fxvip.R;

public final class ItemFywjHotProductParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final ImageView ivTopDecoration;

  /**
   * moreTouchDelegate is typed only as View, so bind accepts a view of any class under
   * R.id.more_touch_delegate.
   */
  @NonNull
  public final View moreTouchDelegate;

  /**
   * hotCoursesView is looked up by R.id.rcv_hot_courses; the field name differs from the id name.
   */
  @NonNull
  public final EnhancedNestedHorizonRecyclerView hotCoursesView;

  @NonNull
  public final OpticalCenterTextView tvMore;

  private ItemFywjHotProductParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivTopBackground,
      @NonNull ImageView ivTopDecoration, @NonNull View moreTouchDelegate,
      @NonNull EnhancedNestedHorizonRecyclerView hotCoursesView,
      @NonNull OpticalCenterTextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivTopBackground = ivTopBackground;
    this.ivTopDecoration = ivTopDecoration;
    this.moreTouchDelegate = moreTouchDelegate;
    this.hotCoursesView = hotCoursesView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjHotProductParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjHotProductParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields correctly typed layout params but still returns the section
    // root, which bind needs. Attaching during inflation would return parent instead. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fywj_hot_product_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjHotProductParentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_top_decoration;
      ImageView ivTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDecoration == null) {
        break missingId;
      }

      id = R.id.more_touch_delegate;
      View moreTouchDelegate = ViewBindings.findChildViewById(rootView, id);
      if (moreTouchDelegate == null) {
        break missingId;
      }

      id = R.id.rcv_hot_courses;
      // The assignment casts the found view to EnhancedNestedHorizonRecyclerView. A view of
      // another class under this id therefore throws ClassCastException here rather than reaching
      // the null check.
      EnhancedNestedHorizonRecyclerView hotCoursesView = ViewBindings.findChildViewById(rootView, id);
      if (hotCoursesView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      OpticalCenterTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a ConstraintLayout for the
      // cast to pass.
      return new ItemFywjHotProductParentBinding((ConstraintLayout) rootView, ivMore,
          ivTopBackground, ivTopDecoration, moreTouchDelegate, hotCoursesView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
