/*
 * Binds the activity_note_detail layout. inflate builds the tree, and bind finds fourteen child
 * views by id under the ConstraintLayout root, then stores them in final public fields. Either
 * entry point yields a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id cl_course. It is a separate view from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final ImageView ivNoteCover;

  @NonNull
  public final ImageView ivNoteHeader;

  /**
   * Typed as plain View, so any widget under id line1 satisfies the lookup; the same holds for
   * viewLine.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NormalTitleBar ntbTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseTitleSecond;

  @NonNull
  public final TextView tvCourseTitleSecond1;

  @NonNull
  public final TextView tvNoteDelete;

  @NonNull
  public final TextView tvNoteDetail;

  @NonNull
  public final TextView tvNoteName;

  @NonNull
  public final TextView tvNoteTime;

  @NonNull
  public final TextView tvNoted;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this. Three TextView parameters for the course titles sit in a row, so
   * argument order is the only thing tying each of those fields to its id.
   */
  private ActivityNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourse, @NonNull ImageView ivNoteCover,
      @NonNull ImageView ivNoteHeader, @NonNull View line1, @NonNull NormalTitleBar ntbTitle,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvCourseTitleSecond,
      @NonNull TextView tvCourseTitleSecond1, @NonNull TextView tvNoteDelete,
      @NonNull TextView tvNoteDetail, @NonNull TextView tvNoteName, @NonNull TextView tvNoteTime,
      @NonNull TextView tvNoted, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clCourse = clCourse;
    this.ivNoteCover = ivNoteCover;
    this.ivNoteHeader = ivNoteHeader;
    this.line1 = line1;
    this.ntbTitle = ntbTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseTitleSecond = tvCourseTitleSecond;
    this.tvCourseTitleSecond1 = tvCourseTitleSecond1;
    this.tvNoteDelete = tvNoteDelete;
    this.tvNoteDetail = tvNoteDetail;
    this.tvNoteName = tvNoteName;
    this.tvNoteTime = tvNoteTime;
    this.tvNoted = tvNoted;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout parameters.
    // The optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_course;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.iv_note_cover;
      ImageView ivNoteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteCover == null) {
        break missingId;
      }

      id = R.id.iv_note_header;
      ImageView ivNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteHeader == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The resource entry is ntb_Title, written with a capital T, and an error message would show
      // it in that form.
      id = R.id.ntb_Title;
      NormalTitleBar ntbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntbTitle == null) {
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

      // Checked after tv_course_title_second, so this id is reported only when that earlier view
      // is present.
      id = R.id.tv_course_title_second_1;
      TextView tvCourseTitleSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitleSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_note_delete;
      TextView tvNoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDelete == null) {
        break missingId;
      }

      id = R.id.tv_note_detail;
      TextView tvNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDetail == null) {
        break missingId;
      }

      id = R.id.tv_note_name;
      TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tv_note_time;
      TextView tvNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTime == null) {
        break missingId;
      }

      id = R.id.tv_noted;
      TextView tvNoted = ViewBindings.findChildViewById(rootView, id);
      if (tvNoted == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist. The cast then requires a ConstraintLayout
      // root, and any other type throws ClassCastException.
      return new ActivityNoteDetailBinding((ConstraintLayout) rootView, clCourse, ivNoteCover,
          ivNoteHeader, line1, ntbTitle, tvCourseTitle, tvCourseTitleSecond, tvCourseTitleSecond1,
          tvNoteDelete, tvNoteDetail, tvNoteName, tvNoteTime, tvNoted, viewLine);
    }
    // id holds the failing lookup's value, for example R.id.tv_note_time if only that view is
    // absent. getResourceName turns it into a name like package:id/tv_note_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
