/*
 * Looks up AboutActivity's views by id under a source view, assigns them to the activity's fields,
 * and routes clicks on five views to the single onViewClicked method. The one-argument constructor
 * uses the activity window's decor view as that source. Every listener is a
 * DebouncingOnClickListener. Each clickable view is kept in a field here so that unbind can detach
 * its listener and release it.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View wechatView;

  private View sinaView;

  private View serviceView;

  private View serviceTextView;

  private View privacyTextView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the root of the whole window, so all ids in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired call fails when the id is absent or the view has the wrong type. The quoted
    // text names the field for that error message.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The same looked-up view serves as both the activity field and the click source. That is why
    // it is stored locally as well.
    view = Utils.findRequiredView(source, R.id.wechat_view, "field 'mWechatView' and method 'onViewClicked'");
    target.mWechatView = Utils.castView(view, R.id.wechat_view, "field 'mWechatView'", MineItemView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_view, "field 'mSinaView' and method 'onViewClicked'");
    target.mSinaView = Utils.castView(view, R.id.sina_view, "field 'mSinaView'", MineItemView.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_view, "field 'mServiceView' and method 'onViewClicked'");
    target.mServiceView = Utils.castView(view, R.id.service_view, "field 'mServiceView'", MineItemView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_service and tv_privacy have no matching field in the activity. They are kept only so
    // their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    serviceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyTextView = view;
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
    AboutActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, all six of the activity's bound view fields are null.
    target.mIvLogo = null;
    target.mTvInfo = null;
    target.mTvVersion = null;
    target.mWechatView = null;
    target.mSinaView = null;
    target.mServiceView = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    serviceTextView.setOnClickListener(null);
    serviceTextView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
  }
}
