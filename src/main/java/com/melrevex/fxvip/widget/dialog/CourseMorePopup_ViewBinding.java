/*
 * Attaches CourseMorePopup's fields and click handling to its inflated layout. The two entry views
 * are found, cast to TextView and given click listeners that forward the tapped view to viewClick.
 * The dismiss area and mClickView are only stored. unbind clears the fields and removes both
 * listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseMorePopup_ViewBinding implements Unbinder {
  private CourseMorePopup target;

  /**
   * Kept so unbind can detach the listener from the download entry after the target's fields are
   * cleared.
   */
  private View mTvDownloadView;

  private View mTvSubjectView;

  @UiThread
  public CourseMorePopup_ViewBinding(CourseMorePopup target, View source) {
    this.target = target;

    View mTvDownloadView = Utils.findRequiredView(source, R.id.tv_my_download, "field 'mTvDownload' and method 'viewClick'");
    target.mTvDownload = Utils.castView(mTvDownloadView, R.id.tv_my_download, "field 'mTvDownload'", TextView.class);
    this.mTvDownloadView = mTvDownloadView;
    // The debouncing wrapper ignores further clicks until the main thread re-enables it after the
    // current one, so clicks arriving in that window do not reach viewClick.
    mTvDownloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The message names both the field and the method, because this one view serves as mTvSubject
    // and as a viewClick source.
    View mTvSubjectView = Utils.findRequiredView(source, R.id.tv_exchange_subject, "field 'mTvSubject' and method 'viewClick'");
    target.mTvSubject = Utils.castView(mTvSubjectView, R.id.tv_exchange_subject, "field 'mTvSubject'", TextView.class);
    this.mTvSubjectView = mTvSubjectView;
    mTvSubjectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", ConstraintLayout.class);
    target.mClickView = Utils.findRequiredView(source, R.id.con_click, "field 'mClickView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMorePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before any listener is touched.
    this.target = null;

    target.mTvDownload = null;
    target.mTvSubject = null;
    target.mClickToDismiss = null;
    target.mClickView = null;

    mTvDownloadView.setOnClickListener(null);
    mTvDownloadView = null;
    mTvSubjectView.setOnClickListener(null);
    mTvSubjectView = null;
  }
}
