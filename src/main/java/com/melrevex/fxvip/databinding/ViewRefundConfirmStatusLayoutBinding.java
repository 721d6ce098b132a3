/*
 * Gives typed access to the refund status layout. Inflate builds the tree and hands its root to
 * bind, which looks up seventeen descendants by id and keeps them with the root: the title, five
 * ViewStubs, two label texts, the tips and expand texts, and the detail section with its create,
 * confirm and finish time rows. bind records the stubs as found and never inflates one; inflating
 * them is left to the caller.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds view_refund_confirm_status_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class ViewRefundConfirmStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like the other four stubs, this field keeps the ViewStub even after it is inflated.
   * ViewStub.inflate removes the stub from its parent, so a second inflate through this field
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubStatusApply;

  @NonNull
  public final ViewStub stubStatusConfirmed;

  @NonNull
  public final ViewStub stubStatusSuccess;

  @NonNull
  public final ViewStub stubStatusFailed;

  @NonNull
  public final ViewStub stubStatusRejected;

  @NonNull
  public final TextView tvRejectedLabel;

  @NonNull
  public final TextView tvFailedLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final LinearLayout layoutRefundDetail;

  /**
   * The create, confirm and finish rows each pair a LinearLayout with its TextView. Both are
   * required, so a row lacking either view makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutCreateTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final LinearLayout layoutConfirmTime;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final LinearLayout layoutFinishTime;

  @NonNull
  public final TextView tvFinishTime;

  private ViewRefundConfirmStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ViewStub stubStatusApply, @NonNull ViewStub stubStatusConfirmed, @NonNull ViewStub stubStatusSuccess, @NonNull ViewStub stubStatusFailed, @NonNull ViewStub stubStatusRejected, @NonNull TextView tvRejectedLabel, @NonNull TextView tvFailedLabel, @NonNull TextView tvTips, @NonNull TextView tvExpand, @NonNull LinearLayout layoutRefundDetail, @NonNull LinearLayout layoutCreateTime, @NonNull TextView tvCreateTime, @NonNull LinearLayout layoutConfirmTime, @NonNull TextView tvConfirmTime, @NonNull LinearLayout layoutFinishTime, @NonNull TextView tvFinishTime) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.stubStatusApply = stubStatusApply;
    this.stubStatusConfirmed = stubStatusConfirmed;
    this.stubStatusSuccess = stubStatusSuccess;
    this.stubStatusFailed = stubStatusFailed;
    this.stubStatusRejected = stubStatusRejected;
    this.tvRejectedLabel = tvRejectedLabel;
    this.tvFailedLabel = tvFailedLabel;
    this.tvTips = tvTips;
    this.tvExpand = tvExpand;
    this.layoutRefundDetail = layoutRefundDetail;
    this.layoutCreateTime = layoutCreateTime;
    this.tvCreateTime = tvCreateTime;
    this.layoutConfirmTime = layoutConfirmTime;
    this.tvConfirmTime = tvConfirmTime;
    this.layoutFinishTime = layoutFinishTime;
    this.tvFinishTime = tvFinishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundConfirmStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left without layout params from one and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundConfirmStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent supplies layout params only. Attaching
    // through addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_refund_confirm_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundConfirmStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the seventeen lookups, so when one returns null the break
    // leaves id naming it and the lookups after it are skipped. If stub_status_failed is the first
    // absent view, id holds R.id.stub_status_failed at the throw.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding a tree in which a stub was already inflated fails from here on. That stub has left
      // its parent, so its id finds either nothing or a view that is not a ViewStub, and bind
      // throws.
      id = R.id.stub_status_apply;
      ViewStub stubStatusApply = ViewBindings.findChildViewById(rootView, id);
      if (stubStatusApply == null) {
        break missingId;
      }

      id = R.id.stub_status_confirmed;
      ViewStub stubStatusConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (stubStatusConfirmed == null) {
        break missingId;
      }

      id = R.id.stub_status_success;
      ViewStub stubStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (stubStatusSuccess == null) {
        break missingId;
      }

      id = R.id.stub_status_failed;
      ViewStub stubStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (stubStatusFailed == null) {
        break missingId;
      }

      id = R.id.stub_status_rejected;
      ViewStub stubStatusRejected = ViewBindings.findChildViewById(rootView, id);
      if (stubStatusRejected == null) {
        break missingId;
      }

      id = R.id.tv_rejected_label;
      TextView tvRejectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_failed_label;
      TextView tvFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // findChildViewById walks the root's children in order and returns the first match, so with
      // a repeated id only the first such view in the tree is bound.
      id = R.id.layout_refund_detail;
      LinearLayout layoutRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundDetail == null) {
        break missingId;
      }

      id = R.id.layout_create_time;
      LinearLayout layoutCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.layout_confirm_time;
      LinearLayout layoutConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm_time;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.layout_finish_time;
      LinearLayout layoutFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ViewRefundConfirmStatusLayoutBinding((LinearLayout) rootView, tvTitle, stubStatusApply, stubStatusConfirmed, stubStatusSuccess, stubStatusFailed, stubStatusRejected, tvRejectedLabel, tvFailedLabel, tvTips, tvExpand, layoutRefundDetail, layoutCreateTime, tvCreateTime, layoutConfirmTime, tvConfirmTime, layoutFinishTime, tvFinishTime);
    }
    // The resource name fills the message, for example one ending in id/stub_status_failed for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
