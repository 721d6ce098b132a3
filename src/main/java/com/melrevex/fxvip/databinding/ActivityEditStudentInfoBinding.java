/*
 * Binds the activity_edit_student_info layout to fifteen typed views under a ConstraintLayout
 * root. Among them are a custom EditInfoInputView, two ShapeableImageView avatars, eight
 * StudentInfoRowView rows, a ScrollView, a title bar and a section TextView. inflate builds the
 * tree and passes its root to bind. bind checks the fifteen ids in field order and returns an
 * instance only if all are present. Otherwise it throws naming the first absent id. Because every
 * field is final and non-null once built, callers can wire each row without per-view checks.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.mine.dialog.EditInfoInputView;
import com.melrevex.fxvip.ui.mine.view.StudentInfoRowView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityEditStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from edit_info_input. Its type comes from the ui.mine.dialog package, but here it is
   * looked up like any other child.
   */
  @NonNull
  public final EditInfoInputView editInfoInput;

  /**
   * Bound from iv_avatar. The next field comes from the separate id iv_avatar_surface, so the two
   * ShapeableImageView fields are distinct lookups.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView avatarSurface;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View pageGradient;

  /**
   * The eight StudentInfoRowView fields each come from their own row_ id, checked in bind in the
   * order exam_province, exam_year, grade, nickname, real_name, school, score, subject.
   */
  @NonNull
  public final StudentInfoRowView rowExamProvince;

  @NonNull
  public final StudentInfoRowView rowExamYear;

  @NonNull
  public final StudentInfoRowView rowGrade;

  @NonNull
  public final StudentInfoRowView rowNickname;

  @NonNull
  public final StudentInfoRowView rowRealName;

  @NonNull
  public final StudentInfoRowView rowSchool;

  @NonNull
  public final StudentInfoRowView rowScore;

  @NonNull
  public final StudentInfoRowView rowSubject;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvAuthSectionTitle;

  /**
   * Parameter order must match the return call in bind. Most parameters are StudentInfoRowView, so
   * swapping two rows would compile and silently bind the wrong view.
   */
  private ActivityEditStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditInfoInputView editInfoInput, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView avatarSurface, @NonNull View pageGradient,
      @NonNull StudentInfoRowView rowExamProvince, @NonNull StudentInfoRowView rowExamYear,
      @NonNull StudentInfoRowView rowGrade, @NonNull StudentInfoRowView rowNickname,
      @NonNull StudentInfoRowView rowRealName, @NonNull StudentInfoRowView rowSchool,
      @NonNull StudentInfoRowView rowScore, @NonNull StudentInfoRowView rowSubject,
      @NonNull ScrollView scrollView, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvAuthSectionTitle) {
    this.rootView = rootView;
    this.editInfoInput = editInfoInput;
    this.ivAvatar = ivAvatar;
    this.avatarSurface = avatarSurface;
    this.pageGradient = pageGradient;
    this.rowExamProvince = rowExamProvince;
    this.rowExamYear = rowExamYear;
    this.rowGrade = rowGrade;
    this.rowNickname = rowNickname;
    this.rowRealName = rowRealName;
    this.rowSchool = rowSchool;
    this.rowScore = rowScore;
    this.rowSubject = rowSubject;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAuthSectionTitle = tvAuthSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root element are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the layout's own root, which bind
    // needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_edit_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStudentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if only row_school is absent, the nine lookups before it succeed. The break then
    // fires with id still R.id.row_school, so the message names row_school and the last five ids
    // are never checked.
    missingId: {
      id = R.id.edit_info_input;
      EditInfoInputView editInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (editInfoInput == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_surface;
      ShapeableImageView avatarSurface = ViewBindings.findChildViewById(rootView, id);
      if (avatarSurface == null) {
        break missingId;
      }

      id = R.id.page_gradient;
      View pageGradient = ViewBindings.findChildViewById(rootView, id);
      if (pageGradient == null) {
        break missingId;
      }

      id = R.id.row_exam_province;
      StudentInfoRowView rowExamProvince = ViewBindings.findChildViewById(rootView, id);
      if (rowExamProvince == null) {
        break missingId;
      }

      id = R.id.row_exam_year;
      StudentInfoRowView rowExamYear = ViewBindings.findChildViewById(rootView, id);
      if (rowExamYear == null) {
        break missingId;
      }

      id = R.id.row_grade;
      StudentInfoRowView rowGrade = ViewBindings.findChildViewById(rootView, id);
      if (rowGrade == null) {
        break missingId;
      }

      id = R.id.row_nickname;
      StudentInfoRowView rowNickname = ViewBindings.findChildViewById(rootView, id);
      if (rowNickname == null) {
        break missingId;
      }

      id = R.id.row_real_name;
      StudentInfoRowView rowRealName = ViewBindings.findChildViewById(rootView, id);
      if (rowRealName == null) {
        break missingId;
      }

      id = R.id.row_school;
      StudentInfoRowView rowSchool = ViewBindings.findChildViewById(rootView, id);
      if (rowSchool == null) {
        break missingId;
      }

      id = R.id.row_score;
      StudentInfoRowView rowScore = ViewBindings.findChildViewById(rootView, id);
      if (rowScore == null) {
        break missingId;
      }

      id = R.id.row_subject;
      StudentInfoRowView rowSubject = ViewBindings.findChildViewById(rootView, id);
      if (rowSubject == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_section_title;
      TextView tvAuthSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthSectionTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fifteen lookups pass. A root of another type
      // then fails with ClassCastException rather than a missing-view message.
      return new ActivityEditStudentInfoBinding((ConstraintLayout) rootView, editInfoInput,
          ivAvatar, avatarSurface, pageGradient, rowExamProvince, rowExamYear, rowGrade,
          rowNickname, rowRealName, rowSchool, rowScore, rowSubject, scrollView, toolbar,
          tvAuthSectionTitle);
    }
    // Reads the name from rootView's resources, turning the numeric id into package:type/entry
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
