/*
 * Binds the player screen layout: the player view, title row, guide image, tab strip and view
 * pager, together with their containers. inflate creates the layout and hands its root to bind.
 * bind first casts the root to ConstraintLayout, then looks up nine children by id in order, and
 * throws naming the first absent one. The root is stored twice, as rootView and as rootLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;

/**
 * Holds typed references to the views of activity_torlevo_player_layout. All fields are non-null,
 * because bind throws on the first missing view.
 */
public final class ActivityTorlevoPlayerLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout. Both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id but taken from the root itself, so it is always equal to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout flBase;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout fmToolbar;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TorlevoPlayerView plPlayer;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTorlevoPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout flBase,
      @NonNull FrameLayout flContent, @NonNull FrameLayout fmToolbar, @NonNull ImageView ivGuide,
      @NonNull LinearLayout llTitle, @NonNull TorlevoPlayerView plPlayer,
      @NonNull SlidingTabLayout tabs, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flBase = flBase;
    this.flContent = flContent;
    this.fmToolbar = fmToolbar;
    this.ivGuide = ivGuide;
    this.llTitle = llTitle;
    this.plPlayer = plPlayer;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root view, which is also the rootLayout field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorlevoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorlevoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_torlevo_player_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorlevoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other bindings, this cast runs before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException before any missing-view check, even when every
      // child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Children are checked in this order, so when fl_base and later views are all absent,
      // fl_base is the one reported.
      id = R.id.fl_base;
      ConstraintLayout flBase = ViewBindings.findChildViewById(rootView, id);
      if (flBase == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fm_toolbar;
      FrameLayout fmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fmToolbar == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pl_player;
      TorlevoPlayerView plPlayer = ViewBindings.findChildViewById(rootView, id);
      if (plPlayer == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The tab strip is typed as SlidingTabLayout at this assignment. A view of another class
      // under tabs throws ClassCastException rather than the missing-view error.
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout arguments, so no second cast is needed.
      return new ActivityTorlevoPlayerLayoutBinding(rootLayout, rootLayout, flBase, flContent,
          fmToolbar, ivGuide, llTitle, plPlayer, tabs, tvTitle, viewpager);
    }
    // Reached only through a break, with id holding the lookup that failed. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
