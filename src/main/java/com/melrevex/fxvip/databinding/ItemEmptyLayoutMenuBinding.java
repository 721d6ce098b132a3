/*
 * Wraps the layout item_empty_layout_menu, whose root is a ConstraintLayout, with a reference to
 * its single content TextView. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and pass it to bind, which throws if tv_content is not found.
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

public final class ItemEmptyLayoutMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  private ItemEmptyLayoutMenuBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while keeping the return value as the layout root.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_empty_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutMenuBinding bind(@NonNull View rootView) {
    // With only one child, the missing id is always tv_content, so the id is used directly and no
    // labelled block is needed to track it.
    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ItemEmptyLayoutMenuBinding((ConstraintLayout) rootView, tvContent);
  }
}
