/*
 * Holds typed references for the other_login_layout tree: a ConstraintLayout root, two ImageViews
 * and a TextView. inflate creates the tree without attaching it, adds it to the parent by hand if
 * asked, and passes it to bind. bind looks up the three children in a fixed order and builds the
 * instance only when all are found, so a returned binding has no missing field.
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

public final class OtherLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQuit;

  @NonNull
  public final TextView tvQuit;

  private OtherLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQuit, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivQuit = ivQuit;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root comes back instead of the parent. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.other_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginLayoutBinding bind(@NonNull View rootView) {
    // Lookups run iv_logo, then iv_quit, then tv_quit, and the first one absent ends bind with a
    // NullPointerException naming that ID's resource. For example, a tree lacking only tv_quit
    // passes two checks and fails the third.
    ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
    if (ivLogo == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_logo);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ImageView ivQuit = ViewBindings.findChildViewById(rootView, R.id.iv_quit);
    if (ivQuit == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_quit);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tvQuit = ViewBindings.findChildViewById(rootView, R.id.tv_quit);
    if (tvQuit == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_quit);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new OtherLoginLayoutBinding((ConstraintLayout) rootView, ivLogo, ivQuit, tvQuit);
  }
}
