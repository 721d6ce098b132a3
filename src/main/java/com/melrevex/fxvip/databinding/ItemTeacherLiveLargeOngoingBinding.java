/*
 * Exposes six child views of the item_teacher_live_large_ongoing layout: an image, an
 * SVGAImageView, a RelativeLayout and three text views. The two inflate methods inflate that
 * layout and pass the result to bind, which callers can also use on their own root. bind resolves
 * the children by id in the order their fields are declared and throws a NullPointerException
 * naming the first missing one. The private constructor runs only after every lookup has
 * succeeded, so each field a caller reads is non-null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemTeacherLiveLargeOngoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final SVGAImageView ivTagLike;

  @NonNull
  public final RelativeLayout rlActionLiving;

  @NonNull
  public final TextView tvActionLiving;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvSubTitle;

  private ItemTeacherLiveLargeOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiving, @NonNull SVGAImageView ivTagLike,
      @NonNull RelativeLayout rlActionLiving, @NonNull TextView tvActionLiving,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.ivTagLike = ivTagLike;
    this.rlActionLiving = rlActionLiving;
    this.tvActionLiving = tvActionLiving;
    this.tvBottomTitle = tvBottomTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored, the view a caller attaches or returns
   * as the item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching, so the root keeps no container
   * layout params.
   */
  @NonNull
  public static ItemTeacherLiveLargeOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent can supply layout params, then attaches through addView only
   * on request; attachToParent true with a null parent throws there.
   */
  @NonNull
  public static ItemTeacherLiveLargeOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_large_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveLargeOngoingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break from this block carries the id of the view that was
    // not found to the error path.
    missingId: {
      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.iv_tag_like;
      // The found view is cast to SVGAImageView on assignment; another view class under
      // iv_tag_like throws ClassCastException instead of the missing-id error.
      SVGAImageView ivTagLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLike == null) {
        break missingId;
      }

      id = R.id.rl_action_living;
      // Likewise, the view under rl_action_living must be a RelativeLayout for this assignment to
      // succeed.
      RelativeLayout rlActionLiving = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLiving == null) {
        break missingId;
      }

      id = R.id.tv_action_living;
      TextView tvActionLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLiving == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root itself must still be a
      // ConstraintLayout for the cast to pass.
      return new ItemTeacherLiveLargeOngoingBinding((ConstraintLayout) rootView, ivLiving, ivTagLike,
          rlActionLiving, tvActionLiving, tvBottomTitle, tvSubTitle);
    }
    // For example, with only tv_sub_title absent, five lookups pass and getResourceName turns
    // R.id.tv_sub_title into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
