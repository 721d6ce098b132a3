/*
 * Binds BaiduPayPopup's views with ButterKnife. The constructor finds each required view in
 * source, casts it to its field's type and stores it on the target, and unbind() reverses this.
 * Four views (tv_agree, tv_confirm, tv_cancel and iv_pop_close) get a debouncing click listener.
 * Each listener passes the clicked View to the single target.onViewClicked(View), so that method
 * must tell them apart by the view it receives. The check box and the two text fields are bound
 * without listeners. Build one per inflated layout and call unbind() at most once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BaiduPayPopup_ViewBinding implements Unbinder {
  private BaiduPayPopup target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind() can still remove its
   * listener after the target's fields are set to null.
   */
  private View popCloseView;

  private View agreeView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public BaiduPayPopup_ViewBinding(BaiduPayPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from source, so a layout without one of
    // these ids fails here instead of leaving a null field.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    agreeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'mIvPopClose' and method 'onViewClicked'");
    target.mIvPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'mIvPopClose'", ImageView.class);
    popCloseView = view;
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
    // The target is copied to a local before the field is cleared so the lines below can still
    // reach it. A second call finds null and throws.
    BaiduPayPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.tv_agree = null;
    target.et_name = null;
    target.et_phone = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;
    target.mIvPopClose = null;

    agreeView.setOnClickListener(null);
    agreeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    popCloseView.setOnClickListener(null);
    popCloseView = null;
  }
}
