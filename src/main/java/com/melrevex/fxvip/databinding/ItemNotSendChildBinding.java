/*
 * Wraps the item_not_send_child layout so callers reach its root ConstraintLayout and its
 * ll_child_root LinearLayout as fields instead of repeating lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the child, casts the root and builds
 * the binding, or throws when the child is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemNotSendChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChildRoot;

  private ItemNotSendChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChildRoot) {
    this.rootView = rootView;
    this.llChildRoot = llChildRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotSendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotSendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the check below, so it happens only when asked.
    View root = inflater.inflate(R.layout.item_not_send_child, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, since addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotSendChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_child_root;
      LinearLayout llChildRoot = ViewBindings.findChildViewById(rootView, id);
      if (llChildRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemNotSendChildBinding((ConstraintLayout) rootView, llChildRoot);
    }
    // Reached only through the break, with id still holding R.id.ll_child_root. getResourceName
    // turns that id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
