/*
 * Holds typed references to the views of the item_service_course_and_student_info layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the layout with a
 * LayoutInflater and pass the new root to bind. bind looks up twelve required children by id in a
 * fixed order and only then calls the private constructor. If any lookup comes back null, bind
 * throws with that view's resource name, so no partly filled instance is created. After that the
 * object is read-only: getRoot returns the root and the public final fields hold the children.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServiceCourseAndStudentInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivInfoBackground;

  @NonNull
  public final ImageView ivScoreSign;

  @NonNull
  public final ImageView ivStudentSign;

  @NonNull
  public final RecyclerView rcvSubject;

  @NonNull
  public final Space spaceDivide;

  @NonNull
  public final Space spaceSubjectBackground;

  @NonNull
  public final Space spaceTitleEnd;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentProvince;

  @NonNull
  public final TextView tvStudentScore;

  private ItemServiceCourseAndStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivInfoBackground,
      @NonNull ImageView ivScoreSign, @NonNull ImageView ivStudentSign,
      @NonNull RecyclerView rcvSubject, @NonNull Space spaceDivide,
      @NonNull Space spaceSubjectBackground, @NonNull Space spaceTitleEnd,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentProvince, @NonNull TextView tvStudentScore) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivInfoBackground = ivInfoBackground;
    this.ivScoreSign = ivScoreSign;
    this.ivStudentSign = ivStudentSign;
    this.rcvSubject = rcvSubject;
    this.spaceDivide = spaceDivide;
    this.spaceSubjectBackground = spaceSubjectBackground;
    this.spaceTitleEnd = spaceTitleEnd;
    this.tvCourseTitle = tvCourseTitle;
    this.tvStudentName = tvStudentName;
    this.tvStudentProvince = tvStudentProvince;
    this.tvStudentScore = tvStudentScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCourseAndStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to make layout params from, so the root's
    // own layout_ attributes are dropped and whoever adds it later supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCourseAndStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent rather than
    // the new root, and bind needs the root; the parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_service_course_and_student_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCourseAndStudentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks to the throw after this block; the block's only normal exit is the
    // return, and id lives outside it so the failing id survives the break.
    missingId: {
      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_info_background;
      ImageView ivInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBackground == null) {
        break missingId;
      }

      id = R.id.iv_score_sign;
      ImageView ivScoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreSign == null) {
        break missingId;
      }

      id = R.id.iv_student_sign;
      ImageView ivStudentSign = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentSign == null) {
        break missingId;
      }

      id = R.id.rcv_subject;
      RecyclerView rcvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubject == null) {
        break missingId;
      }

      id = R.id.space_divide;
      Space spaceDivide = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivide == null) {
        break missingId;
      }

      id = R.id.space_subject_background;
      Space spaceSubjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (spaceSubjectBackground == null) {
        break missingId;
      }

      id = R.id.space_title_end;
      Space spaceTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_province;
      TextView tvStudentProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProvince == null) {
        break missingId;
      }

      id = R.id.tv_student_score;
      TextView tvStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentScore == null) {
        break missingId;
      }

      // Twelve lookups succeeded; a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than through the missing-view path.
      return new ItemServiceCourseAndStudentInfoBinding((ConstraintLayout) rootView, ivDecoration,
          ivInfoBackground, ivScoreSign, ivStudentSign, rcvSubject, spaceDivide,
          spaceSubjectBackground, spaceTitleEnd, tvCourseTitle, tvStudentName, tvStudentProvince,
          tvStudentScore);
    }
    // Example: if only tv_student_score is absent, eleven lookups pass, id holds
    // R.id.tv_student_score, and getResourceName yields a package:type/entry name ending in
    // id/tv_student_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
