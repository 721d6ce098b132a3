/*
 * Wraps the layout item_empty_layout_action_3, whose root is a LinearLayout, in an object with
 * typed references to two FrameLayout action containers, one image and three text views. Both
 * inflate overloads end in bind, and a caller that already holds the inflated root can call bind
 * directly. bind resolves every child by id once, so later access is a plain field read. The
 * fields are final and set only through the private constructor, so any instance that exists has
 * all six children found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemEmptyLayoutAction3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the child whose id is fm_action_left, not fl_action_left, and bind looks it up under
   * that id; the same holds for flActionRight and fm_action_right.
   */
  @NonNull
  public final FrameLayout flActionLeft;

  @NonNull
  public final FrameLayout flActionRight;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvContent;

  private ItemEmptyLayoutAction3Binding(@NonNull LinearLayout root,
      @NonNull FrameLayout flActionLeft, @NonNull FrameLayout flActionRight,
      @NonNull ImageView ivContent, @NonNull TextView tvActionLeft, @NonNull TextView tvActionRight,
      @NonNull TextView tvContent) {
    this.root = root;
    this.flActionLeft = flActionLeft;
    this.flActionRight = flActionRight;
    this.ivContent = ivContent;
    this.tvActionLeft = tvActionLeft;
    this.tvActionRight = tvActionRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyLayoutAction3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutAction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the inflater
    // never attaches it. That way the call returns the layout's own root rather than the parent,
    // which is what bind and the LinearLayout cast need.
    View root = inflater.inflate(R.layout.item_empty_layout_action_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutAction3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both action frames are missing, the message names
      // fm_action_left because it is checked first.
      id = R.id.fm_action_left;
      FrameLayout flActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (flActionLeft == null) {
        break missingId;
      }

      id = R.id.fm_action_right;
      FrameLayout flActionRight = ViewBindings.findChildViewById(rootView, id);
      if (flActionRight == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemEmptyLayoutAction3Binding((LinearLayout) rootView, flActionLeft,
          flActionRight, ivContent, tvActionLeft, tvActionRight, tvContent);
    }
    // getResourceName returns the full package:id/entry form, so the message says exactly which
    // child id was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
