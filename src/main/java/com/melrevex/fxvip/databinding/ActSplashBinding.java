/*
 * Binds the act_splash layout, a ConstraintLayout root with two ImageViews and two Space views, to
 * public fields. Both inflate overloads end in bind, which requires all four IDs: iv_logo,
 * iv_slogan, space_divide and space_top_guide, checked in that order. Because the Space views are
 * bound as well, removing either of their IDs from the XML makes bind throw even if nothing reads
 * those fields. A missing ID is reported by its resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_splash} 布局文件
 */
public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSlogan;

  /**
   * Typed as androidx.legacy.widget.Space, not android.widget.Space; the XML must create this
   * class under space_divide or the assignment in bind fails.
   */
  @NonNull
  public final Space spaceDivide;

  @NonNull
  public final Space spaceTopGuide;

  private ActSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSlogan, @NonNull Space spaceDivide, @NonNull Space spaceTopGuide) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSlogan = ivSlogan;
    this.spaceDivide = spaceDivide;
    this.spaceTopGuide = spaceTopGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root loses its layout_ attributes and starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; a true attachToParent
    // needs a real parent for addView.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labelled block exits early at the first null lookup, leaving id pointing at that view so
    // the message after the block can name it.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.space_divide;
      Space spaceDivide = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivide == null) {
        break missingId;
      }

      id = R.id.space_top_guide;
      Space spaceTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopGuide == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast requires the bound view to be
      // act_splash's ConstraintLayout root.
      return new ActSplashBinding((ConstraintLayout) rootView, ivLogo, ivSlogan, spaceDivide,
          spaceTopGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
