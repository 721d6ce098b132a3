/*
 * Holds typed references to the views of the activity_answer_report_layout layout, so callers can
 * reach them without doing their own lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up 21
 * views by id in a fixed order and wraps the result_type view in its own
 * IncludeResultTypeLayoutBinding. It builds the object only when every lookup succeeds and throws
 * otherwise, so an instance never exists with a view missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.TestTxtView;
import com.melrevex.fxvip.widget.progressbar.CustomCircleProgressBar;

public final class ActivityAnswerReportLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out only through getRoot; bind fills it by casting
   * its argument, so it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conProgressTip;

  @NonNull
  public final CustomCircleProgressBar customProgress;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAnswerSheet;

  @NonNull
  public final LinearLayout llGridContainer;

  @NonNull
  public final LinearLayout llKnowledgeContainer;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Not a View but the binding returned by IncludeResultTypeLayoutBinding.bind for the found
   * result_type view, so the included layout is reached through this object instead of through the
   * root.
   */
  @NonNull
  public final IncludeResultTypeLayoutBinding resultType;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvAllAnalyze;

  @NonNull
  public final TestTxtView tvDetail;

  @NonNull
  public final TextView tvHighScore;

  @NonNull
  public final TextView tvKnowPointTip;

  @NonNull
  public final TextView tvLeftTxt;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRestartAnswer;

  @NonNull
  public final TextView tvSheet;

  @NonNull
  public final TestTxtView tvTime;

  @NonNull
  public final TextView tvWrongAnalyze;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the constructor itself checks nothing and only stores them.
   */
  private ActivityAnswerReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conProgressTip, @NonNull CustomCircleProgressBar customProgress,
      @NonNull ImageView ivBg, @NonNull LinearLayout llAnswerSheet,
      @NonNull LinearLayout llGridContainer, @NonNull LinearLayout llKnowledgeContainer,
      @NonNull LinearLayout llTime, @NonNull IncludeResultTypeLayoutBinding resultType,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvAllAnalyze, @NonNull TestTxtView tvDetail,
      @NonNull TextView tvHighScore, @NonNull TextView tvKnowPointTip, @NonNull TextView tvLeftTxt,
      @NonNull TextView tvPercent, @NonNull TextView tvRestartAnswer, @NonNull TextView tvSheet,
      @NonNull TestTxtView tvTime, @NonNull TextView tvWrongAnalyze, @NonNull View viewLine,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.conProgressTip = conProgressTip;
    this.customProgress = customProgress;
    this.ivBg = ivBg;
    this.llAnswerSheet = llAnswerSheet;
    this.llGridContainer = llGridContainer;
    this.llKnowledgeContainer = llKnowledgeContainer;
    this.llTime = llTime;
    this.resultType = resultType;
    this.toolbar = toolbar;
    this.tvAllAnalyze = tvAllAnalyze;
    this.tvDetail = tvDetail;
    this.tvHighScore = tvHighScore;
    this.tvKnowPointTip = tvKnowPointTip;
    this.tvLeftTxt = tvLeftTxt;
    this.tvPercent = tvPercent;
    this.tvRestartAnswer = tvRestartAnswer;
    this.tvSheet = tvSheet;
    this.tvTime = tvTime;
    this.tvWrongAnalyze = tvWrongAnalyze;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Returns the same root that was passed to bind or produced by inflate, typed as
   * ConstraintLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is attached nowhere and the caller must place getRoot()
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityAnswerReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a given parent still supplies layout parameters
    // for the root. Attaching happens afterwards with addView, only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_answer_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it is a ConstraintLayout; any other root
   * type fails at the cast in the return statement with ClassCastException.
   */
  @NonNull
  public static ActivityAnswerReportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The checks run in the order below, so the first missing id wins: if both iv_bg and tv_time
      // were absent, id holds iv_bg's value at the break and the message names iv_bg, never
      // tv_time.
      id = R.id.con_progress_tip;
      ConstraintLayout conProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (conProgressTip == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      CustomCircleProgressBar customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_answer_sheet;
      LinearLayout llAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ll_grid_container;
      LinearLayout llGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGridContainer == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_container;
      LinearLayout llKnowledgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeContainer == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.result_type;
      View resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }
      // Only reached when result_type exists; this wrapping is why the resultType field is a
      // binding type rather than a View.
      IncludeResultTypeLayoutBinding binding_resultType = IncludeResultTypeLayoutBinding.bind(resultType);

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_analyze;
      TextView tvAllAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TestTxtView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_high_score;
      TextView tvHighScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScore == null) {
        break missingId;
      }

      id = R.id.tv_know_point_tip;
      TextView tvKnowPointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowPointTip == null) {
        break missingId;
      }

      id = R.id.tv_left_txt;
      TextView tvLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTxt == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_restart_answer;
      TextView tvRestartAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sheet;
      TextView tvSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvSheet == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TestTxtView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong_analyze;
      TextView tvWrongAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnalyze == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null, so every @NonNull field of the new
      // object holds a view.
      return new ActivityAnswerReportLayoutBinding((ConstraintLayout) rootView, conProgressTip,
          customProgress, ivBg, llAnswerSheet, llGridContainer, llKnowledgeContainer, llTime,
          binding_resultType, toolbar, tvAllAnalyze, tvDetail, tvHighScore, tvKnowPointTip,
          tvLeftTxt, tvPercent, tvRestartAnswer, tvSheet, tvTime, tvWrongAnalyze, viewLine,
          viewLineBottom);
    }
    // getResourceName turns the int id into its package:type/name form, so the message ends in
    // something like id/iv_bg instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
