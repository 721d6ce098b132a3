/*
 * Wraps a list footer layout made of a single TextView. inflate builds that view and passes it to
 * bind, which uses the root itself as the text field. Nothing is searched for, so no missing-view
 * error can arise.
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

public final class IncludeListFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private IncludeListFooterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the footer is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the following step.
    View root = inflater.inflate(R.layout.include_list_footer, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListFooterBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same TextView; the cast fails with ClassCastException for any
    // other root type.
    TextView text = (TextView) rootView;

    return new IncludeListFooterBinding((TextView) rootView, text);
  }
}
