/*
 * Binds view_course_spell_layout, whose ConstraintLayout root must hold nineteen children: three
 * ConstraintLayouts, a ViewFlipper, fourteen TextViews and one plain View. inflate turns the
 * resource into a view tree and passes its root to bind. bind resolves each child with
 * ViewBindings.findChildViewById in field order and builds the binding only when none is missing.
 * The first absent id ends the search with a NullPointerException naming that id, so later
 * children are never looked up. Every child field is public and final, so callers use the views
 * directly once binding succeeds.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewCourseSpellLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is private, unlike the child fields, and reached only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conCountDown;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * The element with id ll_spell_content must be a ViewFlipper or a subclass. The lookup result is
   * assigned to this type, so a different widget fails with ClassCastException rather than a null.
   */
  @NonNull
  public final ViewFlipper llSpellContent;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayPoint;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourPoint;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinutePoint;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSpellMemberOriginalPrice;

  @NonNull
  public final TextView tvSpellMemberPrice;

  @NonNull
  public final TextView tvSpellNum;

  @NonNull
  public final TextView tvY;

  /**
   * Typed only as View, so a widget of any kind with id view_line_2 satisfies the lookup.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Parameters follow the field order, and bind's single call passes the views in that same order.
   * Many arguments share the TextView type, so swapping two of them, such as tvDay and tvHour,
   * would still compile but bind the wrong views.
   */
  private ViewCourseSpellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conCountDown,
      @NonNull ConstraintLayout conTop, @NonNull ViewFlipper llSpellContent,
      @NonNull TextView tvCountTip, @NonNull TextView tvDay, @NonNull TextView tvDayPoint,
      @NonNull TextView tvHour, @NonNull TextView tvHourPoint, @NonNull TextView tvMinute,
      @NonNull TextView tvMinutePoint, @NonNull TextView tvRule, @NonNull TextView tvRuleContent,
      @NonNull TextView tvSecond, @NonNull TextView tvSpellMemberOriginalPrice,
      @NonNull TextView tvSpellMemberPrice, @NonNull TextView tvSpellNum, @NonNull TextView tvY,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conCountDown = conCountDown;
    this.conTop = conTop;
    this.llSpellContent = llSpellContent;
    this.tvCountTip = tvCountTip;
    this.tvDay = tvDay;
    this.tvDayPoint = tvDayPoint;
    this.tvHour = tvHour;
    this.tvHourPoint = tvHourPoint;
    this.tvMinute = tvMinute;
    this.tvMinutePoint = tvMinutePoint;
    this.tvRule = tvRule;
    this.tvRuleContent = tvRuleContent;
    this.tvSecond = tvSecond;
    this.tvSpellMemberOriginalPrice = tvSpellMemberOriginalPrice;
    this.tvSpellMemberPrice = tvSpellMemberPrice;
    this.tvSpellNum = tvSpellNum;
    this.tvY = tvY;
    this.viewLine2 = viewLine2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseSpellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ViewCourseSpellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Adding the view happens only through the addView call below,
    // which keeps both paths into bind identical.
    View root = inflater.inflate(R.layout.view_course_spell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseSpellLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Nineteen lookups run in field order, from con_bottom to view_line_2. A layout missing both
    // con_top and tv_rule reports con_top, because it is checked earlier and the break skips
    // everything after it.
    missingId: {
      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_count_down;
      ConstraintLayout conCountDown = ViewBindings.findChildViewById(rootView, id);
      if (conCountDown == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.ll_spell_content;
      ViewFlipper llSpellContent = ViewBindings.findChildViewById(rootView, id);
      if (llSpellContent == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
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

      id = R.id.tv_spell_member_original_price;
      TextView tvSpellMemberOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellMemberOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_spell_member_price;
      TextView tvSpellMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_spell_num;
      TextView tvSpellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellNum == null) {
        break missingId;
      }

      // The resource id keeps its capital letter, tv_Y, while the field is tvY. Renaming either
      // one does not rename the other.
      id = R.id.tv_Y;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // This is the last check; passing it means all nineteen children were found.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ViewCourseSpellLayoutBinding((ConstraintLayout) rootView, conBottom, conCountDown,
          conTop, llSpellContent, tvCountTip, tvDay, tvDayPoint, tvHour, tvHourPoint, tvMinute,
          tvMinutePoint, tvRule, tvRuleContent, tvSecond, tvSpellMemberOriginalPrice,
          tvSpellMemberPrice, tvSpellNum, tvY, viewLine2);
    }
    // id still holds the value set just before the failed lookup. If tv_second were missing, the
    // message would end in id/tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
