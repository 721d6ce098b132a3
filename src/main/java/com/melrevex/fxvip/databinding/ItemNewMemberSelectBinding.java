/*
 * Binds the item_new_member_select layout: an image tag and a text option inside a
 * ConstraintLayout root, which is exposed both through getRoot and as rootLayout. bind looks up
 * the two children in order and builds the object only when both exist; otherwise it throws with
 * the first absent id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemNewMemberSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same instance as rootView, taken by casting the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvQuestionOption;

  private ItemNewMemberSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvQuestionOption) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.tvQuestionOption = tvQuestionOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used by the inflater only for layout parameters; attaching happens via addView and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemNewMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMemberSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast ahead of the lookups, so a non-ConstraintLayout root fails here with a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_question_option;
      TextView tvQuestionOption = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOption == null) {
        break missingId;
      }

      return new ItemNewMemberSelectBinding((ConstraintLayout) rootView, ivTag, rootLayout,
          tvQuestionOption);
    }
    // With both iv_tag and tv_question_option absent, id holds iv_tag at the break, so iv_tag is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
