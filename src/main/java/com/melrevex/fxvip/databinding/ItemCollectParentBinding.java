/*
 * Binds the item_collect_parent layout, a ConstraintLayout root with a title TextView and a plain
 * View used as a line. It inflates the layout and then resolves both children by ID in bind.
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

public final class ItemCollectParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The line is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView parentTitle;

  private ItemCollectParentBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView parentTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.parentTitle = parentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so its layout params come from parent; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_collect_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the line, so if both are missing the exception names
      // tv_parent_title.
      id = R.id.tv_parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new ItemCollectParentBinding((ConstraintLayout) rootView, lineView, parentTitle);
    }
    // getResourceName turns the stored int ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
