/*
 * Holds typed references to twelve views of the activity_course_study_home layout, plus its
 * CoordinatorLayout root. Both inflate overloads build the tree from that layout and pass the root
 * to bind. bind looks up each id in a fixed order, from appbar_layout to vp_outline, and calls the
 * private constructor only when every lookup has succeeded. All fields are final and set once, so
 * code holding an instance can read any of them without its own null checks.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCourseStudyHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * Found by R.id.coordinator under the root. It comes from that lookup, not from the rootView
   * field, even though both are CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Bound from the ll_chapter_guide id, so search the layout for that id rather than for the field
   * name.
   */
  @NonNull
  public final LinearLayout chapterGuide;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabOutline;

  @NonNull
  public final NormalTitleBar toolbar;

  /**
   * Bound from tv_course_time. The three TextView fields drop the tv_ prefix: tv_name becomes name
   * and tv_validate_time becomes validateTime.
   */
  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView validateTime;

  @NonNull
  public final View viewLine;

  /**
   * Bound from the vp_outline id.
   */
  @NonNull
  public final ViewPager2 outlinePager;

  /**
   * Argument order must match the order of the lookups in bind's return statement, because several
   * parameters share a type and a swap would still compile.
   */
  private ActivityCourseStudyHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout conTop,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout chapterGuide,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabOutline,
      @NonNull NormalTitleBar toolbar, @NonNull TextView courseTime, @NonNull TextView name,
      @NonNull TextView validateTime, @NonNull View viewLine, @NonNull ViewPager2 outlinePager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.conTop = conTop;
    this.coordinator = coordinator;
    this.chapterGuide = chapterGuide;
    this.smartRefresh = smartRefresh;
    this.tabOutline = tabOutline;
    this.toolbar = toolbar;
    this.courseTime = courseTime;
    this.name = name;
    this.validateTime = validateTime;
    this.viewLine = viewLine;
    this.outlinePager = outlinePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseStudyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseStudyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attaching under this method's control. That way
    // root is always the inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_course_study_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseStudyHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Suppose appbar_layout and con_top are found but coordinator is not. Then id still holds
    // R.id.coordinator when the break lands, so the message names coordinator and no later id is
    // checked.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ll_chapter_guide;
      LinearLayout chapterGuide = ViewBindings.findChildViewById(rootView, id);
      if (chapterGuide == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab_outline;
      TabLayout tabOutline = ViewBindings.findChildViewById(rootView, id);
      if (tabOutline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_validate_time;
      TextView validateTime = ViewBindings.findChildViewById(rootView, id);
      if (validateTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_outline;
      ViewPager2 outlinePager = ViewBindings.findChildViewById(rootView, id);
      if (outlinePager == null) {
        break missingId;
      }

      // Cast after all twelve lookups, so a root of another type fails with ClassCastException
      // only once every child exists.
      return new ActivityCourseStudyHomeBinding((CoordinatorLayout) rootView, appBarLayout, conTop,
          coordinator, chapterGuide, smartRefresh, tabOutline, toolbar, courseTime, name,
          validateTime, viewLine, outlinePager);
    }
    // getResourceName turns the int id back into its package:type/entry text using rootView's
    // resources. The id therefore has to belong to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
