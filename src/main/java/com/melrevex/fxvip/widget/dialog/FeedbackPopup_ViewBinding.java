/*
 * Binds a FeedbackPopup's recycler view, advice input, counter and submit views. Clicks on the
 * submit view and the close icon go to the popup's onClick, which branches on the view id. Only
 * the two clickable views are remembered here, so that unbind can clear their listeners after
 * nulling the popup's fields.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class FeedbackPopup_ViewBinding implements Unbinder {
  private FeedbackPopup target;

  private View actionView;

  private View closeView;

  @UiThread
  public FeedbackPopup_ViewBinding(FeedbackPopup target, View source) {
    this.target = target;

    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'mEtAdvice'", EditText.class);
    target.mTvAdviceNum = Utils.findRequiredViewAsType(source, R.id.tv_advice_num, "field 'mTvAdviceNum'", TextView.class);
    View view;
    // The submit view is both a field and a click target, so it is fetched untyped and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close icon has no field on the popup; only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    FeedbackPopup target = this.target;
    // target marks the bound state, and clearing it below makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;
    target.mEtAdvice = null;
    target.mTvAdviceNum = null;
    target.mTvAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
