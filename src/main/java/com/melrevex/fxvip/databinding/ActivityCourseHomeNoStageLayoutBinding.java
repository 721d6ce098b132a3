/*
 * Holds direct references to every view in the course-home layout, so callers avoid repeated
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up twenty-five
 * required IDs in a fixed order and wraps the included toolbar in its own binding. It then either
 * returns a populated instance or throws, naming the first ID it could not find. Every reference
 * is final once constructed, and getRoot returns the CoordinatorLayout that all the other fields
 * were found beneath.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AllCheckView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCourseHomeNoStageLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AllCheckView allCheck;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SlidingTabLayout commTabLayout;

  @NonNull
  public final ConstraintLayout conAdv;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * A second CoordinatorLayout, found beneath the root by ID; it is separate from rootView, which
   * bind receives as an argument rather than finds.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivAdvClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivSwitchGuide;

  @NonNull
  public final LinearLayout llChapterGuide;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Not a raw view: the included toolbar layout gets its own binding object, so its inner views
   * are reached through this field's members.
   */
  @NonNull
  public final IncludeStepToolbarLayoutBinding toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidateTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityCourseHomeNoStageLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AllCheckView allCheck, @NonNull AppBarLayout appbarLayout,
      @NonNull SlidingTabLayout commTabLayout, @NonNull ConstraintLayout conAdv,
      @NonNull ConstraintLayout conTop, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivAdv, @NonNull ImageView ivAdvClose, @NonNull ImageView ivGuide,
      @NonNull ImageView ivSwitchGuide, @NonNull LinearLayout llChapterGuide,
      @NonNull LinearLayout llDot, @NonNull LinearLayout llRoot, @NonNull NetworkErrorView networkView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IncludeStepToolbarLayoutBinding toolbar, @NonNull View toolbarLine,
      @NonNull TextView tvCourseTime, @NonNull TextView tvDynamic, @NonNull TextView tvName,
      @NonNull TextView tvValidateTime, @NonNull View viewLine, @NonNull View viewLine3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.appbarLayout = appbarLayout;
    this.commTabLayout = commTabLayout;
    this.conAdv = conAdv;
    this.conTop = conTop;
    this.coordinator = coordinator;
    this.ivAdv = ivAdv;
    this.ivAdvClose = ivAdvClose;
    this.ivGuide = ivGuide;
    this.ivSwitchGuide = ivSwitchGuide;
    this.llChapterGuide = llChapterGuide;
    this.llDot = llDot;
    this.llRoot = llRoot;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvCourseTime = tvCourseTime;
    this.tvDynamic = tvDynamic;
    this.tvName = tvName;
    this.tvValidateTime = tvValidateTime;
    this.viewLine = viewLine;
    this.viewLine3 = viewLine3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params declared on the root in XML are not applied;
   * the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCourseHomeNoStageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseHomeNoStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so bind
    // receives the layout's own root rather than the parent. The parent is still passed so it can
    // supply layout params for the root. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_course_home_no_stage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource if any required ID is absent, and
   * ClassCastException from the final cast if rootView is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivityCourseHomeNoStageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed. For example, if all_check and appbar_layout resolve but
    // comm_tablayout does not, the message names comm_tablayout and no later ID is checked.
    missingId: {
      id = R.id.all_check;
      // findChildViewById searches the root's descendants, so a view carrying this ID on the root
      // itself would not be matched.
      AllCheckView allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.comm_tablayout;
      SlidingTabLayout commTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commTabLayout == null) {
        break missingId;
      }

      id = R.id.con_adv;
      ConstraintLayout conAdv = ViewBindings.findChildViewById(rootView, id);
      if (conAdv == null) {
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

      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_adv_close;
      ImageView ivAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_switch_guide;
      ImageView ivSwitchGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchGuide == null) {
        break missingId;
      }

      id = R.id.ll_chapter_guide;
      LinearLayout llChapterGuide = ViewBindings.findChildViewById(rootView, id);
      if (llChapterGuide == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the include's root is wrapped in a binding below rather
      // than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before toolbar_line and the later IDs are checked.
      IncludeStepToolbarLayoutBinding binding_toolbar = IncludeStepToolbarLayoutBinding.bind(toolbar);

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_validate_time;
      TextView tvValidateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The arguments must follow the
      // constructor's parameter order, which matches the alphabetical order of the IDs used above.
      return new ActivityCourseHomeNoStageLayoutBinding((CoordinatorLayout) rootView, allCheck,
          appbarLayout, commTabLayout, conAdv, conTop, coordinator, ivAdv, ivAdvClose, ivGuide,
          ivSwitchGuide, llChapterGuide, llDot, llRoot, networkView, recyclerView, smartRefresh,
          binding_toolbar, toolbarLine, tvCourseTime, tvDynamic, tvName, tvValidateTime, viewLine,
          viewLine3, viewPager);
    }
    // This line is reached only through a break, so id is always the lookup that returned null;
    // getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
