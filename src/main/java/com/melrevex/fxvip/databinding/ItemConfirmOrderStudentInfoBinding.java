/*
 * Binds the item_confirm_order_student_info layout: a ConstraintLayout root with three Group views
 * and twelve TextViews. Either inflate overload loads the layout and delegates to bind, which
 * resolves all fifteen children in one pass. If any child is absent, bind fails fast and names the
 * first id it could not find. Through the Group fields, callers can switch the visibility of whole
 * sets of views at once, while the TextView fields carry the displayed text. The references are
 * final and are never replaced after construction.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references in the layout.
   * These three fields therefore show or hide whole sections without touching each member view.
   */
  @NonNull
  public final Group groupGaokao;

  @NonNull
  public final Group groupRealName;

  @NonNull
  public final Group groupSubject;

  /**
   * The remaining fields are TextViews, and each must be declared with its matching id in the
   * layout, or bind throws.
   */
  @NonNull
  public final TextView tvChooseProvince;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvChooseYear;

  @NonNull
  public final TextView tvExamYear;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStudentIdentifyCard;

  @NonNull
  public final TextView tvStudentIdentifyCardTitle;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNameTitle;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private; only bind builds instances, and only once every lookup has returned a non-null view.
   */
  private ItemConfirmOrderStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGaokao, @NonNull Group groupRealName, @NonNull Group groupSubject,
      @NonNull TextView tvChooseProvince, @NonNull TextView tvChooseSubject,
      @NonNull TextView tvChooseYear, @NonNull TextView tvExamYear, @NonNull TextView tvProvince,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreValue,
      @NonNull TextView tvStudentIdentifyCard, @NonNull TextView tvStudentIdentifyCardTitle,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentNameTitle,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.groupGaokao = groupGaokao;
    this.groupRealName = groupRealName;
    this.groupSubject = groupSubject;
    this.tvChooseProvince = tvChooseProvince;
    this.tvChooseSubject = tvChooseSubject;
    this.tvChooseYear = tvChooseYear;
    this.tvExamYear = tvExamYear;
    this.tvProvince = tvProvince;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreValue = tvScoreValue;
    this.tvStudentIdentifyCard = tvStudentIdentifyCard;
    this.tvStudentIdentifyCardTitle = tvStudentIdentifyCardTitle;
    this.tvStudentName = tvStudentName;
    this.tvStudentNameTitle = tvStudentNameTitle;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.item_confirm_order_student_info, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderStudentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block: a failed lookup breaks to the throw below, with id holding the id that was
    // not found.
    missingId: {
      // The three Groups are looked up first and the text views after them, all in alphabetical
      // order of the id names, which decides which id is reported when several are missing.
      id = R.id.group_gaokao;
      Group groupGaokao = ViewBindings.findChildViewById(rootView, id);
      if (groupGaokao == null) {
        break missingId;
      }

      id = R.id.group_real_name;
      Group groupRealName = ViewBindings.findChildViewById(rootView, id);
      if (groupRealName == null) {
        break missingId;
      }

      id = R.id.group_subject;
      Group groupSubject = ViewBindings.findChildViewById(rootView, id);
      if (groupSubject == null) {
        break missingId;
      }

      id = R.id.tv_choose_province;
      TextView tvChooseProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProvince == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_choose_year;
      TextView tvChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYear == null) {
        break missingId;
      }

      id = R.id.tv_exam_year;
      TextView tvExamYear = ViewBindings.findChildViewById(rootView, id);
      if (tvExamYear == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_student_identify_card;
      TextView tvStudentIdentifyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentIdentifyCard == null) {
        break missingId;
      }

      id = R.id.tv_student_identify_card_title;
      TextView tvStudentIdentifyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentIdentifyCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_name_title;
      TextView tvStudentNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemConfirmOrderStudentInfoBinding((ConstraintLayout) rootView, groupGaokao,
          groupRealName, groupSubject, tvChooseProvince, tvChooseSubject, tvChooseYear, tvExamYear,
          tvProvince, tvScoreTitle, tvScoreValue, tvStudentIdentifyCard, tvStudentIdentifyCardTitle,
          tvStudentName, tvStudentNameTitle, tvSubject);
    }
    // The message carries the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
