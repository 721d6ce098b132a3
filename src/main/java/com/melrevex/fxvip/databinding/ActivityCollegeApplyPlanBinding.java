/*
 * Gives typed access to the views of the activity_college_apply_plan layout, where each public
 * final field holds one child view found by its resource ID. A caller either uses inflate, which
 * builds the view tree and passes its root to bind, or calls bind directly on a tree it already
 * holds. bind looks up all twenty-two children in a fixed order. It either returns a binding with
 * every field set or throws an exception naming the first ID it could not find. getRoot hands back
 * the top ConstraintLayout that bind received.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCollegeApplyPlanBinding implements ViewBinding {
  /**
   * The root view given to bind, already cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clStudentInfoRoot;

  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final ImageView ivHeadBackground;

  @NonNull
  public final ImageView ivInfoBackground;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollBackground;

  /**
   * The four Space fields are looked up like any other child, so bind fails if any of them is
   * absent from the layout, even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceInfoBottom;

  @NonNull
  public final Space spaceInfoLeft;

  @NonNull
  public final Space spaceInfoRight;

  @NonNull
  public final Space spaceInfoTop;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvMarqueeTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so whatever widget carries this ID is accepted without a narrower cast.
   */
  @NonNull
  public final View viewScrollSpace;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null; each field of a built binding is therefore set.
   */
  private ActivityCollegeApplyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clStudentInfoRoot,
      @NonNull CoordinatorLayout contentRoot, @NonNull ImageView ivHeadBackground,
      @NonNull ImageView ivInfoBackground, @NonNull LinearLayout llBackground,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollBackground,
      @NonNull Space spaceInfoBottom, @NonNull Space spaceInfoLeft, @NonNull Space spaceInfoRight,
      @NonNull Space spaceInfoTop, @NonNull TabLayout tab, @NonNull NormalTitleBar titleBar,
      @NonNull TextView tvExamResult, @NonNull TextView tvMarqueeTip, @NonNull TextView tvName,
      @NonNull TextView tvProvince, @NonNull TextView tvScore, @NonNull TextView tvSubject,
      @NonNull ViewPager2 viewPager, @NonNull View viewScrollSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clStudentInfoRoot = clStudentInfoRoot;
    this.contentRoot = contentRoot;
    this.ivHeadBackground = ivHeadBackground;
    this.ivInfoBackground = ivInfoBackground;
    this.llBackground = llBackground;
    this.refreshLayout = refreshLayout;
    this.scrollBackground = scrollBackground;
    this.spaceInfoBottom = spaceInfoBottom;
    this.spaceInfoLeft = spaceInfoLeft;
    this.spaceInfoRight = spaceInfoRight;
    this.spaceInfoTop = spaceInfoTop;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvExamResult = tvExamResult;
    this.tvMarqueeTip = tvMarqueeTip;
    this.tvName = tvName;
    this.tvProvince = tvProvince;
    this.tvScore = tvScore;
    this.tvSubject = tvSubject;
    this.viewPager = viewPager;
    this.viewScrollSpace = viewScrollSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it; this is the same as calling the
   * three-argument form with null and false.
   */
  @NonNull
  public static ActivityCollegeApplyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeApplyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than parent. parent is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_college_apply_plan, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeApplyPlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below; a binding is returned only when all lookups succeed.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the children of rootView for the ID. The lookup order matters
      // only for error reporting, because the first null ends the block. For example, if every
      // view before tab is present and tab is not, id equals R.id.tab when the block is left.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_student_info_root;
      ConstraintLayout clStudentInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clStudentInfoRoot == null) {
        break missingId;
      }

      id = R.id.content_root;
      CoordinatorLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.iv_head_background;
      ImageView ivHeadBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBackground == null) {
        break missingId;
      }

      id = R.id.iv_info_background;
      ImageView ivInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBackground == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_background;
      ScrollView scrollBackground = ViewBindings.findChildViewById(rootView, id);
      if (scrollBackground == null) {
        break missingId;
      }

      id = R.id.space_info_bottom;
      Space spaceInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoBottom == null) {
        break missingId;
      }

      id = R.id.space_info_left;
      Space spaceInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoLeft == null) {
        break missingId;
      }

      id = R.id.space_info_right;
      Space spaceInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoRight == null) {
        break missingId;
      }

      id = R.id.space_info_top;
      Space spaceInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoTop == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_result;
      TextView tvExamResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tv_marquee_tip;
      TextView tvMarqueeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_scroll_space;
      View viewScrollSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view error.
      return new ActivityCollegeApplyPlanBinding((ConstraintLayout) rootView, appBarLayout,
          clStudentInfoRoot, contentRoot, ivHeadBackground, ivInfoBackground, llBackground,
          refreshLayout, scrollBackground, spaceInfoBottom, spaceInfoLeft, spaceInfoRight,
          spaceInfoTop, tab, titleBar, tvExamResult, tvMarqueeTip, tvName, tvProvince, tvScore,
          tvSubject, viewPager, viewScrollSpace);
    }
    // Turns the numeric ID into its resource name for the message, so a missing tv_name view is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
