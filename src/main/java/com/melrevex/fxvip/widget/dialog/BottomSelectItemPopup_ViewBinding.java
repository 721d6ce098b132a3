/*
 * Binds BottomSelectItemPopup's title, list and dismiss area with ButterKnife and wires tv_cancel
 * to onViewClicked(), which dismisses the popup. unbind() reverses both and may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelectItemPopup_ViewBinding implements Unbinder {
  private BottomSelectItemPopup target;

  private View cancelView;

  @UiThread
  public BottomSelectItemPopup_ViewBinding(BottomSelectItemPopup target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    // tv_cancel has no field on the target, so cancelView is the only reference unbind() has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap calls
    // onViewClicked once.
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
    BottomSelectItemPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mClickToDismiss = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
