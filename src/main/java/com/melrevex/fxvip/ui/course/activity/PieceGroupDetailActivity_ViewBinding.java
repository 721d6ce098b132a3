/*
 * Fills twenty-six view fields of the piece-group detail activity from the given root and wires
 * five of them to one shared click handler that forwards to onViewClick. Lookups throw when a view
 * is missing or has the wrong type, and the message names the field. The five clickable views are
 * also kept privately, so unbind can both null the activity's fields and take the listener off
 * each view. unbind runs once; a second call throws.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * Binds the piece-group detail screen's @BindView fields and routes clicks on the study group,
 * progress, members, rule and action views to onViewClick.
 */
public class PieceGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at unbind; its being null is the only record that the binding is gone.
   */
  private PieceGroupDetailActivity target;

  /**
   * These five hold the same views as the clickable fields, so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View tvStudySocialView;

  private View tvSeeProgressView;

  private View ivSeeMemberView;

  private View tvRuleContentView;

  private View tvActionView;

  @UiThread
  public PieceGroupDetailActivity_ViewBinding(PieceGroupDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PieceGroupDetailActivity_ViewBinding(final PieceGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all five clickable views; onViewClick receives the tapped view,
    // which is how the taps are told apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    };
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", NormalTitleBar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvCover'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvSellNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'mTvSellNum'", TextView.class);
    // The two price fields are read from the ids tv_time_origin_price and tv_time_cur_price, whose
    // names differ from the field names.
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_cur_price, "field 'mTvGroupPrice'", TextView.class);
    // Each clickable view is found once as a View, cast to its field type, stored and then given
    // the shared listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_rule_content, "field 'mTvRuleContent' and method 'onViewClick'");
    target.mTvRuleContent = Utils.castView(view, R.id.tv_rule_content, "field 'mTvRuleContent'", TextView.class);
    tvRuleContentView = view;
    view.setOnClickListener(click);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLeftSell = Utils.findRequiredViewAsType(source, R.id.tv_left_spell, "field 'mTvLeftSell'", TextView.class);
    // Hour, minute and second are three separate text views.
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_progress, "field 'mTvSeeProgress' and method 'onViewClick'");
    target.mTvSeeProgress = Utils.castView(view, R.id.tv_see_progress, "field 'mTvSeeProgress'", TextView.class);
    tvSeeProgressView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_study_social, "field 'mTvSeeStudyGroup' and method 'onViewClick'");
    target.mTvSeeStudyGroup = Utils.castView(view, R.id.tv_study_social, "field 'mTvSeeStudyGroup'", TextView.class);
    tvStudySocialView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(click);
    // These containers are bound as plain View, so any layout type passes; only the other-groups
    // root must be a ViewGroup.
    target.mLineRootView = Utils.findRequiredView(source, R.id.con_line, "field 'mLineRootView'");
    target.mTvSpellTip = Utils.findRequiredViewAsType(source, R.id.spell_content_tip, "field 'mTvSpellTip'", TextView.class);
    target.mTvStartGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_start_group_time, "field 'mTvStartGroupTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_see_member, "field 'mIvSeeMember' and method 'onViewClick'");
    target.mIvSeeMember = Utils.castView(view, R.id.iv_see_member, "field 'mIvSeeMember'", ImageView.class);
    ivSeeMemberView = view;
    view.setOnClickListener(click);
    target.mIvCry = Utils.findRequiredViewAsType(source, R.id.iv_cry, "field 'mIvCry'", ImageView.class);
    target.mTvSpellSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_spell_sucess, "field 'mTvSpellSuccessTip'", TextView.class);
    target.mTempView = Utils.findRequiredView(source, R.id.con_temp, "field 'mTempView'");
    target.mTimeView = Utils.findRequiredView(source, R.id.con_time, "field 'mTimeView'");
    target.mOtherGroupView = Utils.findRequiredView(source, R.id.con_other, "field 'mOtherGroupView'");
    target.mSpellSuccessTip = Utils.findRequiredView(source, R.id.fl_spell_success, "field 'mSpellSuccessTip'");
    target.mPieceRootView = Utils.findRequiredViewAsType(source, R.id.ll_other_group_root, "field 'mPieceRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceGroupDetailActivity target = this.target;
    // Fails on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.mToolBar = null;
    target.mIvCover = null;
    target.mTvProductName = null;
    target.mTvSellNum = null;
    target.mTvOriginPrice = null;
    target.mTvGroupPrice = null;
    target.mTvRuleContent = null;
    target.mRecyclerView = null;
    target.mTvLeftSell = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mTvSeeProgress = null;
    target.mTvSeeStudyGroup = null;
    target.mTvAction = null;
    target.mLineRootView = null;
    target.mTvSpellTip = null;
    target.mTvStartGroupTime = null;
    target.mIvSeeMember = null;
    target.mIvCry = null;
    target.mTvSpellSuccessTip = null;
    target.mTempView = null;
    target.mTimeView = null;
    target.mOtherGroupView = null;
    target.mSpellSuccessTip = null;
    target.mPieceRootView = null;

    // The shared listener captures the activity, so it is removed from each view before the
    // reference is dropped; the order among the five views does not matter.
    tvStudySocialView.setOnClickListener(null);
    tvStudySocialView = null;
    tvSeeProgressView.setOnClickListener(null);
    tvSeeProgressView = null;
    ivSeeMemberView.setOnClickListener(null);
    ivSeeMemberView = null;
    tvRuleContentView.setOnClickListener(null);
    tvRuleContentView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
