/*
 * Binds the course-confirm layout to typed fields: inflate builds R.layout.activity_course_confirm
 * and bind finds a TabLayout, an ImageView and a ViewPager by id before the private constructor
 * stores them with the root cast to LinearLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCourseConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout commTablayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCourseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout commTablayout, @NonNull ImageView ivBack, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.commTablayout = commTablayout;
    this.ivBack = ivBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below so bind receives the new root rather than parent; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_course_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run comm_tablayout, iv_back, viewpager; with only viewpager absent, id still holds
   * R.id.viewpager at the break and the message ends in id/viewpager.
   */
  @NonNull
  public static ActivityCourseConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block
    // with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.comm_tablayout;
      TabLayout commTablayout = ViewBindings.findChildViewById(rootView, id);
      if (commTablayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, reached only after all three
      // lookups succeed.
      return new ActivityCourseConfirmBinding((LinearLayout) rootView, commTablayout, ivBack,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
