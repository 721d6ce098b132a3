/*
 * Holds typed references to the views of R.layout.fragment_fxwl, so callers use fields instead of
 * repeated findViewById calls. A caller gets an instance from inflate, which inflates the layout
 * and passes its root to bind, or calls bind directly on a root it already has. bind looks up
 * twenty-one required child views by id in a fixed order and throws on the first one absent, so a
 * binding it returns has every field set. The root itself must be a ConstraintLayout, and getRoot
 * returns it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.main.widget.UserNCEEProgressView;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentFxwlBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnEdit;

  /**
   * Bound from R.id.cl_body_root, so the field name does not match the layout id. Search the
   * layout for cl_body_root when changing this view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clCourseRoot;

  @NonNull
  public final ConstraintLayout clNceeInfoRoot;

  /**
   * Bound from R.id.fl_introduction_root and typed as LinearLayout. If the layout gives that id a
   * different view class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutVipIntroduction;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupIntroduction;

  /**
   * Bound from R.id.h_scroll.
   */
  @NonNull
  public final HorizontalScrollView hScroll;

  @NonNull
  public final ImageView ivCourseSoldOut;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVipIntroductionContent;

  @NonNull
  public final ImageView ivVipIntroductionHead;

  /**
   * Bound from R.id.rcv_advertisement. Despite that id's prefix, the view is a BannerViewPager,
   * not a RecyclerView.
   */
  @NonNull
  public final BannerViewPager bannerAdvertisement;

  /**
   * Bound from R.id.rcv_core_menu.
   */
  @NonNull
  public final RecyclerView rcvCoreMenu;

  @NonNull
  public final RecyclerView rcvCourse;

  /**
   * Bound from R.id.scroll_view.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Bound from R.id.smart_refresh.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvImageTitle;

  /**
   * Bound from R.id.tv_user_ncee_info.
   */
  @NonNull
  public final TextView tvNceeInfo;

  /**
   * Bound from R.id.user_progress_view.
   */
  @NonNull
  public final UserNCEEProgressView nceeProgressView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentFxwlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnEdit, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clCourseRoot, @NonNull ConstraintLayout clNceeInfoRoot,
      @NonNull LinearLayout layoutVipIntroduction, @NonNull Group groupIntroduction,
      @NonNull HorizontalScrollView hScroll, @NonNull ImageView ivCourseSoldOut,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVipIntroductionContent,
      @NonNull ImageView ivVipIntroductionHead, @NonNull BannerViewPager bannerAdvertisement,
      @NonNull RecyclerView rcvCoreMenu, @NonNull RecyclerView rcvCourse,
      @NonNull NestedScrollView nsvContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Space spaceBottom, @NonNull TextView tvCourseTitle, @NonNull TextView tvImageTitle,
      @NonNull TextView tvNceeInfo, @NonNull UserNCEEProgressView nceeProgressView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.clContainer = clContainer;
    this.clCourseRoot = clCourseRoot;
    this.clNceeInfoRoot = clNceeInfoRoot;
    this.layoutVipIntroduction = layoutVipIntroduction;
    this.groupIntroduction = groupIntroduction;
    this.hScroll = hScroll;
    this.ivCourseSoldOut = ivCourseSoldOut;
    this.ivTopBg = ivTopBg;
    this.ivVipIntroductionContent = ivVipIntroductionContent;
    this.ivVipIntroductionHead = ivVipIntroductionHead;
    this.bannerAdvertisement = bannerAdvertisement;
    this.rcvCoreMenu = rcvCoreMenu;
    this.rcvCourse = rcvCourse;
    this.nsvContent = nsvContent;
    this.refreshLayout = refreshLayout;
    this.spaceBottom = spaceBottom;
    this.tvCourseTitle = tvCourseTitle;
    this.tvImageTitle = tvImageTitle;
    this.tvNceeInfo = tvNceeInfo;
    this.nceeProgressView = nceeProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxwlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFxwlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the inflated root rather than
    // the parent, which is what bind needs. A non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_fxwl, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxwlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step stores its id before looking up the view, and breaks out of this block on a null
    // result. Code after the block therefore runs only when a view is missing; a full pass returns
    // from inside.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      RoundCornerTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_body_root;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_course_root;
      ConstraintLayout clCourseRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCourseRoot == null) {
        break missingId;
      }

      id = R.id.cl_ncee_info_root;
      ConstraintLayout clNceeInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNceeInfoRoot == null) {
        break missingId;
      }

      id = R.id.fl_introduction_root;
      LinearLayout layoutVipIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipIntroduction == null) {
        break missingId;
      }

      id = R.id.group_introduction;
      Group groupIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduction == null) {
        break missingId;
      }

      id = R.id.h_scroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.iv_course_sold_out;
      ImageView ivCourseSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSoldOut == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_introduction_content;
      ImageView ivVipIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIntroductionContent == null) {
        break missingId;
      }

      id = R.id.iv_vip_introduction_head;
      ImageView ivVipIntroductionHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIntroductionHead == null) {
        break missingId;
      }

      id = R.id.rcv_advertisement;
      BannerViewPager bannerAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertisement == null) {
        break missingId;
      }

      id = R.id.rcv_core_menu;
      RecyclerView rcvCoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoreMenu == null) {
        break missingId;
      }

      id = R.id.rcv_course;
      RecyclerView rcvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcvCourse == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_ncee_info;
      TextView tvNceeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNceeInfo == null) {
        break missingId;
      }

      id = R.id.user_progress_view;
      UserNCEEProgressView nceeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (nceeProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child view was found.
      return new FragmentFxwlBinding((ConstraintLayout) rootView, btnEdit, clContainer, clCourseRoot,
          clNceeInfoRoot, layoutVipIntroduction, groupIntroduction, hScroll, ivCourseSoldOut, ivTopBg,
          ivVipIntroductionContent, ivVipIntroductionHead, bannerAdvertisement, rcvCoreMenu, rcvCourse,
          nsvContent, refreshLayout, spaceBottom, tvCourseTitle, tvImageTitle, tvNceeInfo,
          nceeProgressView);
    }
    // id names the first missing view in lookup order. For example, if only R.id.h_scroll is
    // absent, the checks from btn_edit through group_introduction pass. The message then ends with
    // the name in package:type/entry form, com.melrevex.fxvip:id/h_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
