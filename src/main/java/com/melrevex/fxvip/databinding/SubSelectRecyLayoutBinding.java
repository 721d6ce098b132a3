/*
 * Binds the sub_select_recy_layout layout, which exposes no child views. The binding therefore
 * carries only its ConstraintLayout root, and bind just checks and casts the view it is given.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class SubSelectRecyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SubSelectRecyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubSelectRecyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubSelectRecyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. The manual addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_select_recy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubSelectRecyLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException. A root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubSelectRecyLayoutBinding((ConstraintLayout) rootView);
  }
}
