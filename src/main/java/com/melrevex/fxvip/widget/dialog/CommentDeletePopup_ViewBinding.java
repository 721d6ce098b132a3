/*
 * Binds a CommentDeletePopup to its layout. It stores the click_to_dismiss ConstraintLayout in the
 * popup and sends taps on tv_cancel and tv_delete to onActionClick through debounced listeners.
 * unbind reverses this once, nulling the popup's field and removing both listeners; a second call
 * throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * 评论删除
 */
public class CommentDeletePopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CommentDeletePopup target;

  private View viewTvCancel;

  private View viewTvDelete;

  /**
   * tv_cancel and tv_delete get no target field, so these binding fields are the only references
   * unbind has for detaching their listeners. Both call onActionClick, which must tell them apart by
   * id.
   */
  @UiThread
  public CommentDeletePopup_ViewBinding(final CommentDeletePopup target, View source) {
    this.target = target;

    View view;
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", ConstraintLayout.class);
    // findRequiredView throws IllegalStateException when tv_cancel is absent from source, so the
    // layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onActionClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onActionClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDeletePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the popup through the captured target.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
