/*
 * Gives typed, final references to three required child views of the view_multi_txt_layout
 * resource under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds ll_tiop, tv_reason and view_line in that order and builds the object,
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewMultiTxtLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTiop;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as plain View, so any view class carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ViewMultiTxtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTiop, @NonNull TextView tvReason, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTiop = llTiop;
    this.tvReason = tvReason;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated layout root because attachToRoot is false; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_multi_txt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiTxtLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check below skips the return, with id holding the lookup that failed.
    missingId: {
      id = R.id.ll_tiop;
      LinearLayout llTiop = ViewBindings.findChildViewById(rootView, id);
      if (llTiop == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ViewMultiTxtLayoutBinding((ConstraintLayout) rootView, llTiop, tvReason, viewLine);
    }
    // Example: if ll_tiop is found but tv_reason is not, id is R.id.tv_reason and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
