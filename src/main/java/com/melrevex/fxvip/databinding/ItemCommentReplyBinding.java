/*
 * Wraps one inflated comment-reply row and holds typed references to its LinearLayout root and
 * eleven child views, so callers read fields instead of searching the view tree. Both inflate
 * overloads pass the inflated root to bind, which resolves each child by resource id in a fixed
 * order and only then calls the private constructor. A binding is therefore either complete, with
 * every field set, or never created, because bind throws at the first absent child.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; bind casts the layout root to that type, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplyAuthor;

  @NonNull
  public final ImageView ivReplyGroup;

  @NonNull
  public final ImageView ivReplyHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llReplyHead;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvReplyComment;

  @NonNull
  public final TextView tvReplyDelete;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyZan;

  @NonNull
  public final TextView tvTime;

  private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReplyAuthor,
      @NonNull ImageView ivReplyGroup, @NonNull ImageView ivReplyHead,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llReplyHead,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvReplyComment,
      @NonNull TextView tvReplyDelete, @NonNull TextView tvReplyName, @NonNull TextView tvReplyZan,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReplyAuthor = ivReplyAuthor;
    this.ivReplyGroup = ivReplyGroup;
    this.ivReplyHead = ivReplyHead;
    this.llInfo = llInfo;
    this.llReplyHead = llReplyHead;
    this.rlInfo = rlInfo;
    this.tvReplyComment = tvReplyComment;
    this.tvReplyDelete = tvReplyDelete;
    this.tvReplyName = tvReplyName;
    this.tvReplyZan = tvReplyZan;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the row root get no container to produce layout
   * params, so whoever adds the returned root to a container must supply them.
   */
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated against parent without attaching, so its root still receives layout params
   * from parent. Inflating with attach set to true would return parent instead of the row root
   * that bind needs. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if iv_reply_head is absent, the two earlier lookups succeed, id still holds
   * R.id.iv_reply_head at the break, and the later eight lookups never run. rootView must itself
   * be this layout's LinearLayout root.
   */
  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The return inside this labeled block is the only way out that succeeds; leaving the block
    // through a break is the only way to reach the exception after it.
    missingId: {
      id = R.id.iv_reply_author;
      ImageView ivReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAuthor == null) {
        break missingId;
      }

      id = R.id.iv_reply_group;
      ImageView ivReplyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyGroup == null) {
        break missingId;
      }

      id = R.id.iv_reply_head;
      ImageView ivReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyHead == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_reply_head;
      LinearLayout llReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (llReplyHead == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment;
      TextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tv_reply_delete;
      TextView tvReplyDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDelete == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_zan;
      TextView tvReplyZan = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyZan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommentReplyBinding((LinearLayout) rootView, ivReplyAuthor, ivReplyGroup,
          ivReplyHead, llInfo, llReplyHead, rlInfo, tvReplyComment, tvReplyDelete, tvReplyName,
          tvReplyZan, tvTime);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
