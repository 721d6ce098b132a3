/*
 * Holds typed references to the views of the item_teacher_live_prepare layout: a poster image, six
 * text views and a divider view under a ConstraintLayout root. Callers either inflate the layout
 * through one of the inflate overloads, which pass the new root to bind, or call bind directly on
 * a root that is already inflated. bind resolves every child by id once, so later code reads the
 * public fields instead of searching the tree again. The object keeps no other state.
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

public final class ItemTeacherLivePrepareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final TextView tvActionPrepare;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTagPrepare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemTeacherLivePrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull TextView tvActionPrepare,
      @NonNull TextView tvGroupName, @NonNull TextView tvSubTitle, @NonNull TextView tvTagPrepare,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvActionPrepare = tvActionPrepare;
    this.tvGroupName = tvGroupName;
    this.tvSubTitle = tvSubTitle;
    this.tvTagPrepare = tvTagPrepare;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherLivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters from the XML get no container
    // to apply to, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherLivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, and attachment is always
    // false here, because attaching through inflate would return the parent rather than the item
    // root that bind needs.
    View root = inflater.inflate(R.layout.item_teacher_live_prepare, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so the
      // two arguments must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLivePrepareBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so after a break id names the first absent view in
    // this order; for example, if both tv_title and view_line are missing, tv_title is the one
    // reported.
    missingId: {
      id = R.id.iv_poster;
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_action_prepare;
      TextView tvActionPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPrepare == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTeacherLivePrepareBinding((ConstraintLayout) rootView, ivPoster,
          tvActionPrepare, tvGroupName, tvSubTitle, tvTagPrepare, tvTitle, tvUserCount, viewLine);
    }
    // Converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
