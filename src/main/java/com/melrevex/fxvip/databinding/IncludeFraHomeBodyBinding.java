/*
 * Wraps one inflated include_fra_home_body layout in typed, final view references, so callers do
 * not repeat findViewById calls. Both inflate overloads inflate the layout without attaching it,
 * add it to a parent only on request, and then hand the root to bind. bind looks up 27 child ids
 * in a fixed order and either builds the binding or throws on the first id it cannot find. After
 * construction the references never change, the binding holds no other state, and getRoot returns
 * the same ConstraintLayout that bind received.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NestedHorizonRecyclerView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances come only from bind, because the constructor is private. Each instance belongs to one
 * inflated view tree, and its fields point into that tree for as long as it is used.
 */
public final class IncludeFraHomeBodyBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rootLayout, because bind passes the one cast root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper announcementViewFlipper;

  @NonNull
  public final View bodyHead;

  @NonNull
  public final CornerConstraintLayout clLiveRoot;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final Group groupItemMore;

  @NonNull
  public final Group groupSingleLive;

  @NonNull
  public final ImageView ivItemLabel;

  @NonNull
  public final ImageView ivLiveTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNewsLabel;

  @NonNull
  public final ImageView ivProLabel;

  @NonNull
  public final ImageView ivProSoldOut;

  @NonNull
  public final ImageView ivSingleCourseInfo;

  @NonNull
  public final LinearLayout llAnnouncementRoot;

  @NonNull
  public final ConstraintLayout llCoursePro;

  /**
   * Not a child lookup: bind fills it by casting the root view itself, so it is identical to
   * getRoot() rather than a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BannerViewPager rcvHomeAdvertisement;

  @NonNull
  public final RecyclerView rcvLiveList;

  @NonNull
  public final RecyclerView rcvNews;

  @NonNull
  public final NestedHorizonRecyclerView rcvOpenCourses;

  @NonNull
  public final RecyclerView rcvProCourses;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoreCourse;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvSingleLiveTeacherName;

  @NonNull
  public final TextView tvSingleLiveTitle;

  /**
   * Only stores each argument. All null checks happen earlier in bind, so every field is non-null
   * once an instance exists.
   */
  private IncludeFraHomeBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper announcementViewFlipper, @NonNull View bodyHead,
      @NonNull CornerConstraintLayout clLiveRoot, @NonNull ConstraintLayout clNews,
      @NonNull Group groupItemMore, @NonNull Group groupSingleLive, @NonNull ImageView ivItemLabel,
      @NonNull ImageView ivLiveTitle, @NonNull ImageView ivMore, @NonNull ImageView ivNewsLabel,
      @NonNull ImageView ivProLabel, @NonNull ImageView ivProSoldOut,
      @NonNull ImageView ivSingleCourseInfo, @NonNull LinearLayout llAnnouncementRoot,
      @NonNull ConstraintLayout llCoursePro, @NonNull ConstraintLayout rootLayout,
      @NonNull BannerViewPager rcvHomeAdvertisement, @NonNull RecyclerView rcvLiveList,
      @NonNull RecyclerView rcvNews, @NonNull NestedHorizonRecyclerView rcvOpenCourses,
      @NonNull RecyclerView rcvProCourses, @NonNull TextView tvItemTitle,
      @NonNull TextView tvMoreCourse, @NonNull TextView tvMoreLive, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvProTitle, @NonNull TextView tvSingleLiveTeacherName,
      @NonNull TextView tvSingleLiveTitle) {
    this.rootView = rootView;
    this.announcementViewFlipper = announcementViewFlipper;
    this.bodyHead = bodyHead;
    this.clLiveRoot = clLiveRoot;
    this.clNews = clNews;
    this.groupItemMore = groupItemMore;
    this.groupSingleLive = groupSingleLive;
    this.ivItemLabel = ivItemLabel;
    this.ivLiveTitle = ivLiveTitle;
    this.ivMore = ivMore;
    this.ivNewsLabel = ivNewsLabel;
    this.ivProLabel = ivProLabel;
    this.ivProSoldOut = ivProSoldOut;
    this.ivSingleCourseInfo = ivSingleCourseInfo;
    this.llAnnouncementRoot = llAnnouncementRoot;
    this.llCoursePro = llCoursePro;
    this.rootLayout = rootLayout;
    this.rcvHomeAdvertisement = rcvHomeAdvertisement;
    this.rcvLiveList = rcvLiveList;
    this.rcvNews = rcvNews;
    this.rcvOpenCourses = rcvOpenCourses;
    this.rcvProCourses = rcvProCourses;
    this.tvItemTitle = tvItemTitle;
    this.tvMoreCourse = tvMoreCourse;
    this.tvMoreLive = tvMoreLive;
    this.tvNewsTitle = tvNewsTitle;
    this.tvProTitle = tvProTitle;
    this.tvSingleLiveTeacherName = tvSingleLiveTeacherName;
    this.tvSingleLiveTitle = tvSingleLiveTitle;
  }

  /**
   * Returns the layout's outermost view, which the caller adds to a window or parent when inflate
   * was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no parent-derived LayoutParams and is
   * attached to nothing.
   */
  @NonNull
  public static IncludeFraHomeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static IncludeFraHomeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent, which
    // is what bind needs. Passing parent still lets the inflater build LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.include_fra_home_body, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the view added here already carries the
      // parent-derived LayoutParams from the step above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view that holds every required id. Lookups run top to bottom and
   * stop at the first miss.
   */
  @NonNull
  public static IncludeFraHomeBodyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id that was not found.
    int id;
    // Labeled block: a normal pass ends in the return inside it, so control reaches the code after
    // the block only through a break, with id still holding the id that failed. For example, if
    // cl_news is absent, the first four ids are set in turn, the fourth lookup returns null, and
    // the exception names cl_news.
    missingId: {
      id = R.id.announcement_view_flipper;
      // Each lookup is typed by the local it assigns to. A view found under an id but of another
      // class fails with a ClassCastException, not with the missing-id error.
      ViewFlipper announcementViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (announcementViewFlipper == null) {
        break missingId;
      }

      id = R.id.body_head;
      View bodyHead = ViewBindings.findChildViewById(rootView, id);
      if (bodyHead == null) {
        break missingId;
      }

      id = R.id.cl_live_root;
      CornerConstraintLayout clLiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLiveRoot == null) {
        break missingId;
      }

      id = R.id.cl_news;
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.group_item_more;
      Group groupItemMore = ViewBindings.findChildViewById(rootView, id);
      if (groupItemMore == null) {
        break missingId;
      }

      id = R.id.group_single_live;
      Group groupSingleLive = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleLive == null) {
        break missingId;
      }

      id = R.id.iv_item_label;
      ImageView ivItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLabel == null) {
        break missingId;
      }

      id = R.id.iv_live_title;
      ImageView ivLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_news_label;
      ImageView ivNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLabel == null) {
        break missingId;
      }

      id = R.id.iv_pro_label;
      ImageView ivProLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivProLabel == null) {
        break missingId;
      }

      id = R.id.iv_pro_sold_out;
      ImageView ivProSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivProSoldOut == null) {
        break missingId;
      }

      id = R.id.iv_single_course_info;
      ImageView ivSingleCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCourseInfo == null) {
        break missingId;
      }

      id = R.id.ll_announcement_root;
      LinearLayout llAnnouncementRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementRoot == null) {
        break missingId;
      }

      id = R.id.ll_course_pro;
      ConstraintLayout llCoursePro = ViewBindings.findChildViewById(rootView, id);
      if (llCoursePro == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this step sits between lookups. A root that is
      // not a ConstraintLayout therefore throws a ClassCastException only after the first 15
      // lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rcv_home_advertisement;
      BannerViewPager rcvHomeAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeAdvertisement == null) {
        break missingId;
      }

      id = R.id.rcv_live_list;
      RecyclerView rcvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveList == null) {
        break missingId;
      }

      id = R.id.rcv_news;
      RecyclerView rcvNews = ViewBindings.findChildViewById(rootView, id);
      if (rcvNews == null) {
        break missingId;
      }

      id = R.id.rcv_open_courses;
      NestedHorizonRecyclerView rcvOpenCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenCourses == null) {
        break missingId;
      }

      id = R.id.rcv_pro_courses;
      RecyclerView rcvProCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcvProCourses == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_course;
      TextView tvMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_live_teacher_name;
      TextView tvSingleLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_single_live_title;
      TextView tvSingleLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLiveTitle == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as rootLayout, which is why the two
      // fields are always the same object.
      return new IncludeFraHomeBodyBinding((ConstraintLayout) rootView, announcementViewFlipper,
          bodyHead, clLiveRoot, clNews, groupItemMore, groupSingleLive, ivItemLabel, ivLiveTitle,
          ivMore, ivNewsLabel, ivProLabel, ivProSoldOut, ivSingleCourseInfo, llAnnouncementRoot,
          llCoursePro, rootLayout, rcvHomeAdvertisement, rcvLiveList, rcvNews, rcvOpenCourses,
          rcvProCourses, tvItemTitle, tvMoreCourse, tvMoreLive, tvNewsTitle, tvProTitle,
          tvSingleLiveTeacherName, tvSingleLiveTitle);
    }
    // getResourceName turns the int id into a package:type/name string, so the message shows the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout without a required view fails at bind time
    // rather than later on a null field. Callers that catch it must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
