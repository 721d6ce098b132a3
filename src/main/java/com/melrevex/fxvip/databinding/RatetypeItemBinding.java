/*
 * Binds the ratetype_item layout, whose root is itself a single TextView, so the binding holds
 * only that root and bind does no child lookups.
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

public final class RatetypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RatetypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done here by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ratetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatetypeItemBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException naming rootView. A root that is not a
    // TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatetypeItemBinding((TextView) rootView);
  }
}
