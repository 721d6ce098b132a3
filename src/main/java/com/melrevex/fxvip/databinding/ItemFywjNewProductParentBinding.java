/*
 * Binds item_fywj_new_product_parent, a ConstraintLayout section with three images, a plain View,
 * a horizontal recycler view and an OpticalCenterTextView. inflate creates the layout and passes
 * its root to bind. bind resolves the six children beneath the root in a fixed order and
 * constructs the binding. A missing child makes bind throw a NullPointerException carrying that
 * child's resource name.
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

/**
 * Binds item_fywj_new_product_parent; it matches the hot product parent except that the list field
 * is newCoursesView.
 */
public final class ItemFywjNewProductParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final ImageView ivTopDecoration;

  /**
   * Declared as plain View, so any view class placed under R.id.more_touch_delegate satisfies the
   * lookup.
   */
  @NonNull
  public final View moreTouchDelegate;

  /**
   * Found under R.id.rcv_new_courses; the field name drops the rcv prefix of the id.
   */
  @NonNull
  public final EnhancedNestedHorizonRecyclerView newCoursesView;

  @NonNull
  public final OpticalCenterTextView tvMore;

  private ItemFywjNewProductParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivTopBackground,
      @NonNull ImageView ivTopDecoration, @NonNull View moreTouchDelegate,
      @NonNull EnhancedNestedHorizonRecyclerView newCoursesView,
      @NonNull OpticalCenterTextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivTopBackground = ivTopBackground;
    this.ivTopDecoration = ivTopDecoration;
    this.moreTouchDelegate = moreTouchDelegate;
    this.newCoursesView = newCoursesView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjNewProductParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjNewProductParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the section root rather than parent, which bind expects,
    // while parent still sets the layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fywj_new_product_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjNewProductParentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The six lookups run in declaration order and the first null ends the block. For example, if
    // iv_top_decoration is absent, id holds R.id.iv_top_decoration at the break, and
    // more_touch_delegate, rcv_new_courses and tv_more are left unsearched.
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

      id = R.id.rcv_new_courses;
      // The result is cast to EnhancedNestedHorizonRecyclerView on assignment, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      EnhancedNestedHorizonRecyclerView newCoursesView = ViewBindings.findChildViewById(rootView, id);
      if (newCoursesView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      OpticalCenterTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all six views were found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemFywjNewProductParentBinding((ConstraintLayout) rootView, ivMore,
          ivTopBackground, ivTopDecoration, moreTouchDelegate, newCoursesView, tvMore);
    }
    // getResourceName converts the id from the failed step into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
