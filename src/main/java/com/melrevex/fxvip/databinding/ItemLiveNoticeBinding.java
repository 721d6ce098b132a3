/*
 * Binds the item_live_notice layout: a ConstraintLayout root with a NiceImageView, a divider View
 * and four TextViews. The inflate overloads create the view tree and call bind, which fetches the
 * six children by id in order. It constructs the binding only when every one is found. A missing
 * child makes bind throw a NullPointerException naming that view's resource, so no returned
 * binding has a null field.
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

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public final class ItemLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NiceImageView, so the view with id iv_avatar must be of that type; a plain
   * ImageView would fail the cast on assignment in bind.
   */
  @NonNull
  public final NiceImageView ivAvatar;

  /**
   * Held as a plain View, so any view type under rule_line passes the lookup.
   */
  @NonNull
  public final View ruleLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already checked for null, and only stores them.
   */
  private ItemLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivAvatar, @NonNull View ruleLine, @NonNull TextView tvAction,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ruleLine = ruleLine;
    this.tvAction = tvAction;
    this.tvSubTitle = tvSubTitle;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_live_notice, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If iv_avatar, rule_line and tv_action are present but tv_sub_title is not, id is
    // R.id.tv_sub_title at the break, and tv_teacher_name and tv_title are not looked up.
    missingId: {
      id = R.id.iv_avatar;
      NiceImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemLiveNoticeBinding((ConstraintLayout) rootView, ivAvatar, ruleLine, tvAction,
          tvSubTitle, tvTeacherName, tvTitle);
    }
    // The resource name of the failed id is appended to the message, so the log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
