/*
 * Connects a ShareCoursePopup to its layout: the required rcv_content view goes into mRcvContent,
 * and clicks on tv_cancel call the popup's no-argument onViewClicked. Construction throws if
 * either view is missing or has the wrong class.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ShareCoursePopup_ViewBinding implements Unbinder {
  private ShareCoursePopup target;

  private View cancelView;

  @UiThread
  public ShareCoursePopup_ViewBinding(ShareCoursePopup target, View source) {
    this.target = target;

    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCoursePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the views makes any later unbind call fail at the null check
    // above.
    this.target = null;

    target.mRcvContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
