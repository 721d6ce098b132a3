/*
 * Binds an ExamCompleteGiftCoursePopup by filling its title and list view fields from the layout
 * and routing clicks on the cancel view to the popup's no-argument onViewClicked. The cancel view
 * has no field on the popup, so its only reference lives here, where unbind can detach its
 * listener.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ExamCompleteGiftCoursePopup_ViewBinding implements Unbinder {
  private ExamCompleteGiftCoursePopup target;

  private View cancelView;

  @UiThread
  public ExamCompleteGiftCoursePopup_ViewBinding(ExamCompleteGiftCoursePopup target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    View view;
    // The view is required only for its click, so the error description names just the method.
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
    ExamCompleteGiftCoursePopup target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
