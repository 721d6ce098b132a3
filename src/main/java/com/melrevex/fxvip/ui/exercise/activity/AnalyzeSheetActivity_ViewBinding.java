/*
 * Binds AnalyzeSheetActivity's views by resource id: cl_content goes into mSheetRootView, and
 * debounced clicks on iv_back go to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind clears the field and the listener, and may run only once.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AnalyzeSheetActivity_ViewBinding implements Unbinder {
  private AnalyzeSheetActivity target;

  private View viewIvBack;

  @UiThread
  public AnalyzeSheetActivity_ViewBinding(AnalyzeSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyzeSheetActivity_ViewBinding(final AnalyzeSheetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // LinearLayout.
    target.mSheetRootView = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mSheetRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    AnalyzeSheetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSheetRootView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
