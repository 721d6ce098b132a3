/*
 * Binds the item_teacher_live_small_onging layout: a plain image, an SVGAImageView from the SVGA
 * player library, a RelativeLayout and two text views under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, which resolves the five children once so callers use the
 * fields instead of searching repeatedly. A missing child stops binding with that child's resource
 * name.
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

public final class ItemTeacherLiveSmallOngingBinding implements ViewBinding {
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
  public final TextView tvSubTitle;

  private ItemTeacherLiveSmallOngingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiving, @NonNull SVGAImageView ivTagLike,
      @NonNull RelativeLayout rlActionLiving, @NonNull TextView tvActionLiving,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.ivTagLike = ivTagLike;
    this.rlActionLiving = rlActionLiving;
    this.tvActionLiving = tvActionLiving;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherLiveSmallOngingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherLiveSmallOngingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_teacher_live_small_onging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveSmallOngingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id; for example, a missing rl_action_living stops binding before tv_action_living is
    // searched.
    missingId: {
      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.iv_tag_like;
      // The generic lookup is assigned without a type check, so the view at iv_tag_like must be an
      // SVGAImageView or a subclass, or this assignment throws ClassCastException rather than the
      // missing-view error.
      SVGAImageView ivTagLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLike == null) {
        break missingId;
      }

      id = R.id.rl_action_living;
      RelativeLayout rlActionLiving = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLiving == null) {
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

      return new ItemTeacherLiveSmallOngingBinding((ConstraintLayout) rootView, ivLiving, ivTagLike,
          rlActionLiving, tvActionLiving, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
