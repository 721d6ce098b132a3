/*
 * Binds the item_announcement layout to fifteen typed children under a ConstraintLayout root: two
 * ImageViews, five TextViews, a MaterialButton, a CountDownView, two ConstraintLayout Group
 * helpers, a Space and three plain Views. Either inflate overload hands the new root to bind,
 * which fetches every child by id in declaration order. bind then either returns a fully populated
 * holder or throws on the first id it cannot find. Since all fields are final and only set after
 * every lookup succeeds, callers can use any of them without null checks for as long as the
 * binding lives.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.CountDownView;
import com.google.android.material.button.MaterialButton;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomDivideLine;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CountDownView countDownView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing groupDetail or groupTime also changes those children, not just the Group itself.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  /**
   * The type is androidx.legacy.widget.Space, and it must match the element declared under
   * space_bottom in the layout.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final View timeBackground;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvShortInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View whiteBackground;

  private ItemAnnouncementBinding(@NonNull ConstraintLayout root, @NonNull View bottomDivideLine,
      @NonNull MaterialButton button, @NonNull CountDownView countDownView,
      @NonNull Group groupDetail, @NonNull Group groupTime, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCover, @NonNull Space spaceBottom, @NonNull View timeBackground,
      @NonNull TextView tvGoDetail, @NonNull TextView tvShortInfo, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle, @NonNull View whiteBackground) {
    this.root = root;
    this.bottomDivideLine = bottomDivideLine;
    this.button = button;
    this.countDownView = countDownView;
    this.groupDetail = groupDetail;
    this.groupTime = groupTime;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.spaceBottom = spaceBottom;
    this.timeBackground = timeBackground;
    this.tvGoDetail = tvGoDetail;
    this.tvShortInfo = tvShortInfo;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent, while the parent still
    // supplies layout parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Fifteen lookups run in field order and the first null breaks out. For example, with tv_time
    // and tv_title both missing, tv_time is checked first, so the exception names tv_time and
    // tv_title is never looked up.
    missingId: {
      id = R.id.bottom_divide_line;
      View bottomDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivideLine == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // The generic lookup casts to the declared type, so a view of another class under
      // space_bottom throws ClassCastException here rather than reaching the null check.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.time_background;
      View timeBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeBackground == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_short_info;
      TextView tvShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShortInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, bottomDivideLine, button,
          countDownView, groupDetail, groupTime, ivArrow, ivCover, spaceBottom, timeBackground,
          tvGoDetail, tvShortInfo, tvTime, tvTimeDesc, tvTitle, whiteBackground);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    // getResourceName turns it into a full name ending in id/<entry>, for example id/tv_title when
    // only tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
