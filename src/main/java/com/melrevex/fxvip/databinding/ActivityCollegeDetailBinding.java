/*
 * Gives typed access to the views of the activity_college_detail layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind, and bind can also be
 * called on a tree the caller already has. bind finds thirteen children by ID in a fixed order. It
 * returns a binding holding all of them, or throws an exception naming the first one that is
 * missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCollegeDetailBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to CoordinatorLayout and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A constraint helper that positions other views and draws nothing itself; bind still requires
   * it like any visible child.
   */
  @NonNull
  public final Barrier barrierCollegeTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ShapeableImageView ivCollegeAvatar;

  @NonNull
  public final ImageView ivCollegeShadow;

  @NonNull
  public final ImageView ivCollegeTop;

  @NonNull
  public final ImageView ivLocationSign;

  @NonNull
  public final RecyclerView rcvCollegeInfo;

  @NonNull
  public final RecyclerView rcvCollegeTag;

  @NonNull
  public final Space spaceCollegeTop;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvCollegeLocation;

  @NonNull
  public final TextView tvCollegeName;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded; no field of
   * a built binding is null.
   */
  private ActivityCollegeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Barrier barrierCollegeTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ShapeableImageView ivCollegeAvatar, @NonNull ImageView ivCollegeShadow,
      @NonNull ImageView ivCollegeTop, @NonNull ImageView ivLocationSign,
      @NonNull RecyclerView rcvCollegeInfo, @NonNull RecyclerView rcvCollegeTag,
      @NonNull Space spaceCollegeTop, @NonNull NormalTitleBar titleBar,
      @NonNull TextView tvCollegeLocation, @NonNull TextView tvCollegeName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barrierCollegeTop = barrierCollegeTop;
    this.collapsingToolbar = collapsingToolbar;
    this.ivCollegeAvatar = ivCollegeAvatar;
    this.ivCollegeShadow = ivCollegeShadow;
    this.ivCollegeTop = ivCollegeTop;
    this.ivLocationSign = ivLocationSign;
    this.rcvCollegeInfo = rcvCollegeInfo;
    this.rcvCollegeTag = rcvCollegeTag;
    this.spaceCollegeTop = spaceCollegeTop;
    this.titleBar = titleBar;
    this.tvCollegeLocation = tvCollegeLocation;
    this.tvCollegeName = tvCollegeName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout root rather than parent;
    // parent is passed only so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.activity_college_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can report exactly which view was
    // absent.
    int id;
    // Any null lookup leaves this labelled block early, skipping the return. For example, if
    // appbar is found but barrier_college_top is not, control jumps to the throw with id still set
    // to R.id.barrier_college_top.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barrier_college_top;
      Barrier barrierCollegeTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierCollegeTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_college_avatar;
      ShapeableImageView ivCollegeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCollegeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_college_shadow;
      ImageView ivCollegeShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollegeShadow == null) {
        break missingId;
      }

      id = R.id.iv_college_top;
      ImageView ivCollegeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCollegeTop == null) {
        break missingId;
      }

      id = R.id.iv_location_sign;
      ImageView ivLocationSign = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSign == null) {
        break missingId;
      }

      id = R.id.rcv_college_info;
      RecyclerView rcvCollegeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvCollegeInfo == null) {
        break missingId;
      }

      id = R.id.rcv_college_tag;
      RecyclerView rcvCollegeTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvCollegeTag == null) {
        break missingId;
      }

      id = R.id.space_college_top;
      Space spaceCollegeTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceCollegeTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_college_location;
      TextView tvCollegeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollegeLocation == null) {
        break missingId;
      }

      id = R.id.tv_college_name;
      TextView tvCollegeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollegeName == null) {
        break missingId;
      }

      // The cast of the root happens only after all thirteen lookups pass; a root of another type
      // fails here with a ClassCastException instead.
      return new ActivityCollegeDetailBinding((CoordinatorLayout) rootView, appbar, barrierCollegeTop,
          collapsingToolbar, ivCollegeAvatar, ivCollegeShadow, ivCollegeTop, ivLocationSign,
          rcvCollegeInfo, rcvCollegeTag, spaceCollegeTop, titleBar, tvCollegeLocation, tvCollegeName);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
