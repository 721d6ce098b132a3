/*
 * Keeps typed references to the TabLayout, NormalTitleBar and ViewPager2 of
 * activity_over_time_course_new, which has a LinearLayout root. Callers inflate through either
 * inflate overload, both of which delegate to bind, or hand an existing view to bind directly.
 * bind resolves the three children in order. It either returns the finished holder or throws,
 * naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOverTimeCourseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * Read from R.id.view_pager, whose spelling differs from the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOverTimeCourseNewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NormalTitleBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverTimeCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverTimeCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView below
    // instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_over_time_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverTimeCourseNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tabLayout and titleBar are found but view_pager is not, id still holds R.id.view_pager
    // when the break lands, and that name goes into the exception.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOverTimeCourseNewBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
