/*
 * Finds SubjectManageActivity's content list and confirm button by id, stores them in the
 * activity, and makes a confirm click call saveOrder(). unbind() reverses this by nulling both
 * fields and removing the listener, and it throws if called a second time.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the content list and confirm button of SubjectManageActivity. The confirm click calls
 * saveOrder() without passing the view.
 */
public class SubjectManageActivity_ViewBinding implements Unbinder {
  private SubjectManageActivity target;

  /**
   * Kept so unbind() can remove the confirm listener after tvConfirm has been nulled.
   */
  private View viewTvConfirm;

  @UiThread
  public SubjectManageActivity_ViewBinding(SubjectManageActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectManageActivity_ViewBinding(final SubjectManageActivity target, View source) {
    this.target = target;

    View view;
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'saveOrder'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectManageActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.tvConfirm = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
