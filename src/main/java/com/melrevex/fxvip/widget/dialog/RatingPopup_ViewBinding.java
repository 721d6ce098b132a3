/*
 * Looks up the four views RatingPopup reads and the three clickable views it reacts to. It assigns
 * the fields straight into the target and sends each click to onViewClicked with the clicked view.
 * Field lookups also check the view's type, so a rating_bar that is not a QuestionRatingBar fails
 * here rather than at first use. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ratingbar.QuestionRatingBar;

public class RatingPopup_ViewBinding implements Unbinder {
  private RatingPopup target;

  private View ivCloseView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public RatingPopup_ViewBinding(final RatingPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout, so such a layout
    // fails when the popup is constructed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", QuestionRatingBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentCounter = Utils.findRequiredViewAsType(source, R.id.tv_content_counter, "field 'mTvContentCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap on confirm is reported once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the target's view fields can still be
    // nulled below.
    RatingPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRatingBar = null;
    target.mEtContent = null;
    target.mTvContentCounter = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
