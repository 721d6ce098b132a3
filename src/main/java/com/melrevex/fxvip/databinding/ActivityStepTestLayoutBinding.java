/*
 * Binds the views of R.layout.activity_step_test_layout to typed fields. inflate creates the view
 * tree and hands its root to bind, which looks up six views by id under that root and builds the
 * binding only when every lookup succeeds. Callers can also call bind directly on a view already
 * inflated from the same layout, so both routes end in bind. The binding keeps only the final
 * references set in the private constructor, and getRoot returns the root passed to bind. A
 * missing view ends bind with a NullPointerException naming the resource id.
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
import androidx.viewpager.widget.ViewPager;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;

public final class ActivityStepTestLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSheet;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStepTestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivSheet,
      @NonNull NetworkErrorView networkView, @NonNull TextView tvAlarm,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.conToolbar = conToolbar;
    this.ivBack = ivBack;
    this.ivSheet = ivSheet;
    this.networkView = networkView;
    this.tvAlarm = tvAlarm;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters and the view is then added by hand below.
    View root = inflater.inflate(R.layout.activity_step_test_layout, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepTestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A failed lookup jumps past the return to the shared throw. For example, if iv_back and
    // viewpager are both absent, the second check breaks first, and the message names only
    // iv_back.
    missingId: {
      id = R.id.con_toolbar;
      ConstraintLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sheet;
      ImageView ivSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivSheet == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityStepTestLayoutBinding((ConstraintLayout) rootView, conToolbar, ivBack,
          ivSheet, networkView, tvAlarm, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
