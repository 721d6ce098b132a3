/*
 * Collects the twenty-one required child views of activity_feedback, a ConstraintLayout-rooted
 * form, into one object. Callers usually obtain it through inflate, which inflates the layout,
 * optionally adds it to a parent, and passes it to bind; bind also works on an already inflated
 * tree. bind resolves every id in a fixed sequence. It either constructs the binding with all
 * fields set or throws a NullPointerException naming the first id it could not find, so it never
 * returns a partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.group.GridRadioGroup;
import com.google.android.material.button.MaterialButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so any
   * other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bt_submit; the field name does not follow the id.
   */
  @NonNull
  public final MaterialButton submitButton;

  /**
   * Found under R.id.et_connection, while etFeedback below uses R.id.et_feedback.
   */
  @NonNull
  public final EditText connectionEdit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivQuestionBg;

  @NonNull
  public final LinearLayout llConnection;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Found under R.id.ll_question, unlike its llConnection and llFeedback neighbours, whose names
   * mirror their ids.
   */
  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout llType;

  /**
   * Found under R.id.radio_group_type and typed as the app's GridRadioGroup, so the layout must
   * declare that class there or bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final GridRadioGroup typeRadioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The four Space fields are bound like any other child, so removing one from the layout makes
   * bind throw even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceDecorationHorizonCenter;

  @NonNull
  public final Space spaceDecorationVerticalCenter;

  @NonNull
  public final Space spaceQuestionStart;

  @NonNull
  public final Space spaceQuestionTitleCenter;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvConnectionTitle;

  /**
   * Found under R.id.tv_length_count.
   */
  @NonNull
  public final TextView lengthCountText;

  @NonNull
  public final TextView tvNormalQuestion;

  /**
   * Found under R.id.tv_order_type.
   */
  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private; bind is the only caller, and it passes the views in the order it found them.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull EditText connectionEdit,
      @NonNull EditText etFeedback, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivQuestionBg, @NonNull LinearLayout llConnection,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout questionLayout,
      @NonNull LinearLayout llType, @NonNull GridRadioGroup typeRadioGroup,
      @NonNull ScrollView scrollView, @NonNull Space spaceDecorationHorizonCenter,
      @NonNull Space spaceDecorationVerticalCenter, @NonNull Space spaceQuestionStart,
      @NonNull Space spaceQuestionTitleCenter, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvConnectionTitle, @NonNull TextView lengthCountText,
      @NonNull TextView tvNormalQuestion, @NonNull TextView orderTypeText,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.connectionEdit = connectionEdit;
    this.etFeedback = etFeedback;
    this.ivDecoration = ivDecoration;
    this.ivQuestionBg = ivQuestionBg;
    this.llConnection = llConnection;
    this.llFeedback = llFeedback;
    this.questionLayout = questionLayout;
    this.llType = llType;
    this.typeRadioGroup = typeRadioGroup;
    this.scrollView = scrollView;
    this.spaceDecorationHorizonCenter = spaceDecorationHorizonCenter;
    this.spaceDecorationVerticalCenter = spaceDecorationVerticalCenter;
    this.spaceQuestionStart = spaceQuestionStart;
    this.spaceQuestionTitleCenter = spaceQuestionTitleCenter;
    this.toolbar = toolbar;
    this.tvConnectionTitle = tvConnectionTitle;
    this.lengthCountText = lengthCountText;
    this.tvNormalQuestion = tvNormalQuestion;
    this.orderTypeText = orderTypeText;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; the caller is responsible for placing getRoot() somewhere,
    // such as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. With both
      // bt_submit and tv_type_title missing, only bt_submit is named, because the block exits at
      // the first failure.
      id = R.id.bt_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_connection;
      EditText connectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (connectionEdit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_question_bg;
      ImageView ivQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBg == null) {
        break missingId;
      }

      id = R.id.ll_connection;
      LinearLayout llConnection = ViewBindings.findChildViewById(rootView, id);
      if (llConnection == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.radio_group_type;
      GridRadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_decoration_horizon_center;
      Space spaceDecorationHorizonCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceDecorationHorizonCenter == null) {
        break missingId;
      }

      id = R.id.space_decoration_vertical_center;
      Space spaceDecorationVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceDecorationVerticalCenter == null) {
        break missingId;
      }

      id = R.id.space_question_start;
      Space spaceQuestionStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceQuestionStart == null) {
        break missingId;
      }

      id = R.id.space_question_title_center;
      Space spaceQuestionTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceQuestionTitleCenter == null) {
        break missingId;
      }

      // R.id.toolbar is a shared id name, and the lookup searches only beneath this rootView, so a
      // toolbar elsewhere in the window is not picked up.
      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connection_title;
      TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_length_count;
      TextView lengthCountText = ViewBindings.findChildViewById(rootView, id);
      if (lengthCountText == null) {
        break missingId;
      }

      id = R.id.tv_normal_question;
      TextView tvNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalQuestion == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeText == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, submitButton, connectionEdit,
          etFeedback, ivDecoration, ivQuestionBg, llConnection, llFeedback, questionLayout, llType,
          typeRadioGroup, scrollView, spaceDecorationHorizonCenter, spaceDecorationVerticalCenter,
          spaceQuestionStart, spaceQuestionTitleCenter, toolbar, tvConnectionTitle, lengthCountText,
          tvNormalQuestion, orderTypeText, tvTypeTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing et_connection yields "Missing required view with ID:
    // <package>:id/et_connection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
