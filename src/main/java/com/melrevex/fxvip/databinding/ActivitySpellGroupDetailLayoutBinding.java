/*
 * Binds the views of the activity_spell_group_detail_layout resource to typed final fields, so
 * callers reach them without calling findViewById. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each child ID in a fixed order and builds the object only when every one is
 * found. The first absent ID stops the lookups and is reported in a NullPointerException naming
 * that resource. Once built, the object holds only these view references and exposes the root
 * through getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivitySpellGroupDetailLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level view, reachable only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a LinearLayout although the neighbouring con fields are ConstraintLayouts. The
   * declared type must match the element in the layout, otherwise the assignment in bind fails
   * with a ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout conDetailLine;

  @NonNull
  public final ConstraintLayout conLine;

  @NonNull
  public final ConstraintLayout conOther;

  @NonNull
  public final ConstraintLayout conTemp;

  @NonNull
  public final ConstraintLayout conTime;

  @NonNull
  public final FrameLayout flDetailContent;

  @NonNull
  public final FrameLayout flSpellSuccess;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCry;

  @NonNull
  public final ImageView ivSeeMember;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llOtherGroup;

  @NonNull
  public final LinearLayout llOtherGroupRoot;

  @NonNull
  public final LinearLayout llSpell;

  /**
   * Filled from R.id.recyclerView, the only camel-case ID in this binding. Renaming either the
   * field or the resource means changing the matching lookup in bind as well.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView spellContentTip;

  /**
   * Typed as the app's NormalTitleBar rather than a platform widget, so the layout element with ID
   * toolbar must be that class or a subclass of it.
   */
  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayPoint;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourPoint;

  @NonNull
  public final TextView tvLeftSpell;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinutePoint;

  @NonNull
  public final TextView tvOtherGroupTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeeProgress;

  @NonNull
  public final TextView tvSellNum;

  /**
   * Filled from R.id.tv_spell_sucess in bind. The field name and the resource name are spelled
   * differently, so search for the resource spelling when tracing this view in the layout XML.
   */
  @NonNull
  public final TextView tvSpellSuccess;

  @NonNull
  public final TextView tvStartGroupTime;

  @NonNull
  public final TextView tvStudySocial;

  @NonNull
  public final TextView tvTimeCurPrice;

  @NonNull
  public final TextView tvTimeOriginPrice;

  @NonNull
  public final View viewLine;

  /**
   * viewLine1 and viewLine2 come from view_line_1 and view_line_2; the field names drop the
   * underscore before the digit.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Parameters arrive in the same order as the field declarations and the lookups in bind. Adding
   * a view means keeping all three lists aligned.
   */
  private ActivitySpellGroupDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conDetailLine, @NonNull ConstraintLayout conLine,
      @NonNull ConstraintLayout conOther, @NonNull ConstraintLayout conTemp,
      @NonNull ConstraintLayout conTime, @NonNull FrameLayout flDetailContent,
      @NonNull FrameLayout flSpellSuccess, @NonNull ImageView ivBg, @NonNull ImageView ivCry,
      @NonNull ImageView ivSeeMember, @NonNull LinearLayout llLeft, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llOtherGroup, @NonNull LinearLayout llOtherGroupRoot,
      @NonNull LinearLayout llSpell, @NonNull RecyclerView recyclerView,
      @NonNull TextView spellContentTip, @NonNull NormalTitleBar toolbar, @NonNull TextView tvAction,
      @NonNull TextView tvDay, @NonNull TextView tvDayPoint, @NonNull TextView tvHour,
      @NonNull TextView tvHourPoint, @NonNull TextView tvLeftSpell, @NonNull TextView tvMinute,
      @NonNull TextView tvMinutePoint, @NonNull TextView tvOtherGroupTip,
      @NonNull TextView tvProductName, @NonNull TextView tvRule, @NonNull TextView tvRuleContent,
      @NonNull TextView tvSecond, @NonNull TextView tvSeeProgress, @NonNull TextView tvSellNum,
      @NonNull TextView tvSpellSuccess, @NonNull TextView tvStartGroupTime,
      @NonNull TextView tvStudySocial, @NonNull TextView tvTimeCurPrice,
      @NonNull TextView tvTimeOriginPrice, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    // Plain assignments with no checks: the non-null guarantee rests entirely on bind having
    // broken out for any missing view before reaching the constructor.
    this.rootView = rootView;
    this.conDetailLine = conDetailLine;
    this.conLine = conLine;
    this.conOther = conOther;
    this.conTemp = conTemp;
    this.conTime = conTime;
    this.flDetailContent = flDetailContent;
    this.flSpellSuccess = flSpellSuccess;
    this.ivBg = ivBg;
    this.ivCry = ivCry;
    this.ivSeeMember = ivSeeMember;
    this.llLeft = llLeft;
    this.llMember = llMember;
    this.llOtherGroup = llOtherGroup;
    this.llOtherGroupRoot = llOtherGroupRoot;
    this.llSpell = llSpell;
    this.recyclerView = recyclerView;
    this.spellContentTip = spellContentTip;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvDay = tvDay;
    this.tvDayPoint = tvDayPoint;
    this.tvHour = tvHour;
    this.tvHourPoint = tvHourPoint;
    this.tvLeftSpell = tvLeftSpell;
    this.tvMinute = tvMinute;
    this.tvMinutePoint = tvMinutePoint;
    this.tvOtherGroupTip = tvOtherGroupTip;
    this.tvProductName = tvProductName;
    this.tvRule = tvRule;
    this.tvRuleContent = tvRuleContent;
    this.tvSecond = tvSecond;
    this.tvSeeProgress = tvSeeProgress;
    this.tvSellNum = tvSellNum;
    this.tvSpellSuccess = tvSpellSuccess;
    this.tvStartGroupTime = tvStartGroupTime;
    this.tvStudySocial = tvStudySocial;
    this.tvTimeCurPrice = tvTimeCurPrice;
    this.tvTimeOriginPrice = tvTimeOriginPrice;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout's real
   * root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_* attributes on the root element get no parent to build
   * layout params from. The view is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivitySpellGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the inflated root itself. Passing true would make LayoutInflater return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_spell_group_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the lookups and the missing-view report are shared.
    return bind(root);
  }

  /**
   * Accepts any already inflated instance of this layout. rootView must be a ConstraintLayout
   * holding every child ID below, or either the missing-view exception or the final cast will
   * throw.
   */
  @NonNull
  public static ActivitySpellGroupDetailLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed; each step assigns id before searching.
    int id;
    // The labeled block replaces a chain of nested ifs. Any break skips the constructor and falls
    // through to the exception below, while the success path returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if only tv_day
      // and view_line were absent, id would be R.id.tv_day when the break fires, later lookups
      // would not run, and the message would name tv_day alone.
      id = R.id.con_detail_line;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null instead of throwing when nothing matches. The result is cast to
      // the declared type on assignment.
      LinearLayout conDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (conDetailLine == null) {
        break missingId;
      }

      id = R.id.con_line;
      ConstraintLayout conLine = ViewBindings.findChildViewById(rootView, id);
      if (conLine == null) {
        break missingId;
      }

      id = R.id.con_other;
      ConstraintLayout conOther = ViewBindings.findChildViewById(rootView, id);
      if (conOther == null) {
        break missingId;
      }

      id = R.id.con_temp;
      ConstraintLayout conTemp = ViewBindings.findChildViewById(rootView, id);
      if (conTemp == null) {
        break missingId;
      }

      id = R.id.con_time;
      ConstraintLayout conTime = ViewBindings.findChildViewById(rootView, id);
      if (conTime == null) {
        break missingId;
      }

      id = R.id.fl_detail_content;
      FrameLayout flDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (flDetailContent == null) {
        break missingId;
      }

      id = R.id.fl_spell_success;
      FrameLayout flSpellSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSpellSuccess == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cry;
      ImageView ivCry = ViewBindings.findChildViewById(rootView, id);
      if (ivCry == null) {
        break missingId;
      }

      id = R.id.iv_see_member;
      ImageView ivSeeMember = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMember == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_other_group;
      LinearLayout llOtherGroup = ViewBindings.findChildViewById(rootView, id);
      if (llOtherGroup == null) {
        break missingId;
      }

      id = R.id.ll_other_group_root;
      LinearLayout llOtherGroupRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOtherGroupRoot == null) {
        break missingId;
      }

      id = R.id.ll_spell;
      LinearLayout llSpell = ViewBindings.findChildViewById(rootView, id);
      if (llSpell == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spell_content_tip;
      TextView spellContentTip = ViewBindings.findChildViewById(rootView, id);
      if (spellContentTip == null) {
        break missingId;
      }

      // A view with this ID that is not a NormalTitleBar passes no null check here. Instead it
      // fails on assignment with a ClassCastException, which is not the missing-view message.
      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_point;
      TextView tvDayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPoint == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_point;
      TextView tvHourPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPoint == null) {
        break missingId;
      }

      id = R.id.tv_left_spell;
      TextView tvLeftSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSpell == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_point;
      TextView tvMinutePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutePoint == null) {
        break missingId;
      }

      id = R.id.tv_other_group_tip;
      TextView tvOtherGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherGroupTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_see_progress;
      TextView tvSeeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProgress == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      // The resource spelling tv_spell_sucess is what must exist in the layout; looking up the
      // field's spelling would find nothing and break here.
      id = R.id.tv_spell_sucess;
      TextView tvSpellSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellSuccess == null) {
        break missingId;
      }

      id = R.id.tv_start_group_time;
      TextView tvStartGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_study_social;
      TextView tvStudySocial = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySocial == null) {
        break missingId;
      }

      id = R.id.tv_time_cur_price;
      TextView tvTimeCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_origin_price;
      TextView tvTimeOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOriginPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null. The
      // cast requires the layout's top-level element to be a ConstraintLayout.
      return new ActivitySpellGroupDetailLayoutBinding((ConstraintLayout) rootView, conDetailLine,
          conLine, conOther, conTemp, conTime, flDetailContent, flSpellSuccess, ivBg, ivCry,
          ivSeeMember, llLeft, llMember, llOtherGroup, llOtherGroupRoot, llSpell, recyclerView,
          spellContentTip, toolbar, tvAction, tvDay, tvDayPoint, tvHour, tvHourPoint, tvLeftSpell,
          tvMinute, tvMinutePoint, tvOtherGroupTip, tvProductName, tvRule, tvRuleContent,
          tvSecond, tvSeeProgress, tvSellNum, tvSpellSuccess, tvStartGroupTime, tvStudySocial,
          tvTimeCurPrice, tvTimeOriginPrice, viewLine, viewLine1, viewLine2, viewLineLeft,
          viewLineRight);
    }
    // The full resource name, such as "com.melrevex.fxvip:id/tv_day", names the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
