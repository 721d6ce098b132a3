/*
 * Wraps item_empty_layout_action_2, a ConstraintLayout root with a FrameLayout, an ImageView and
 * three TextViews, exposed as flAction, ivContent, tvAction, tvContent and tvSubContent. The
 * inflate overloads build the tree and pass its root to bind, which resolves all five children in
 * a fixed order and constructs the binding only if every one is found. A caller of inflate or bind
 * therefore either gets every field set or a NullPointerException naming the first absent view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemEmptyLayoutAction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  private ItemEmptyLayoutAction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAction, @NonNull ImageView ivContent, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.ivContent = ivContent;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyLayoutAction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment follows under the caller's flag,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_empty_layout_action_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutAction2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // flAction is resolved from the view whose ID is fm_action, and that ID is what the error
      // reports if the view is absent.
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, R.id.fm_action);
      if (flAction == null) {
        id = R.id.fm_action;
        break missingId;
      }

      ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (tvAction == null) {
        id = R.id.tv_action;
        break missingId;
      }

      // Order matters for the message. With tv_content and tv_sub_content both missing, the block
      // exits at tv_content, so only that name appears in the exception.
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvSubContent = ViewBindings.findChildViewById(rootView, R.id.tv_sub_content);
      if (tvSubContent == null) {
        id = R.id.tv_sub_content;
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemEmptyLayoutAction2Binding((ConstraintLayout) rootView, flAction, ivContent,
          tvAction, tvContent, tvSubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
