/*
 * Binds the core-menu item from item_fyyx_core_menu, holding seventeen required children under a
 * ConstraintLayout root: three card containers, three images, six guidelines, two spaces and three
 * text views. inflate builds the tree and passes it to bind. bind looks the children up one by one
 * in a fixed order and only reaches the private constructor when all seventeen are found, so every
 * field of an instance is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemFyyxCoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three card fields are themselves ConstraintLayouts nested inside the root, found by id
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout cardFeatured;

  @NonNull
  public final ConstraintLayout cardHighSchool;

  @NonNull
  public final ConstraintLayout cardMiddleSchool;

  @NonNull
  public final ImageView ivHighSchool;

  @NonNull
  public final ImageView ivMiddleSchool;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Guidelines are ConstraintLayout helper views that only position other children and draw
   * nothing. They are still required here, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftGuidelineMiddleSchool;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Space views draw nothing and only take up room. Like the guidelines, each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuidelineHighSchool;

  @NonNull
  public final Guideline topGuidelineMiddleSchool;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Arguments must follow the exact order used in bind. Several share a type, such as three
   * ConstraintLayouts, six Guidelines and three TextViews, so a swap would still compile but bind
   * the wrong view.
   */
  private ItemFyyxCoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFeatured, @NonNull ConstraintLayout cardHighSchool,
      @NonNull ConstraintLayout cardMiddleSchool, @NonNull ImageView ivHighSchool,
      @NonNull ImageView ivMiddleSchool, @NonNull ImageView ivRecommend,
      @NonNull Guideline leftGuideline, @NonNull Guideline leftGuidelineMiddleSchool,
      @NonNull Guideline rightGuideline, @NonNull Space space1, @NonNull Space space2,
      @NonNull Guideline topGuideline, @NonNull Guideline topGuidelineHighSchool,
      @NonNull Guideline topGuidelineMiddleSchool, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.cardFeatured = cardFeatured;
    this.cardHighSchool = cardHighSchool;
    this.cardMiddleSchool = cardMiddleSchool;
    this.ivHighSchool = ivHighSchool;
    this.ivMiddleSchool = ivMiddleSchool;
    this.ivRecommend = ivRecommend;
    this.leftGuideline = leftGuideline;
    this.leftGuidelineMiddleSchool = leftGuidelineMiddleSchool;
    this.rightGuideline = rightGuideline;
    this.space1 = space1;
    this.space2 = space2;
    this.topGuideline = topGuideline;
    this.topGuidelineHighSchool = topGuidelineHighSchool;
    this.topGuidelineMiddleSchool = topGuidelineMiddleSchool;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFyyxCoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view. addView does so only when attachToParent is true, and
   * always before binding.
   */
  @NonNull
  public static ItemFyyxCoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fyyx_core_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFyyxCoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups stop at the first failure. Example: if space_1 is missing, nine lookups succeed, the
    // tenth breaks out, and the message names space_1. Any later missing id shows up only after
    // that one is fixed.
    missingId: {
      id = R.id.card_featured;
      ConstraintLayout cardFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatured == null) {
        break missingId;
      }

      id = R.id.card_high_school;
      ConstraintLayout cardHighSchool = ViewBindings.findChildViewById(rootView, id);
      if (cardHighSchool == null) {
        break missingId;
      }

      id = R.id.card_middle_school;
      ConstraintLayout cardMiddleSchool = ViewBindings.findChildViewById(rootView, id);
      if (cardMiddleSchool == null) {
        break missingId;
      }

      id = R.id.iv_high_school;
      ImageView ivHighSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivHighSchool == null) {
        break missingId;
      }

      id = R.id.iv_middle_school;
      ImageView ivMiddleSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleSchool == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      // The six guideline ids are looked up in name order, not by on-screen position, so the order
      // says nothing about layout.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline_middle_school;
      Guideline leftGuidelineMiddleSchool = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineMiddleSchool == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline_high_school;
      Guideline topGuidelineHighSchool = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineHighSchool == null) {
        break missingId;
      }

      id = R.id.top_guideline_middle_school;
      Guideline topGuidelineMiddleSchool = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineMiddleSchool == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemFyyxCoreMenuBinding((ConstraintLayout) rootView, cardFeatured, cardHighSchool,
          cardMiddleSchool, ivHighSchool, ivMiddleSchool, ivRecommend, leftGuideline,
          leftGuidelineMiddleSchool, rightGuideline, space1, space2, topGuideline,
          topGuidelineHighSchool, topGuidelineMiddleSchool, tvFirst, tvSecond, tvThird);
    }
    // id holds whichever lookup failed last, which gives the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
