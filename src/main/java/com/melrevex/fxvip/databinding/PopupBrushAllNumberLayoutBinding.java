/*
 * Builds typed references for the popup_brush_all_number_layout layout, whose root is a
 * FrameLayout rather than a LinearLayout. Both inflate overloads end in bind. bind finds four
 * child views by id, in a fixed order, and builds the object with the root passed twice: once as
 * the root and once as clickToDismiss.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds popup_brush_all_number_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class PopupBrushAllNumberLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as the root, because bind passes rootView for both. It is never looked
   * up by id.
   */
  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvNumbers;

  private PopupBrushAllNumberLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickToDismiss, @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvNumbers) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvNumbers = rvNumbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushAllNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushAllNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on request in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_brush_all_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushAllNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root itself is not looked up; lookups cover only rl_content, tv_title, iv_close and
    // rv_numbers, in that order. Because id is set before each lookup, a break leaves it on the
    // first view that was not found.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_numbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      // Both casts are to FrameLayout, so a root of any other type throws ClassCastException, and
      // rootView fills both the root and clickToDismiss.
      return new PopupBrushAllNumberLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView, rlContent, tvTitle, ivClose, rvNumbers);
    }
    // Reached only after a break, and it reports the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
