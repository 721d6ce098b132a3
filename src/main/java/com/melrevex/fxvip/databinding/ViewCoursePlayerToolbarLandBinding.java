/*
 * Binds the landscape course-player toolbar layout to typed fields. inflate builds the view tree
 * from the layout resource and passes the root to bind. bind looks up each required child by id
 * and gives the results to the private constructor. Once an instance exists, every field is final
 * and non-null, because bind throws rather than return a partial binding. toolbarLayout and the
 * private root refer to the same RelativeLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewCoursePlayerToolbarLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addQuestionIcon;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout wrongQuestionLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView addQuestionText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView collectionText;

  private ViewCoursePlayerToolbarLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addQuestionIcon, @NonNull ImageView collectionIcon,
      @NonNull LinearLayout collectionLayout, @NonNull LinearLayout sectionLayout,
      @NonNull LinearLayout wrongQuestionLayout, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView addQuestionText, @NonNull TextView backText,
      @NonNull TextView collectionText) {
    this.rootView = rootView;
    this.addQuestionIcon = addQuestionIcon;
    this.collectionIcon = collectionIcon;
    this.collectionLayout = collectionLayout;
    this.sectionLayout = sectionLayout;
    this.wrongQuestionLayout = wrongQuestionLayout;
    this.toolbarLayout = toolbarLayout;
    this.addQuestionText = addQuestionText;
    this.backText = backText;
    this.collectionText = collectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoursePlayerToolbarLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoursePlayerToolbarLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToParent is
    // false here and the attach is done by hand below, so the value returned is always the
    // inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.view_course_player_toolbar_land, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument inflate passes
      // null with false, so it never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoursePlayerToolbarLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so the first null leaves
    // id holding exactly that child's id. For example, if iv_add_question is found but
    // iv_collection is not, id is R.id.iv_collection when control reaches the throw.
    missingId: {
      id = R.id.iv_add_question;
      ImageView addQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionIcon == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_section;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_wrong_question;
      LinearLayout wrongQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionLayout == null) {
        break missingId;
      }

      // The toolbar field is the root itself, cast rather than looked up. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.tv_add_question;
      TextView addQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      return new ViewCoursePlayerToolbarLandBinding((RelativeLayout) rootView, addQuestionIcon,
          collectionIcon, collectionLayout, sectionLayout, wrongQuestionLayout, toolbarLayout,
          addQuestionText, backText, collectionText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
