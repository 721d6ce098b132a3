/*
 * Binds the activity_analyze_test_layout layout: a NormalTitleBar and a ViewPager under a
 * ConstraintLayout root. inflate creates the views and always finishes in bind. bind checks
 * con_toolbar and then viewpager, and builds the object only if both exist.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityAnalyzeTestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under con_toolbar is typed as NormalTitleBar here. In the analyze sheet layout
   * binding, the same id is bound as a ConstraintLayout.
   */
  @NonNull
  public final NormalTitleBar conToolbar;

  /**
   * Bound from the id viewpager, whose spelling differs from the field name.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAnalyzeTestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalTitleBar conToolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conToolbar = conToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyzeTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyzeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_analyze_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyzeTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.con_toolbar;
      NormalTitleBar conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAnalyzeTestLayoutBinding((ConstraintLayout) rootView, conToolbar,
          viewPager);
    }
    // Reached only through break. id is con_toolbar if the first lookup failed; otherwise it is
    // viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
