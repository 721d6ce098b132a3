/*
 * Binds the include_oto_toolbar_layout layout, whose root is a RelativeLayout, to eight typed
 * final fields. inflate creates the view tree unattached, adds it to a parent only on request, and
 * defers to bind. bind looks up seven child ids in order and throws on the first that is missing.
 * The fields and lookup order match IncludeStepToolbarLayoutBinding exactly; only the inflated
 * layout resource differs.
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
 * Built only by bind through the private constructor, so each view it holds has already been
 * found.
 */
public final class IncludeOtoToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownloadAnim;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStepDownloadDot;

  /**
   * Same object as getRoot(): bind casts the root view for it instead of searching the children.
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

  private IncludeOtoToolbarLayoutBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static IncludeOtoToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the view is added to it directly
   * after inflation.
   */
  @NonNull
  public static IncludeOtoToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind requires. When
    // a parent is given, it only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.include_oto_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written, so when several are missing the message names the earliest.
   * For instance, with tv_back and tv_right both absent it reports tv_back.
   */
  @NonNull
  public static IncludeOtoToolbarLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id that was not found.
    int id;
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

      // A root of another class fails here with a ClassCastException, after the three image
      // lookups have already passed.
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

      return new IncludeOtoToolbarLayoutBinding((RelativeLayout) rootView, ivDownloadAnim, ivMore,
          ivStepDownloadDot, rootLayout, tvBack, tvMyDownload, tvRight, tvStepTitle);
    }
    // Reached only through a break. id then holds the failing id, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
