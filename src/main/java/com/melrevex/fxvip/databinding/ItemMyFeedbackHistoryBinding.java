/*
 * Binds the item_my_feedback_history layout, whose ConstraintLayout root holds five TextViews.
 * inflate builds the view tree and bind resolves each child in a fixed order, stopping at the
 * first absent one. A missing child produces a NullPointerException naming its resource. Otherwise
 * the root and all five views go to the constructor, so every field of a built binding is
 * non-null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMyFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same ConstraintLayout as rootView, since bind casts the root for it instead of
   * searching.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvReplyState;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTipsRed;

  private ItemMyFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvReplyState, @NonNull TextView tvTag,
      @NonNull TextView tvTipsRed) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvReplyState = tvReplyState;
    this.tvTag = tvTag;
    this.tvTipsRed = tvTipsRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root even when it is not attached, keeping sizes
    // set in the layout file.
    View root = inflater.inflate(R.layout.item_my_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No id has been set yet, so a root of the wrong type shows up as ClassCastException rather
      // than a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Order is tv_feedback_content, tv_feedback_time, tv_reply_state, tv_tag, tv_tips_red; id is
      // reassigned before each lookup so it always names the view being checked.
      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_state;
      TextView tvReplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // If every earlier child exists but tv_tips_red does not, the break leaves id as
      // R.id.tv_tips_red and the message names it.
      id = R.id.tv_tips_red;
      TextView tvTipsRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRed == null) {
        break missingId;
      }

      return new ItemMyFeedbackHistoryBinding((ConstraintLayout) rootView, rootLayout,
          tvFeedbackContent, tvFeedbackTime, tvReplyState, tvTag, tvTipsRed);
    }
    // getResourceName converts the failing id into package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
