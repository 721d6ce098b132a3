/*
 * Binds the include_step_toolbar_layout layout to typed final fields for its seven looked-up
 * children plus the RelativeLayout root. The two inflate overloads inflate the layout unattached,
 * attach it to a parent only on request, and pass the root to bind. bind resolves each id in
 * sequence and throws once one is not found. Fields and lookup order are the same as in
 * IncludeOtoToolbarLayoutBinding, but this class inflates its own layout resource.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, after every
 * lookup has succeeded.
 */
public final class IncludeStepToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownloadAnim;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStepDownloadDot;

  /**
   * Holds the root itself, cast in bind, so this field and getRoot() give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStepTitle;

  private IncludeStepToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownloadAnim, @NonNull ImageView ivMore,
      @NonNull ImageView ivStepDownloadDot, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvBack, @NonNull TextView tvMyDownload, @NonNull TextView tvRight,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivDownloadAnim = ivDownloadAnim;
    this.ivMore = ivMore;
    this.ivStepDownloadDot = ivStepDownloadDot;
    this.rootLayout = rootLayout;
    this.tvBack = tvBack;
    this.tvMyDownload = tvMyDownload;
    this.tvRight = tvRight;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static IncludeStepToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStepToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the layout's root rather than the parent, and a
    // non-null parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.include_step_toolbar_layout, parent, false);
    // parent must be non-null here; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStepToolbarLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id that was not found.
    int id;
    // Every failed lookup breaks out of this block and skips the return. The code after the block
    // therefore runs only on failure, with id set to the last id tried.
    missingId: {
      id = R.id.iv_download_anim;
      ImageView ivDownloadAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAnim == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_step_download_dot;
      ImageView ivStepDownloadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivStepDownloadDot == null) {
        break missingId;
      }

      // A cast, not a lookup, so no id is set for it. A root that is not a RelativeLayout throws a
      // ClassCastException here rather than the missing-id exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_my_download;
      TextView tvMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rootLayout.
      return new IncludeStepToolbarLayoutBinding((RelativeLayout) rootView, ivDownloadAnim, ivMore,
          ivStepDownloadDot, rootLayout, tvBack, tvMyDownload, tvRight, tvStepTitle);
    }
    // Turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
