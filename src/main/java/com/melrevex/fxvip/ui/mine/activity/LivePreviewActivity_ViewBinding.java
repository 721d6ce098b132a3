/*
 * ButterKnife binding for LivePreviewActivity. It finds the two bind rows and stores them in
 * mTvWechat and mTvPublic. Those two rows, plus the settings button and the back button, all send
 * clicks to onViewClicked, which tells them apart by view id. Each clickable view is also kept in
 * a private field so unbind can remove its listener. unbind can run once, and a second call
 * throws.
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

public class LivePreviewActivity_ViewBinding implements Unbinder {
  private LivePreviewActivity target;

  private View viewBindWechat;

  private View viewBindPublic;

  private View viewGoSetting;

  private View viewBack;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public LivePreviewActivity_ViewBinding(LivePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePreviewActivity_ViewBinding(final LivePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no such id; the text is used in the error message.
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'mTvWechat'", TextView.class);
    viewBindWechat = view;
    // The debouncing listener lets a quick double tap through as a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_public, "field 'mTvPublic' and method 'onViewClicked'");
    target.mTvPublic = Utils.castView(view, R.id.tv_bind_public, "field 'mTvPublic'", TextView.class);
    viewBindPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings and back buttons are not stored in the activity; they are kept here only so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.go_setting, "method 'onViewClicked'");
    viewGoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    LivePreviewActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechat = null;
    target.mTvPublic = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewBindWechat.setOnClickListener(null);
    viewBindWechat = null;
    viewBindPublic.setOnClickListener(null);
    viewBindPublic = null;
    viewGoSetting.setOnClickListener(null);
    viewGoSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
