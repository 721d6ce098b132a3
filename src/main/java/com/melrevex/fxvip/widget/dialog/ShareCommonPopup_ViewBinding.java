/*
 * Binds a ShareCommonPopup by storing the required rcv_content RecyclerView in the popup and
 * making the cancel view call onViewClicked() with no arguments. unbind clears both and throws if
 * it runs a second time.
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

public class ShareCommonPopup_ViewBinding implements Unbinder {
  private ShareCommonPopup target;

  /**
   * Kept only so unbind can remove the cancel listener.
   */
  private View cancelView;

  @UiThread
  public ShareCommonPopup_ViewBinding(ShareCommonPopup target, View source) {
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
    ShareCommonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;

    // Removing the listener releases the popup captured by the anonymous class.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
