/*
 * Finds the four required views in source and stores them on the popup, then clears them again in
 * unbind(), which may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the title, list and dismiss area of BottomSelectChapterPopup. Only the close button gets a
 * click, routed to the popup's own onCloseClick(View).
 */
public class BottomSelectChapterPopup_ViewBinding implements Unbinder {
  private BottomSelectChapterPopup target;

  private View closeView;

  @UiThread
  public BottomSelectChapterPopup_ViewBinding(BottomSelectChapterPopup target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    // The close view is found once, then stored both in mIvClose and in closeView. Keeping
    // closeView lets unbind() remove its listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_dialog_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing the field keeps it reachable for the lines
    // below. A second unbind() finds null and throws.
    BottomSelectChapterPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mClickToDismiss = null;
    target.mIvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
