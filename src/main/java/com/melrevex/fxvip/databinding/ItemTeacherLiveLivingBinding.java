/*
 * Holds typed references to the item_teacher_live_living layout: its root, a poster image, two
 * SVGAImageViews and five text views. The inflate overloads inflate that layout and pass the root
 * to bind. bind first casts the root and keeps it as the layout field, then resolves the eight
 * children by id in declaration order and throws a NullPointerException naming the first one
 * missing. The fields layout and rootView end up referring to the same view, and no field of a
 * returned binding is null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemTeacherLiveLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final SVGAImageView ivTagLike;

  @NonNull
  public final SVGAImageView ivTagLiving;

  @NonNull
  public final TextView tvActionLiving;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTagPrepare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  private ItemTeacherLiveLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ShapeableImageView ivPoster,
      @NonNull SVGAImageView ivTagLike, @NonNull SVGAImageView ivTagLiving,
      @NonNull TextView tvActionLiving, @NonNull TextView tvSubTitle, @NonNull TextView tvTagPrepare,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivPoster = ivPoster;
    this.ivTagLike = ivTagLike;
    this.ivTagLiving = ivTagLiving;
    this.tvActionLiving = tvActionLiving;
    this.tvSubTitle = tvSubTitle;
    this.tvTagPrepare = tvTagPrepare;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  /**
   * Returns the root ConstraintLayout, which is also what the public layout field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root carries no container layout
   * params.
   */
  @NonNull
  public static ItemTeacherLiveLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attaching separate; with attachToParent true, parent must
   * not be null or addView throws.
   */
  @NonNull
  public static ItemTeacherLiveLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveLivingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check can report anything.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // From here each step sets id before its lookup, so a break from the block leaves id on the
      // view that was not found.
      id = R.id.iv_poster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_tag_like;
      // Both tag views are cast to SVGAImageView on assignment; a view of another class under
      // either id throws ClassCastException instead of the missing-id error.
      SVGAImageView ivTagLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLike == null) {
        break missingId;
      }

      id = R.id.iv_tag_living;
      SVGAImageView ivTagLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLiving == null) {
        break missingId;
      }

      id = R.id.tv_action_living;
      TextView tvActionLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLiving == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_prepare;
      TextView tvTagPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPrepare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The root is cast a second time and passed beside layout, so the constructor receives the
      // same view for both arguments.
      return new ItemTeacherLiveLivingBinding((ConstraintLayout) rootView, layout, ivPoster,
          ivTagLike, ivTagLiving, tvActionLiving, tvSubTitle, tvTagPrepare, tvTitle, tvUserCount);
    }
    // For example, if only tv_tag_prepare is absent, five lookups pass, id holds
    // R.id.tv_tag_prepare, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
