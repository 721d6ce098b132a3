/*
 * Binds the fragment_service_process_stage layout to four typed views: a Space, a constraint
 * Group, an icon and a process list. inflate builds the tree and hands the root to bind, which
 * resolves each id in a fixed order and builds the binding only after all four are found. The
 * ConstraintLayout root is returned by getRoot, and the other views are public final fields set
 * once in the private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentServiceProcessStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space barrierDownloadTip;

  /**
   * Because this is a ConstraintLayout Group, changing its visibility also changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group groupDownloadTip;

  @NonNull
  public final ImageView downloadTipIcon;

  @NonNull
  public final RecyclerView processList;

  private FragmentServiceProcessStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space barrierDownloadTip, @NonNull Group groupDownloadTip,
      @NonNull ImageView downloadTipIcon, @NonNull RecyclerView processList) {
    this.rootView = rootView;
    this.barrierDownloadTip = barrierDownloadTip;
    this.groupDownloadTip = groupDownloadTip;
    this.downloadTipIcon = downloadTipIcon;
    this.processList = processList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProcessStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceProcessStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_process_stage, parent, false);
    // Attachment is done here by hand after inflating with attach false, so bind always receives
    // the layout root; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProcessStageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several ids are missing the error names the first
    // of them; for example, a layout lacking both iv_download_tip and rcv_process reports
    // iv_download_tip.
    missingId: {
      id = R.id.barrier_download_tip;
      Space barrierDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (barrierDownloadTip == null) {
        break missingId;
      }

      id = R.id.group_download_tip;
      Group groupDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (groupDownloadTip == null) {
        break missingId;
      }

      id = R.id.iv_download_tip;
      ImageView downloadTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipIcon == null) {
        break missingId;
      }

      id = R.id.rcv_process;
      RecyclerView processList = ViewBindings.findChildViewById(rootView, id);
      if (processList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a view whose class is not
      // ConstraintLayout.
      return new FragmentServiceProcessStageBinding((ConstraintLayout) rootView,
          barrierDownloadTip, groupDownloadTip, downloadTipIcon, processList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
