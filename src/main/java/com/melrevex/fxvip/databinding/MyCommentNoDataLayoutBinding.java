/*
 * Holds typed references for the my_comment_no_data_layout tree: a FrameLayout root and one
 * TextView. inflate creates the tree and forwards it to bind, which finds the TextView, fails if
 * it is missing and stores both views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class MyCommentNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOval;

  private MyCommentNoDataLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOval) {
    this.rootView = rootView;
    this.tvOval = tvOval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_comment_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentNoDataLayoutBinding bind(@NonNull View rootView) {
    // A missing tv_oval stops binding with a NullPointerException whose message carries the ID's
    // resource name, so a mismatch between layout and class shows at bind time rather than on
    // first use of the field.
    TextView tvOval = ViewBindings.findChildViewById(rootView, R.id.tv_oval);
    if (tvOval == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_oval);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws ClassCastException if the root of the given tree is not a FrameLayout.
    return new MyCommentNoDataLayoutBinding((FrameLayout) rootView, tvOval);
  }
}
