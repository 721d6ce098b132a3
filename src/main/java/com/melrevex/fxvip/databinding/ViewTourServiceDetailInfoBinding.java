/*
 * Holds direct references to the views of the tour service detail info layout, so callers reach
 * them without repeated lookups. Instances come only from bind, which both inflate methods call
 * after inflating the layout. bind looks up the root's descendants one id at a time, stops at the
 * first id that finds nothing, and turns that id into an exception naming the resource. The root
 * itself serves as the content layout. The nested time-cost block is wrapped in its own
 * ViewTourServiceDetailTimeCostBinding, so its text views are reached through layoutTimeCost.
 * Every field is final and set once in the private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.IconFontTextView;

public final class ViewTourServiceDetailInfoBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so this always refers to the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout countDownRoot;

  /**
   * A ConstraintLayout Group, so visibility set on it carries over to the views it references in
   * the layout.
   */
  @NonNull
  public final Group gatherTimeGroup;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideLineLocationStart;

  @NonNull
  public final ImageView ivDecoration1;

  @NonNull
  public final ImageView ivDecoration2;

  @NonNull
  public final ImageView ivDecoration3;

  @NonNull
  public final ImageView ivDecoration4;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final IconFontTextView ivLocationSign;

  @NonNull
  public final ImageView ivStatusHintBg;

  @NonNull
  public final ImageView ivTopDecoration;

  /**
   * A nested binding rather than a raw view; its own fields are guaranteed non-null once bind here
   * has returned.
   */
  @NonNull
  public final ViewTourServiceDetailTimeCostBinding layoutTimeCost;

  @NonNull
  public final Space spaceHintFirstLine;

  @NonNull
  public final Space spaceHintSecondLine;

  @NonNull
  public final Space spaceInfoBottom;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGatherTime;

  @NonNull
  public final TextView tvGatherTimeLabel;

  @NonNull
  public final TextView tvHintFirst;

  @NonNull
  public final TextView tvHintSecond;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View whiteBackground;

  /**
   * Private so that instances only come from bind, after every required view has been found
   * non-null.
   */
  private ViewTourServiceDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout countDownRoot,
      @NonNull Group gatherTimeGroup, @NonNull Guideline guideLineLocationStart,
      @NonNull ImageView ivDecoration1, @NonNull ImageView ivDecoration2,
      @NonNull ImageView ivDecoration3, @NonNull ImageView ivDecoration4, @NonNull ImageView ivEnd,
      @NonNull IconFontTextView ivLocationSign, @NonNull ImageView ivStatusHintBg,
      @NonNull ImageView ivTopDecoration, @NonNull ViewTourServiceDetailTimeCostBinding layoutTimeCost,
      @NonNull Space spaceHintFirstLine, @NonNull Space spaceHintSecondLine,
      @NonNull Space spaceInfoBottom, @NonNull TextView tvCountDown, @NonNull TextView tvGatherTime,
      @NonNull TextView tvGatherTimeLabel, @NonNull TextView tvHintFirst,
      @NonNull TextView tvHintSecond, @NonNull TextView tvLocation, @NonNull TextView tvLocationLabel,
      @NonNull TextView tvTitle, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countDownRoot = countDownRoot;
    this.gatherTimeGroup = gatherTimeGroup;
    this.guideLineLocationStart = guideLineLocationStart;
    this.ivDecoration1 = ivDecoration1;
    this.ivDecoration2 = ivDecoration2;
    this.ivDecoration3 = ivDecoration3;
    this.ivDecoration4 = ivDecoration4;
    this.ivEnd = ivEnd;
    this.ivLocationSign = ivLocationSign;
    this.ivStatusHintBg = ivStatusHintBg;
    this.ivTopDecoration = ivTopDecoration;
    this.layoutTimeCost = layoutTimeCost;
    this.spaceHintFirstLine = spaceHintFirstLine;
    this.spaceHintSecondLine = spaceHintSecondLine;
    this.spaceInfoBottom = spaceInfoBottom;
    this.tvCountDown = tvCountDown;
    this.tvGatherTime = tvGatherTime;
    this.tvGatherTimeLabel = tvGatherTimeLabel;
    this.tvHintFirst = tvHintFirst;
    this.tvHintSecond = tvHintSecond;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvTitle = tvTitle;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater cannot build
   * layout params for the root, so the caller supplies them when adding the view.
   */
  @NonNull
  public static ViewTourServiceDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTourServiceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent is used only to build the root's layout
    // params; attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.view_tour_service_detail_info, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in turn and returns a binding only when all are present; otherwise
   * it throws a NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static ViewTourServiceDetailInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path after the block; the block can only end normally through its return.
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout; this check runs
      // before any id lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fl_count_down_root;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      FrameLayout countDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countDownRoot == null) {
        break missingId;
      }

      id = R.id.group_gather_time;
      Group gatherTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (gatherTimeGroup == null) {
        break missingId;
      }

      id = R.id.guide_line_location_start;
      Guideline guideLineLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLocationStart == null) {
        break missingId;
      }

      id = R.id.iv_decoration_1;
      ImageView ivDecoration1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration1 == null) {
        break missingId;
      }

      id = R.id.iv_decoration_2;
      ImageView ivDecoration2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration2 == null) {
        break missingId;
      }

      id = R.id.iv_decoration_3;
      ImageView ivDecoration3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration3 == null) {
        break missingId;
      }

      id = R.id.iv_decoration_4;
      ImageView ivDecoration4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration4 == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_location_sign;
      IconFontTextView ivLocationSign = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSign == null) {
        break missingId;
      }

      id = R.id.iv_status_hint_bg;
      ImageView ivStatusHintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusHintBg == null) {
        break missingId;
      }

      id = R.id.iv_top_decoration;
      ImageView ivTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDecoration == null) {
        break missingId;
      }

      id = R.id.layout_time_cost;
      // Looked up as a plain View, because the nested binding below does its own typed lookups
      // inside it.
      View layoutTimeCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeCost == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer ids are checked. A view missing inside the
      // time-cost block therefore raises that binding's exception, naming the inner id, even if
      // later outer views are also missing.
      ViewTourServiceDetailTimeCostBinding binding_layoutTimeCost = ViewTourServiceDetailTimeCostBinding.bind(layoutTimeCost);

      id = R.id.space_hint_first_line;
      Space spaceHintFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceHintFirstLine == null) {
        break missingId;
      }

      id = R.id.space_hint_second_line;
      Space spaceHintSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceHintSecondLine == null) {
        break missingId;
      }

      id = R.id.space_info_bottom;
      Space spaceInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoBottom == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_gather_time;
      TextView tvGatherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGatherTime == null) {
        break missingId;
      }

      id = R.id.tv_gather_time_label;
      TextView tvGatherTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGatherTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_hint_first;
      TextView tvHintFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFirst == null) {
        break missingId;
      }

      id = R.id.tv_hint_second;
      TextView tvHintSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSecond == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // This repeats the root cast made at the top of the block, which has already succeeded, so
      // it cannot fail here.
      return new ViewTourServiceDetailInfoBinding((ConstraintLayout) rootView, contentLayout,
          countDownRoot, gatherTimeGroup, guideLineLocationStart, ivDecoration1, ivDecoration2,
          ivDecoration3, ivDecoration4, ivEnd, ivLocationSign, ivStatusHintBg, ivTopDecoration,
          binding_layoutTimeCost, spaceHintFirstLine, spaceHintSecondLine, spaceInfoBottom,
          tvCountDown, tvGatherTime, tvGatherTimeLabel, tvHintFirst, tvHintSecond, tvLocation,
          tvLocationLabel, tvTitle, whiteBackground);
    }
    // For example, if tv_gather_time is absent, id still holds R.id.tv_gather_time, and
    // getResourceName returns its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
