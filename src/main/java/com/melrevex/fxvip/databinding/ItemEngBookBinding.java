/*
 * Wraps the layout item_eng_book, whose root is a ConstraintLayout, with typed references to
 * twelve children: a lock image, a ShapeableImageView poster, a prize image, a ProgressBar and
 * eight text views. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, then call bind. bind looks up each child by id in a fixed order and passes all
 * twelve to the private constructor, or throws naming the first id not found. Fields are final and
 * assigned once, so callers can read them without null checks.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEngBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as ShapeableImageView; the view found under iv_poster must be that class or a subclass,
   * because the assignment in bind casts to it.
   */
  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final ImageView ivPrizeReceive;

  /**
   * Bound to the view with id progressbar, not progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGoAnswer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagUnlock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsubscribe;

  private ItemEngBookBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivLock,
      @NonNull ShapeableImageView ivPoster, @NonNull ImageView ivPrizeReceive,
      @NonNull ProgressBar progressBar, @NonNull TextView tvGoAnswer, @NonNull TextView tvProgress,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubscribe, @NonNull TextView tvTag,
      @NonNull TextView tvTagUnlock, @NonNull TextView tvTitle, @NonNull TextView tvUnsubscribe) {
    this.root = root;
    this.ivLock = ivLock;
    this.ivPoster = ivPoster;
    this.ivPrizeReceive = ivPrizeReceive;
    this.progressBar = progressBar;
    this.tvGoAnswer = tvGoAnswer;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvSubscribe = tvSubscribe;
    this.tvTag = tvTag;
    this.tvTagUnlock = tvTagUnlock;
    this.tvTitle = tvTitle;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEngBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the return value as the
    // item root that bind expects. With attachToParent true, parent has to be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.item_eng_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All twelve lookups run in this order, and each one is reached only if every earlier one
      // succeeded. For example, with tv_tag and tv_title both absent, id is tv_tag when the break
      // happens, so only tv_tag is reported even though tv_title is also missing.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      // findChildViewById is generic, and its result is cast to the variable's type here. A view
      // under iv_poster that is not a ShapeableImageView throws ClassCastException, not the
      // missing-view error.
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_prize_receive;
      ImageView ivPrizeReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeReceive == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // Looked up under id progressbar; the result is cast to ProgressBar at this assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_go_answer;
      TextView tvGoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_unlock;
      TextView tvTagUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUnlock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemEngBookBinding((ConstraintLayout) rootView, ivLock, ivPoster, ivPrizeReceive,
          progressBar, tvGoAnswer, tvProgress, tvSubTitle, tvSubscribe, tvTag, tvTagUnlock, tvTitle,
          tvUnsubscribe);
    }
    // Converts the id left by the break into its package:id/entry name, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
