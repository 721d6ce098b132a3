/*
 * Binds include_act_handouts_actionbar, a ConstraintLayout with a CheckBox and two TextViews.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves
 * cb_check_all, tv_download and tv_download_info in that order and builds the holder when all
 * exist. Otherwise it throws with the resource name of the first one absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeActHandoutsActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadInfo;

  private IncludeActHandoutsActionbarBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox cbCheckAll, @NonNull TextView tvDownload, @NonNull TextView tvDownloadInfo) {
    this.root = root;
    this.cbCheckAll = cbCheckAll;
    this.tvDownload = tvDownload;
    this.tvDownloadInfo = tvDownloadInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeActHandoutsActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActHandoutsActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The addView below keeps the return value the
    // layout's root instead of parent.
    View root = inflater.inflate(R.layout.include_act_handouts_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActHandoutsActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the labeled block report which view
      // was missing without tracking it separately.
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_info;
      TextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeActHandoutsActionbarBinding((ConstraintLayout) rootView, cbCheckAll,
          tvDownload, tvDownloadInfo);
    }
    // Example: if tv_download is absent, cbCheckAll was found and id holds R.id.tv_download.
    // tv_download_info is never searched, and the message names tv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
