/*
 * Connects the fourteen header, countdown, flipper and rule views of PieceGroupView to its fields
 * during ButterKnife.bind, and nulls them on unbind. Lookups go by resource id inside the given
 * source view and fail at bind time if an id is missing or its view has another type.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PieceGroupView_ViewBinding implements Unbinder {
  private PieceGroupView target;

  @UiThread
  public PieceGroupView_ViewBinding(PieceGroupView target) {
    // The panel itself is used as the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public PieceGroupView_ViewBinding(PieceGroupView target, View source) {
    this.target = target;

    target.mTvSpellNum = Utils.findRequiredViewAsType(source, R.id.tv_spell_num, "field 'mTvSpellNum'", TextView.class);
    target.mTvSpellMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_spell_member_price, "field 'mTvSpellMemberPrice'", TextView.class);
    target.mTvSpellMemberOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_spell_member_original_price, "field 'mTvSpellMemberOriginPrice'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'mTvDayPoint'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvHourPoint = Utils.findRequiredViewAsType(source, R.id.tv_hour_point, "field 'mTvHourPoint'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvMinutePoint = Utils.findRequiredViewAsType(source, R.id.tv_minute_point, "field 'mTvMinutePoint'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    // The layout must supply a ViewFlipper here, since PieceGroupView sets animations and
    // autostart on it.
    target.mSpellMemberSubView = Utils.findRequiredViewAsType(source, R.id.ll_spell_content, "field 'mSpellMemberSubView'", ViewFlipper.class);
    // mRuleView is declared as a plain View, so any view type under this id is accepted.
    target.mRuleView = Utils.findRequiredView(source, R.id.con_bottom, "field 'mRuleView'");
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mTvRule'", TextView.class);
    target.mTvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'mTvCountTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceGroupView target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than touch a released
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this all bound fields of PieceGroupView are null, so setItems, setGroupInfo and the
    // other methods that use them must not run.
    target.mTvSpellNum = null;
    target.mTvSpellMemberPrice = null;
    target.mTvSpellMemberOriginPrice = null;
    target.mTvDay = null;
    target.mTvDayPoint = null;
    target.mTvHour = null;
    target.mTvHourPoint = null;
    target.mTvMinute = null;
    target.mTvMinutePoint = null;
    target.mTvSecond = null;
    target.mSpellMemberSubView = null;
    target.mRuleView = null;
    target.mTvRule = null;
    target.mTvCountTip = null;
  }
}
