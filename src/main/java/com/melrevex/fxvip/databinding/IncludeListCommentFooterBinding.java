/*
 * Wraps a layout whose only view is a TextView, used as a comment list footer. Both inflate paths
 * build the view and pass it to bind, which casts the root directly without any child lookup. Its
 * root and text field end up as one object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class IncludeListCommentFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private IncludeListCommentFooterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached footer with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.include_list_comment_footer, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListCommentFooterBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; a root of any other type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new IncludeListCommentFooterBinding((TextView) rootView, text);
  }
}
