/*
 * Gives typed access to the views of the bar_normal layout: a centre frame, a dot image, back,
 * right and title texts, and the RelativeLayout root. inflate passes the root to bind. bind looks
 * up five child ids in order and reuses the root itself for the back-root field. The instance is
 * built only when all five lookups succeed.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCenterLayout;

  @NonNull
  public final ShapeableImageView ivDot;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of looking
   * it up by id.
   */
  @NonNull
  public final RelativeLayout llBackRoot;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private BarNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCenterLayout, @NonNull ShapeableImageView ivDot,
      @NonNull RelativeLayout llBackRoot, @NonNull TextView tvBack, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCenterLayout = flCenterLayout;
    this.ivDot = ivDot;
    this.llBackRoot = llBackRoot;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own RelativeLayout; the addView below
    // attaches it only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNormalBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress. For example, if fl_center_layout and iv_dot resolve but
    // tv_back does not, the message names tv_back.
    missingId: {
      id = R.id.fl_center_layout;
      FrameLayout flCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCenterLayout == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // Taken from the root with no id lookup, so it cannot trigger the missing-view exception,
      // but the root must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout llBackRoot = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llBackRoot, so getRoot() and
      // llBackRoot return the same view.
      return new BarNormalBinding((RelativeLayout) rootView, flCenterLayout, ivDot, llBackRoot,
          tvBack, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
