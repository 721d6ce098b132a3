/*
 * Binds the popup_exam_gift_course_course layout, whose root is a LinearLayout, to typed fields.
 * These are a dismiss area, a teacher list and three text views. inflate creates the tree and
 * delegates to bind. bind resolves each child by id in a fixed order and returns a binding only
 * when all five exist; otherwise it throws, naming the first id that was not found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupExamGiftCourseCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickToDismiss;

  /**
   * Typed as the plain RecyclerView, so the layout may hold any RecyclerView subclass under
   * rcv_teacher_info.
   */
  @NonNull
  public final RecyclerView rcvTeacherInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvToGet;

  @NonNull
  public final TextView tvToStudy;

  private PopupExamGiftCourseCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickToDismiss, @NonNull RecyclerView rcvTeacherInfo,
      @NonNull TextView tvCourseName, @NonNull TextView tvToGet, @NonNull TextView tvToStudy) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.rcvTeacherInfo = rcvTeacherInfo;
    this.tvCourseName = tvCourseName;
    this.tvToGet = tvToGet;
    this.tvToStudy = tvToStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamGiftCourseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamGiftCourseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the optional addView below does that step, and
    // it requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_exam_gift_course_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamGiftCourseCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in the order click_to_dismiss, rcv_teacher_info, tv_course_name, tv_to_get,
      // tv_to_study, which decides which id is reported when several are missing.
      id = R.id.click_to_dismiss;
      RelativeLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.rcv_teacher_info;
      RecyclerView rcvTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeacherInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_to_get;
      TextView tvToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvToGet == null) {
        break missingId;
      }

      id = R.id.tv_to_study;
      TextView tvToStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvToStudy == null) {
        break missingId;
      }

      // The constructor takes its three TextView arguments by position, so their order here must
      // match the parameter order.
      return new PopupExamGiftCourseCourseBinding((LinearLayout) rootView, clickToDismiss,
          rcvTeacherInfo, tvCourseName, tvToGet, tvToStudy);
    }
    // If both tv_to_get and tv_to_study are absent, only tv_to_get is named, since the break
    // happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
