/*
 * Binds seven fields of RefundAndExpressPopup and sends five clickable entries to its viewClick.
 * viewClick hands the clicked view to the optional callback and dismisses. Four entries are both a
 * field and a click source, so one lookup serves both. The two divider lines and the
 * click-to-dismiss container are field-only, and cancel is click-only. Every lookup is required,
 * so the layout must hold all eight ids, even entries the popup's constructor later hides with
 * GONE.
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

public class RefundAndExpressPopup_ViewBinding implements Unbinder {
  private RefundAndExpressPopup target;

  private View tvSeeExpressView;

  private View tvSeeChangeCourseView;

  private View tvSeeRefundView;

  private View tvSeeAgreementView;

  private View tvCancelView;

  @UiThread
  public RefundAndExpressPopup_ViewBinding(final RefundAndExpressPopup target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_see_express, "field 'mTvSeeExpress' and method 'viewClick'");
    // castView checks that the found view is a TextView and throws if not, before the listener is
    // attached.
    target.mTvSeeExpress = Utils.castView(view, R.id.tv_see_express, "field 'mTvSeeExpress'", TextView.class);
    tvSeeExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_change_course, "field 'tv_see_change_course' and method 'viewClick'");
    target.tv_see_change_course = Utils.castView(view, R.id.tv_see_change_course, "field 'tv_see_change_course'", TextView.class);
    tvSeeChangeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_refund, "field 'mTvRefund' and method 'viewClick'");
    target.mTvRefund = Utils.castView(view, R.id.tv_see_refund, "field 'mTvRefund'", TextView.class);
    tvSeeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The container and the two divider lines get no listener. They are bound so the popup can
    // reach them, and its constructor sets the lines' visibility.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", ConstraintLayout.class);
    target.mLinView = Utils.findRequiredView(source, R.id.view_line, "field 'mLinView'");
    view = Utils.findRequiredView(source, R.id.tv_see_agreement, "field 'mTvSeeAgreement' and method 'viewClick'");
    target.mTvSeeAgreement = Utils.castView(view, R.id.tv_see_agreement, "field 'mTvSeeAgreement'", TextView.class);
    tvSeeAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mLineView1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLineView1'");
    // Cancel has no field. Its clicks reach viewClick with this view, so the callback can tell it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target's fields be nulled after this.target is cleared to mark the
    // binding finished.
    RefundAndExpressPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSeeExpress = null;
    target.tv_see_change_course = null;
    target.mTvRefund = null;
    target.mClickToDismiss = null;
    target.mLinView = null;
    target.mTvSeeAgreement = null;
    target.mLineView1 = null;

    // Removing the listeners breaks the anonymous listeners' link to the popup, so these views
    // stop calling into it.
    tvSeeExpressView.setOnClickListener(null);
    tvSeeExpressView = null;
    tvSeeChangeCourseView.setOnClickListener(null);
    tvSeeChangeCourseView = null;
    tvSeeRefundView.setOnClickListener(null);
    tvSeeRefundView = null;
    tvSeeAgreementView.setOnClickListener(null);
    tvSeeAgreementView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
