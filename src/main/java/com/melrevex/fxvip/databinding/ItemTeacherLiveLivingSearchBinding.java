/*
 * Binds the item_teacher_live_living_search layout to a poster image, two SVGAImageViews and four
 * text views, each in a public final field. Either inflate method inflates that layout and passes
 * the root to bind, which callers can also call directly on a root they inflated. bind looks up
 * the seven children by id in declaration order and throws a NullPointerException with the
 * resource name of the first missing one. Only the constructor assigns the fields, and it runs
 * after every lookup has succeeded, so a returned binding holds non-null views throughout.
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

public final class ItemTeacherLiveLivingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  private ItemTeacherLiveLivingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull SVGAImageView ivTagLike,
      @NonNull SVGAImageView ivTagLiving, @NonNull TextView tvActionLiving,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivTagLike = ivTagLike;
    this.ivTagLiving = ivTagLiving;
    this.tvActionLiving = tvActionLiving;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  /**
   * Returns the ConstraintLayout root that bind received, which a caller attaches or uses as the
   * item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving placement and layout params to the caller.
   */
  @NonNull
  public static ItemTeacherLiveLivingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so only when attachToParent is true, and a null
   * parent in that case makes it throw.
   */
  @NonNull
  public static ItemTeacherLiveLivingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_living_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveLivingSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.iv_poster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_tag_like;
      // The result is cast to SVGAImageView on assignment, so another view class under iv_tag_like
      // throws ClassCastException rather than taking the missing-id path.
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

      // Reached only after all seven lookups succeed; the root must still be a ConstraintLayout
      // for the cast to pass.
      return new ItemTeacherLiveLivingSearchBinding((ConstraintLayout) rootView, ivPoster,
          ivTagLike, ivTagLiving, tvActionLiving, tvSubTitle, tvTitle, tvUserCount);
    }
    // When tv_user_count alone is absent, six lookups pass, id holds R.id.tv_user_count, and
    // getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
