/*
 * Butter Knife binding for AlterSubjectPopup: it looks up nine views in the inflated layout and
 * assigns them to the popup's fields, and wires four clickable views (confirm, action, I-know,
 * close) to onViewClicked through DebouncingOnClickListener. The four clickable views are also
 * kept in fields of this binding so unbind can remove their listeners; close has a click binding
 * only and no field on the popup. unbind nulls the fields and clears the listeners, and may run
 * only once, since a second call throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AlterSubjectPopup_ViewBinding implements Unbinder {
  private AlterSubjectPopup target;

  /**
   * These references exist only so unbind can detach the click listeners after the popup's own
   * fields are nulled.
   */
  private View confirmView;

  private View actionView;

  private View knowView;

  private View closeView;

  @UiThread
  public AlterSubjectPopup_ViewBinding(final AlterSubjectPopup target, View source) {
    this.target = target;

    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Lookup and cast are split so the same View can fill the field and take the listener; a
    // missing id or a view of another type throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a fast double
    // tap on confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'mTvKnow' and method 'onViewClicked'");
    target.mTvKnow = Utils.castView(view, R.id.tv_i_know, "field 'mTvKnow'", TextView.class);
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click binding here: the popup has no field for iv_close, so unbind nulls no field for
    // it and just removes the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    AlterSubjectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
    target.mTvAction = null;
    target.mTvKnow = null;

    // Listeners are removed through this binding's own references, since the popup's fields are
    // already null and close never had one.
    confirmView.setOnClickListener(null);
    confirmView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    knowView.setOnClickListener(null);
    knowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
