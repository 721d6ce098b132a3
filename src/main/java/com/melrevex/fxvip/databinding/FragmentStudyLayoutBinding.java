/*
 * Binds the fragment_study_layout layout to a course bottom view, the frame around it, a tab strip
 * and a ViewPager2. inflate inflates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves the four ids one by one and builds the binding only when
 * none is missing. Each field is fixed at construction, so a new binding is needed whenever the
 * layout is inflated again.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.CourseBottomView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseBottomView courseBottomView;

  @NonNull
  public final FrameLayout bottomRootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStudyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseBottomView courseBottomView, @NonNull FrameLayout bottomRootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.courseBottomView = courseBottomView;
    this.bottomRootLayout = bottomRootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without a container's layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go conBottom, flBottomRoot, tabLayout, view_pager. If flBottomRoot and view_pager
    // are both missing, the exception reports flBottomRoot because the block stops at the first
    // null.
    missingId: {
      id = R.id.conBottom;
      CourseBottomView courseBottomView = ViewBindings.findChildViewById(rootView, id);
      if (courseBottomView == null) {
        break missingId;
      }

      id = R.id.flBottomRoot;
      FrameLayout bottomRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A ClassCastException here means the view passed to bind is not a ConstraintLayout.
      return new FragmentStudyLayoutBinding((ConstraintLayout) rootView, courseBottomView,
          bottomRootLayout, tabLayout, viewPager);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
