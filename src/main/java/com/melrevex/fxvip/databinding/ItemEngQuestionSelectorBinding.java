/*
 * Wraps an inflated item_eng_question_selector layout rooted in a LinearLayout, exposing a lock
 * icon and two text views. Unlike most bindings, the field names here match their ids: ivLock is
 * iv_lock, tvAction is tv_action and tvTitle is tv_title. The inflate methods create the tree and
 * pass it to bind, which resolves all three children before calling the private constructor. If a
 * child is missing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemEngQuestionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvAction and tvTitle share the TextView type, so their order matters; swapping them still
   * compiles.
   */
  private ItemEngQuestionSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, which needs a non-null parent when
    // attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_eng_question_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngQuestionSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks iv_lock, tv_action, tv_title in that order; a layout missing both tv_ ids reports
    // tv_action. The root cast below needs a LinearLayout and throws ClassCastException otherwise.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEngQuestionSelectorBinding((LinearLayout) rootView, ivLock, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
