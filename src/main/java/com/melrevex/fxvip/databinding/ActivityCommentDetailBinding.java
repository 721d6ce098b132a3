/*
 * Binds the comment-detail layout to typed fields: inflate builds the tree from
 * R.layout.activity_comment_detail and passes it to bind, which looks up twenty child views by id.
 * It hands them, with the root cast to LinearLayout, to the private constructor. Only bind calls
 * that constructor, and only after every lookup has succeeded, so each public field of an instance
 * is non-null. The class keeps no state beyond those references, and bind also works on a tree
 * inflated elsewhere if it holds every id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; private, so callers reach it only through getRoot, which returns it
   * already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids except for the three ImageViews, whose words are reordered:
   * choiceImage comes from iv_choice, courseCoverImage from iv_course_cover and headerImage from
   * iv_header.
   */
  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final ImageView courseCoverImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RelativeLayout rlCommentCourse;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentComment;

  @NonNull
  public final TextView tvCommnetShare;

  @NonNull
  public final TextView tvCommnetTip;

  @NonNull
  public final TextView tvCommnetZan;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseTitleSecond;

  @NonNull
  public final TextView tvCourseTitleSecond1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed NormalTitleBar, not TextView, despite the tv prefix; it is found under id tv_title_bar.
   */
  @NonNull
  public final NormalTitleBar tvTitleBar;

  /**
   * Typed as plain View, so any kind of view under id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references and
   * checks none of them.
   */
  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView choiceImage, @NonNull ImageView courseCoverImage,
      @NonNull ImageView headerImage, @NonNull LinearLayout llAddComment,
      @NonNull RecyclerView rcvContent, @NonNull RelativeLayout rlCommentCourse,
      @NonNull NestedScrollView scrollview, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvComment, @NonNull TextView tvCommentComment,
      @NonNull TextView tvCommnetShare, @NonNull TextView tvCommnetTip,
      @NonNull TextView tvCommnetZan, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCourseTitleSecond, @NonNull TextView tvCourseTitleSecond1,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull NormalTitleBar tvTitleBar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.choiceImage = choiceImage;
    this.courseCoverImage = courseCoverImage;
    this.headerImage = headerImage;
    this.llAddComment = llAddComment;
    this.rcvContent = rcvContent;
    this.rlCommentCourse = rlCommentCourse;
    this.scrollview = scrollview;
    this.smartRefresh = smartRefresh;
    this.tvComment = tvComment;
    this.tvCommentComment = tvCommentComment;
    this.tvCommnetShare = tvCommnetShare;
    this.tvCommnetTip = tvCommnetTip;
    this.tvCommnetZan = tvCommnetZan;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseTitleSecond = tvCourseTitleSecond;
    this.tvCourseTitleSecond1 = tvCourseTitleSecond1;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitleBar = tvTitleBar;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null parent the inflater cannot build layout params for the
   * root, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with attach true would
    // return parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first failure, so with both tv_name and tv_time
   * absent the exception names only tv_name; ids after the failure are never checked.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block
    // with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.iv_choice;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when no view has the id.
      ImageView choiceImage = ViewBindings.findChildViewById(rootView, id);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView courseCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (courseCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ll_add_comment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.rl_comment_course;
      RelativeLayout rlCommentCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentCourse == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_comment;
      TextView tvCommentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentComment == null) {
        break missingId;
      }

      id = R.id.tv_commnet_share;
      TextView tvCommnetShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCommnetShare == null) {
        break missingId;
      }

      id = R.id.tv_commnet_tip;
      TextView tvCommnetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommnetTip == null) {
        break missingId;
      }

      id = R.id.tv_commnet_zan;
      TextView tvCommnetZan = ViewBindings.findChildViewById(rootView, id);
      if (tvCommnetZan == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title_second;
      TextView tvCourseTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_course_title_second_1;
      TextView tvCourseTitleSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitleSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      NormalTitleBar tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, choiceImage, courseCoverImage,
          headerImage, llAddComment, rcvContent, rlCommentCourse, scrollview, smartRefresh,
          tvComment, tvCommentComment, tvCommnetShare, tvCommnetTip, tvCommnetZan, tvCourseTitle,
          tvCourseTitleSecond, tvCourseTitleSecond1, tvName, tvTime, tvTitleBar, viewLine);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into a name of the form package:id/entry, such as one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
