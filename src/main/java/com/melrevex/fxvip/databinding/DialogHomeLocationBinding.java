/*
 * Turns the home location dialog layout into an object with typed fields for its views: a province
 * RecyclerView, a custom HomeLocationIndexBar, close and location icons, four text views and two
 * decorative views. inflate builds the tree and hands it to bind. bind checks each required child
 * by ID and throws on the first one missing. The root ConstraintLayout is exposed twice, through
 * getRoot() and through the public layout field, and both refer to the same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.HomeLocationIndexBar;

public final class DialogHomeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View found by R.id.decoration_current_location_background. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View decorationCurrentLocationBackground;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so layout and getRoot() always
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A custom widget found by R.id.indexBar. The layout must declare this exact class, or a
   * subclass, for the assignment in bind to succeed.
   */
  @NonNull
  public final HomeLocationIndexBar indexBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocationSign;

  @NonNull
  public final RecyclerView rcvProvinceList;

  /**
   * Uses android.widget.Space, so the layout element must be that class.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCurrentProvince;

  @NonNull
  public final TextView tvRetryLocate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. It receives the same root object twice, as rootView and as layout.
   */
  private DialogHomeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View decorationCurrentLocationBackground, @NonNull ConstraintLayout layout,
      @NonNull HomeLocationIndexBar indexBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivLocationSign, @NonNull RecyclerView rcvProvinceList,
      @NonNull Space spaceBottom, @NonNull TextView tvCurrentProvince,
      @NonNull TextView tvRetryLocate, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.decorationCurrentLocationBackground = decorationCurrentLocationBackground;
    this.layout = layout;
    this.indexBar = indexBar;
    this.ivClose = ivClose;
    this.ivLocationSign = ivLocationSign;
    this.rcvProvinceList = rcvProvinceList;
    this.spaceBottom = spaceBottom;
    this.tvCurrentProvince = tvCurrentProvince;
    this.tvRetryLocate = tvRetryLocate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated ConstraintLayout, not the parent, reaches bind.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.decoration_current_location_background;
      View decorationCurrentLocationBackground = ViewBindings.findChildViewById(rootView, id);
      if (decorationCurrentLocationBackground == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after decoration_current_location_background has been found; if
      // that view is missing, the NullPointerException below comes first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // This ID is camel case, unlike the snake-case IDs around it. Lookups follow alphabetical ID
      // order, so indexBar is checked before iv_close.
      id = R.id.indexBar;
      HomeLocationIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location_sign;
      ImageView ivLocationSign = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSign == null) {
        break missingId;
      }

      id = R.id.rcv_province_list;
      RecyclerView rcvProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (rcvProvinceList == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_current_province;
      TextView tvCurrentProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProvince == null) {
        break missingId;
      }

      id = R.id.tv_retry_locate;
      TextView tvRetryLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryLocate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; layout already holds the same object.
      return new DialogHomeLocationBinding((ConstraintLayout) rootView,
          decorationCurrentLocationBackground, layout, indexBar, ivClose, ivLocationSign,
          rcvProvinceList, spaceBottom, tvCurrentProvince, tvRetryLocate, tvSubtitle, tvTitle);
    }
    // id holds the ID of the failed lookup. For example, a missing rcv_province_list yields a
    // message ending in package:id/rcv_province_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
