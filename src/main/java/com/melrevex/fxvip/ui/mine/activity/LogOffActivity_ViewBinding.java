/*
 * ButterKnife binding for LogOffActivity. It stores the title bar, protocol checkbox and protocol
 * row into the activity's fields. The protocol link and the confirm button are wired as click-only
 * views, and both call onClick(v), which must tell them apart by the view passed in. unbind nulls
 * the fields, detaches both listeners and throws if called a second time.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View viewProtocol;

  private View viewConfirm;

  /**
   * Uses the decor view, so the content view must already be inflated.
   */
  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", NormalTitleBar.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.mLinProtocol = Utils.findRequiredViewAsType(source, R.id.lin_protocol, "field 'mLinProtocol'", LinearLayout.class);
    // tv_protocol and tv_confirm have no activity field; the references kept here exist so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    // A second call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mCbProtocol = null;
    target.mLinProtocol = null;

    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
