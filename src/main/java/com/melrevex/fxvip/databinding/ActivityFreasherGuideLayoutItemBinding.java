/*
 * Binds the five fixed child views of an inflated R.layout.activity_freasher_guide_layout_item
 * tree to typed final fields, so callers need no repeated lookups. Either inflate builds the tree
 * and hands it to bind, or a caller passes an already inflated root straight to bind. bind checks
 * the ids in a fixed order and throws a NullPointerException naming the first one that is absent.
 * The root must be a FrameLayout, because bind casts it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MultiTagNewView;

public final class ActivityFreasherGuideLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMultipleTips;

  @NonNull
  public final MultiTagNewView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private ActivityFreasherGuideLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNewSelect, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMultipleTips, @NonNull MultiTagNewView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNewSelect = ivNewSelect;
    this.rlTitle = rlTitle;
    this.tvMultipleTips = tvMultipleTips;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreasherGuideLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreasherGuideLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout params be resolved for that parent,
    // while addView below does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_freasher_guide_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreasherGuideLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_new_select;
      ImageView ivNewSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_multiple_tips;
      TextView tvMultipleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleTips == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MultiTagNewView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the cast throws ClassCastException when rootView
      // is not a FrameLayout.
      return new ActivityFreasherGuideLayoutItemBinding((FrameLayout) rootView, ivNewSelect,
          rlTitle, tvMultipleTips, tvTag, tvTitle);
    }
    // id still holds the last id tried, so a missing tv_title yields a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
