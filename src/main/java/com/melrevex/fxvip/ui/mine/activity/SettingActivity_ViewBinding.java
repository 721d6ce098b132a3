/*
 * Binds SettingActivity's views by id into its fields and routes clicks on six views to the single
 * handler onViewClicked(v), passing the clicked view so the activity can tell them apart. Two
 * switches, cl_select and tv_show_state_select are bound as fields only. The about-us and privacy
 * rows are bound for clicks only and have no field. Each clickable view is also kept in a private
 * field here so unbind() can detach its listener after the activity's fields are nulled, and
 * unbind() may run only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView1;
import com.melrevex.fxvip.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the null check there rejects a second call.
   */
  private SettingActivity target;

  private View viewTvLogout;

  private View viewMineCache;

  private View viewTvShowSBitrateSelect;

  private View viewClHardSoft;

  private View viewTvAboutUs;

  /**
   * This field and viewTvAboutUs are the only references to their rows, since the activity has no
   * field for them.
   */
  private View viewTvPrivacy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the content view must be set first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if tv_logout is missing, and castView throws
    // likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked distinguish the sender, for example by its id, since every
        // listener here calls the same method.
        target.onViewClicked(v);
      }
    });
    target.mSwBtnPlay = Utils.findRequiredViewAsType(source, R.id.switch_btn_play, "field 'mSwBtnPlay'", SwitchButton.class);
    target.mSwBtnDownload = Utils.findRequiredViewAsType(source, R.id.switch_btn_download, "field 'mSwBtnDownload'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.mine_cache, "field 'mCacheView' and method 'onViewClicked'");
    target.mCacheView = Utils.castView(view, R.id.mine_cache, "field 'mCacheView'", MineItemView1.class);
    viewMineCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_sBitrate_select, "field 'tv_show_sBitrate_select' and method 'onViewClicked'");
    target.tv_show_sBitrate_select = Utils.castView(view, R.id.tv_show_sBitrate_select, "field 'tv_show_sBitrate_select'", TextView.class);
    viewTvShowSBitrateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_hard_soft, "field 'cl_hard_soft' and method 'onViewClicked'");
    target.cl_hard_soft = Utils.castView(view, R.id.cl_hard_soft, "field 'cl_hard_soft'", ConstraintLayout.class);
    viewClHardSoft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_show_state_select = Utils.findRequiredViewAsType(source, R.id.tv_show_state_select, "field 'tv_show_state_select'", TextView.class);
    // Bound for its click only: with no activity field, the View reference lives in viewTvAboutUs
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a repeat unbind() throw rather than run twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogout = null;
    target.mSwBtnPlay = null;
    target.mSwBtnDownload = null;
    target.mCacheView = null;
    target.cl_select = null;
    target.tv_show_sBitrate_select = null;
    target.cl_hard_soft = null;
    target.tv_show_state_select = null;

    // All six listeners are cleared, including those on the two rows with no activity field, so no
    // view keeps the activity reachable through its captured target.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewMineCache.setOnClickListener(null);
    viewMineCache = null;
    viewTvShowSBitrateSelect.setOnClickListener(null);
    viewTvShowSBitrateSelect = null;
    viewClHardSoft.setOnClickListener(null);
    viewClHardSoft = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
