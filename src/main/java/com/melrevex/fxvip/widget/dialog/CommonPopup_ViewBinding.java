/*
 * Connects a CommonPopup to its inflated view tree. Five views are located by id and written into
 * the popup's fields, and the close icon and action text get debounced listeners that call back
 * into the popup. unbind may follow construction once: it nulls all five fields, detaches both
 * listeners, and throws if called again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds CommonPopup. iv_close and tv_action both call onButtonClick, which must tell them apart by
 * view id. The title and content views are bound only as fields.
 */
public class CommonPopup_ViewBinding implements Unbinder {
  private CommonPopup target;

  private View viewIvClose;

  private View viewTvAction;

  @UiThread
  public CommonPopup_ViewBinding(final CommonPopup target, View source) {
    this.target = target;

    View view;
    // The quoted message appears in the exception findRequiredView throws when iv_close is
    // missing, naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onButtonClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Lookups run in this order, so a missing view earlier in the list stops binding before later
    // fields are set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onButtonClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind clear the popup
    // while this binding already reports itself released.
    CommonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvContent = null;
    target.mTvContent = null;
    target.mTvAction = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
