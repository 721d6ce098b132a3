/*
 * Gives typed access to the act_exam_info layout: a title bar, six MineItemView rows, an
 * SVGAImageView, a NetworkErrorView, tip texts, two plain marker views, a completion label and an
 * included step layout. Both inflate overloads lead to bind. bind resolves 17 ids in declaration
 * order and throws a NullPointerException naming the first one that is absent. All fields are
 * final and assigned only in the private constructor, so a binding never mixes views from two
 * trees.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActExamInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast that bind applies to the supplied root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final SVGAImageView ivGift;

  /**
   * Each MineItemView field requires that class or a subclass under its id; any other view class
   * makes the typed lookup in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final MineItemView mineGrade;

  @NonNull
  public final MineItemView mineTargetMajor1;

  @NonNull
  public final MineItemView mineTargetMajor2;

  @NonNull
  public final MineItemView mineTargetSchool1;

  @NonNull
  public final MineItemView mineTargetSchool2;

  @NonNull
  public final MineItemView mineYear;

  @NonNull
  public final NetworkErrorView networkView;

  /**
   * Holds the binding object of an included layout rather than a View, so the step views inside it
   * are reached through its own fields.
   */
  @NonNull
  public final ItemExamStepBinding stepTips;

  /**
   * Typed as plain View, so any view class under step_tips_point, and likewise step_tips_progress,
   * is accepted, but only View methods are available without a cast.
   */
  @NonNull
  public final View stepTipsPoint;

  @NonNull
  public final View stepTipsProgress;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvComplete;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActExamInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout firstItem,
      @NonNull RelativeLayout head, @NonNull SVGAImageView ivGift,
      @NonNull MineItemView mineGrade, @NonNull MineItemView mineTargetMajor1,
      @NonNull MineItemView mineTargetMajor2, @NonNull MineItemView mineTargetSchool1,
      @NonNull MineItemView mineTargetSchool2, @NonNull MineItemView mineYear,
      @NonNull NetworkErrorView networkView, @NonNull ItemExamStepBinding stepTips,
      @NonNull View stepTipsPoint, @NonNull View stepTipsProgress, @NonNull TextView tips,
      @NonNull TextView tipsTitle, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.head = head;
    this.ivGift = ivGift;
    this.mineGrade = mineGrade;
    this.mineTargetMajor1 = mineTargetMajor1;
    this.mineTargetMajor2 = mineTargetMajor2;
    this.mineTargetSchool1 = mineTargetSchool1;
    this.mineTargetSchool2 = mineTargetSchool2;
    this.mineYear = mineYear;
    this.networkView = networkView;
    this.stepTips = stepTips;
    this.stepTipsPoint = stepTipsPoint;
    this.stepTipsProgress = stepTipsProgress;
    this.tips = tips;
    this.tipsTitle = tipsTitle;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExamInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw. If network_view is missing, id holds
    // R.id.network_view at the break, the rows found earlier are discarded, and step_tips onward
    // is never searched.
    missingId: {
      id = R.id.firstItem;
      LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      SVGAImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.mine_grade;
      MineItemView mineGrade = ViewBindings.findChildViewById(rootView, id);
      if (mineGrade == null) {
        break missingId;
      }

      id = R.id.mine_target_major_1;
      MineItemView mineTargetMajor1 = ViewBindings.findChildViewById(rootView, id);
      if (mineTargetMajor1 == null) {
        break missingId;
      }

      id = R.id.mine_target_major_2;
      MineItemView mineTargetMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (mineTargetMajor2 == null) {
        break missingId;
      }

      id = R.id.mine_target_school_1;
      MineItemView mineTargetSchool1 = ViewBindings.findChildViewById(rootView, id);
      if (mineTargetSchool1 == null) {
        break missingId;
      }

      id = R.id.mine_target_school_2;
      MineItemView mineTargetSchool2 = ViewBindings.findChildViewById(rootView, id);
      if (mineTargetSchool2 == null) {
        break missingId;
      }

      id = R.id.mine_year;
      MineItemView mineYear = ViewBindings.findChildViewById(rootView, id);
      if (mineYear == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.step_tips;
      // Looked up as a plain View because it is the root of an included layout; the typed wrapper
      // is built from it on the next step.
      View stepTips = ViewBindings.findChildViewById(rootView, id);
      if (stepTips == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, after the null check, so the include binding
      // always gets a real view. An exception from inside it propagates as is, and the lookups
      // that follow are then never reached.
      ItemExamStepBinding binding_stepTips = ItemExamStepBinding.bind(stepTips);

      id = R.id.step_tips_point;
      View stepTipsPoint = ViewBindings.findChildViewById(rootView, id);
      if (stepTipsPoint == null) {
        break missingId;
      }

      id = R.id.step_tips_progress;
      View stepTipsProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepTipsProgress == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when all 17
      // ids were found.
      return new ActExamInfoBinding((RelativeLayout) rootView, firstItem, head, ivGift,
          mineGrade, mineTargetMajor1, mineTargetMajor2, mineTargetSchool1, mineTargetSchool2,
          mineYear, networkView, binding_stepTips, stepTipsPoint, stepTipsProgress, tips, tipsTitle,
          toolbar, tvComplete);
    }
    // Yields e.g. "com.melrevex.fxvip:id/mine_year" when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
