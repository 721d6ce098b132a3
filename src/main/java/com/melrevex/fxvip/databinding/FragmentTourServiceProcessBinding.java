/*
 * Gives typed access to the views of the fragment_tour_service_process layout, whose root is a
 * FrameLayout. Either inflate overload inflates the layout and passes the result to bind. bind
 * looks up eight required descendants by ID in a fixed order and builds a holder of final
 * references from them. A caller reaches the views through the public fields, and getRoot returns
 * the inflated FrameLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

public final class FragmentTourServiceProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Space barrierTip;

  @NonNull
  public final CornerConstraintLayout clTipRoot;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final Group groupDownloadTip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rcvProcess;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewTopGradient;

  private FragmentTourServiceProcessBinding(@NonNull FrameLayout root, @NonNull Space barrierTip,
      @NonNull CornerConstraintLayout clTipRoot, @NonNull LinearLayout flContainer,
      @NonNull Group groupDownloadTip, @NonNull ImageView ivIcon, @NonNull RecyclerView rcvProcess,
      @NonNull TextView tvTip, @NonNull View viewTopGradient) {
    this.root = root;
    this.barrierTip = barrierTip;
    this.clTipRoot = clTipRoot;
    this.flContainer = flContainer;
    this.groupDownloadTip = groupDownloadTip;
    this.ivIcon = ivIcon;
    this.rcvProcess = rcvProcess;
    this.tvTip = tvTip;
    this.viewTopGradient = viewTopGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTourServiceProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourServiceProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left to the addView below, so inflate returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tour_service_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourServiceProcessBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up before searching, so when a lookup fails and
    // breaks out, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.barrier_tip;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A null result means no view with this ID exists under the root.
      Space barrierTip = ViewBindings.findChildViewById(rootView, id);
      if (barrierTip == null) {
        break missingId;
      }

      id = R.id.cl_tip_root;
      CornerConstraintLayout clTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTipRoot == null) {
        break missingId;
      }

      id = R.id.fl_container;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group_download_tip;
      Group groupDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (groupDownloadTip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rcv_process;
      RecyclerView rcvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rcvProcess == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the root passed in is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentTourServiceProcessBinding((FrameLayout) rootView, barrierTip, clTipRoot,
          flContainer, groupDownloadTip, ivIcon, rcvProcess, tvTip, viewTopGradient);
    }
    // The first missing view decides the message. If, say, cl_tip_root is absent, id still holds
    // R.id.cl_tip_root and the remaining six views are never searched. getResourceName then turns
    // the ID into a package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
