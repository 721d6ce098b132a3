/*
 * Holds typed references for the my_comment_search_no_data_layout tree: a FrameLayout root and one
 * TextView. It follows the same inflate-then-bind path as the other bindings. Its TextView uses
 * the ID tv_oval, the same ID name my_comment_no_data_layout uses, but it is looked up inside this
 * layout's own tree.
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

public final class MyCommentSearchNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOval;

  private MyCommentSearchNoDataLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOval) {
    this.rootView = rootView;
    this.tvOval = tvOval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentSearchNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentSearchNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which bind
    // needs as its root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.my_comment_search_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentSearchNoDataLayoutBinding bind(@NonNull View rootView) {
    TextView tvOval = ViewBindings.findChildViewById(rootView, R.id.tv_oval);
    if (tvOval == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_oval);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new MyCommentSearchNoDataLayoutBinding((FrameLayout) rootView, tvOval);
  }
}
