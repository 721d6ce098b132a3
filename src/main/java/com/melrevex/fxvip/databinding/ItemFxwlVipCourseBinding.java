/*
 * Binds the VIP course card layout, whose root is a CornerConstraintLayout, to typed fields for
 * its button, cover image, price view, tag container and title. inflate inflates
 * item_fxwl_vip_course and passes the root to bind. bind resolves the five children in a fixed
 * order and throws on the first missing one with its resource name. After construction all five
 * fields and the root are final and set, so callers can read them straight off the instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.SingleLineFlowLayout;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFxwlVipCourseBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView button;

  /**
   * Bound from R.id.iv_course_cover.
   */
  @NonNull
  public final ShapeableImageView courseCover;

  @NonNull
  public final NormalPriceView normaPrice;

  @NonNull
  public final SingleLineFlowLayout tagContainer;

  @NonNull
  public final JustifyAlignTextView tvTitle;

  private ItemFxwlVipCourseBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull RoundCornerTextView button, @NonNull ShapeableImageView courseCover,
      @NonNull NormalPriceView normaPrice, @NonNull SingleLineFlowLayout tagContainer,
      @NonNull JustifyAlignTextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.courseCover = courseCover;
    this.normaPrice = normaPrice;
    this.tagContainer = tagContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFxwlVipCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFxwlVipCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fxwl_vip_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFxwlVipCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, if
    // tag_container is absent, button, iv_course_cover and norma_price were found first, and the
    // message names tag_container.
    missingId: {
      id = R.id.button;
      RoundCornerTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ShapeableImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.norma_price;
      NormalPriceView normaPrice = ViewBindings.findChildViewById(rootView, id);
      if (normaPrice == null) {
        break missingId;
      }

      id = R.id.tag_container;
      SingleLineFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CornerConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemFxwlVipCourseBinding((CornerConstraintLayout) rootView, button, courseCover,
          normaPrice, tagContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
