/*
 * Binds the item_middle layout: a ConstraintLayout root with an icon, a small dot image, a badge
 * text and a second text view. The inflate overloads create the views and call bind, which looks
 * the four children up one at a time. A missing child ends the search and raises a
 * NullPointerException naming it; otherwise all views go to the constructor, so no field is ever
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView; bind casts the root for this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivDownloadDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvNotesDownload;

  private ItemMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivDownloadDot,
      @NonNull ImageView ivIcon, @NonNull TextView tvBadge, @NonNull TextView tvNotesDownload) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivDownloadDot = ivDownloadDot;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvNotesDownload = tvNotesDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiddleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups go iv_download_dot, iv_icon, tv_badge, tv_notes_download; if only tv_badge is
      // absent, the first two succeed and id is left as R.id.tv_badge for the error.
      id = R.id.iv_download_dot;
      ImageView ivDownloadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_notes_download;
      TextView tvNotesDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDownload == null) {
        break missingId;
      }

      return new ItemMiddleBinding((ConstraintLayout) rootView, rootLayout, ivDownloadDot, ivIcon,
          tvBadge, tvNotesDownload);
    }
    // The resource name shows the missing id as text, such as package:id/tv_badge, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
