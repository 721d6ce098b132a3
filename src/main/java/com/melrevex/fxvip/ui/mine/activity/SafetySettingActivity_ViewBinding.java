/*
 * Binds the account security screen's phone row, password row, three third-party bind labels and a
 * log-off entry. Taps on all six go to the activity's onViewClicked, which must tell them apart by
 * the view it receives. Five of the views are also assigned to typed activity fields; the log-off
 * entry is bound only for its click. Each clickable view is kept in a private field here so unbind
 * can detach every listener after clearing the activity's fields. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;

public class SafetySettingActivity_ViewBinding implements Unbinder {
  private SafetySettingActivity target;

  /**
   * One saved view per clickable id; unbind needs all six.
   */
  private View minePhoneView;

  private View minePasswordView;

  private View wechatBindView;

  private View qqBindView;

  private View sinaBindView;

  private View logOffView;

  @UiThread
  public SafetySettingActivity_ViewBinding(SafetySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetySettingActivity_ViewBinding(final SafetySettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup in turn; the listeners capture target, not this variable.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_phone, "field 'mPhoneView' and method 'onViewClicked'");
    // castView throws if the view at this id is not a MineItemView.
    target.mPhoneView = Utils.castView(view, R.id.mine_phone, "field 'mPhoneView'", MineItemView.class);
    minePhoneView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_password, "field 'mPasswordView' and method 'onViewClicked'");
    target.mPasswordView = Utils.castView(view, R.id.mine_password, "field 'mPasswordView'", MineItemView.class);
    minePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind labels are cast to TextView, unlike the two MineItemView rows above.
    view = Utils.findRequiredView(source, R.id.tv_wechat_bind, "field 'mTvWechatBind' and method 'onViewClicked'");
    target.mTvWechatBind = Utils.castView(view, R.id.tv_wechat_bind, "field 'mTvWechatBind'", TextView.class);
    wechatBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_bind, "field 'mTvQqBind' and method 'onViewClicked'");
    target.mTvQqBind = Utils.castView(view, R.id.tv_qq_bind, "field 'mTvQqBind'", TextView.class);
    qqBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sina_bind, "field 'mTvSinaBind' and method 'onViewClicked'");
    target.mTvSinaBind = Utils.castView(view, R.id.tv_sina_bind, "field 'mTvSinaBind'", TextView.class);
    sinaBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log-off view gets no activity field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
    logOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetySettingActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mTvWechatBind = null;
    target.mTvQqBind = null;
    target.mTvSinaBind = null;

    // Every listener is detached so these views stop holding a reference to the activity.
    minePhoneView.setOnClickListener(null);
    minePhoneView = null;
    minePasswordView.setOnClickListener(null);
    minePasswordView = null;
    wechatBindView.setOnClickListener(null);
    wechatBindView = null;
    qqBindView.setOnClickListener(null);
    qqBindView = null;
    sinaBindView.setOnClickListener(null);
    sinaBindView = null;
    logOffView.setOnClickListener(null);
    logOffView = null;
  }
}
