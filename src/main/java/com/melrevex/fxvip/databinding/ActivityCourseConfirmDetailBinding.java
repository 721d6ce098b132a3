/*
 * Binds the course-confirm detail layout to typed fields: inflate builds
 * R.layout.activity_course_confirm_detail and passes the tree to bind. bind looks up seventeen
 * child views by id, stopping at the first missing one, and hands them with the root cast to
 * LinearLayout to the private constructor. Instances exist only after every lookup succeeds, so
 * each public field is non-null. The class holds nothing but those references and sets no text or
 * listeners.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FeedbackRatingView;

public final class ActivityCourseConfirmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, despite the btn prefix; the same holds for btnSure.
   */
  @NonNull
  public final TextView btnObjection;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView confirmClassCount;

  /**
   * The only editable field here, distinct from the TextView tvFeedbackContent; the two come from
   * different ids, et_feedback_content and tv_feedback_content.
   */
  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final FeedbackRatingView frvRatingView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFeedbackFrame;

  @NonNull
  public final LinearLayout llHandleContentFrame;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView studentOnlineTime;

  @NonNull
  public final TextView teacherOnlineTime;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackContentSize;

  @NonNull
  public final TextView tvHandleContent;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so only bind creates instances; it stores the references without checking them.
   */
  private ActivityCourseConfirmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnObjection, @NonNull TextView btnSure,
      @NonNull TextView confirmClassCount, @NonNull EditText etFeedbackContent,
      @NonNull FeedbackRatingView frvRatingView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFeedbackFrame, @NonNull LinearLayout llHandleContentFrame,
      @NonNull LinearLayout llSure, @NonNull TextView studentOnlineTime,
      @NonNull TextView teacherOnlineTime, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackContentSize, @NonNull TextView tvHandleContent,
      @NonNull TextView tvPlanTime, @NonNull TextView tvSectionName,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.btnObjection = btnObjection;
    this.btnSure = btnSure;
    this.confirmClassCount = confirmClassCount;
    this.etFeedbackContent = etFeedbackContent;
    this.frvRatingView = frvRatingView;
    this.ivBack = ivBack;
    this.llFeedbackFrame = llFeedbackFrame;
    this.llHandleContentFrame = llHandleContentFrame;
    this.llSure = llSure;
    this.studentOnlineTime = studentOnlineTime;
    this.teacherOnlineTime = teacherOnlineTime;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackContentSize = tvFeedbackContentSize;
    this.tvHandleContent = tvHandleContent;
    this.tvPlanTime = tvPlanTime;
    this.tvSectionName = tvSectionName;
    this.tvTeacherName = tvTeacherName;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied until
   * it joins a container.
   */
  @NonNull
  public static ActivityCourseConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_confirm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with ll_sure absent, the eight lookups before it succeed, the ninth fails, the
   * exception names ll_sure, and later ids are never checked.
   */
  @NonNull
  public static ActivityCourseConfirmDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block
    // with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.btn_objection;
      TextView btnObjection = ViewBindings.findChildViewById(rootView, id);
      if (btnObjection == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.confirm_class_count;
      TextView confirmClassCount = ViewBindings.findChildViewById(rootView, id);
      if (confirmClassCount == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.frv_rating_view;
      // findChildViewById is generic, so the result is cast to FeedbackRatingView on assignment; a
      // different view type under frv_rating_view throws ClassCastException here, not the
      // missing-view error.
      FeedbackRatingView frvRatingView = ViewBindings.findChildViewById(rootView, id);
      if (frvRatingView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_feedback_frame;
      LinearLayout llFeedbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackFrame == null) {
        break missingId;
      }

      id = R.id.ll_handle_content_frame;
      LinearLayout llHandleContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (llHandleContentFrame == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.student_online_time;
      TextView studentOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (studentOnlineTime == null) {
        break missingId;
      }

      id = R.id.teacher_online_time;
      TextView teacherOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content_size;
      TextView tvFeedbackContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContentSize == null) {
        break missingId;
      }

      id = R.id.tv_handle_content;
      TextView tvHandleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seventeen lookups have succeeded.
      return new ActivityCourseConfirmDetailBinding((LinearLayout) rootView, btnObjection, btnSure,
          confirmClassCount, etFeedbackContent, frvRatingView, ivBack, llFeedbackFrame,
          llHandleContentFrame, llSure, studentOnlineTime, teacherOnlineTime, tvFeedbackContent,
          tvFeedbackContentSize, tvHandleContent, tvPlanTime, tvSectionName, tvTeacherName);
    }
    // Reached only by a break, so id is the failed lookup; getResourceName gives a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
