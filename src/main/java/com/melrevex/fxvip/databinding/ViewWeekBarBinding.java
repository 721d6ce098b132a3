/*
 * Binds a layout whose content is inflated straight into a caller-given parent, so the binding's
 * root is that parent and it exposes no child views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ViewWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, this one rejects a null parent up front, using the parameter name
    // as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content directly to parent.
    inflater.inflate(R.layout.view_week_bar, parent);
    // Binds the parent rather than an inflated child, so getRoot returns the caller's own view
    // group.
    return bind(parent);
  }

  @NonNull
  public static ViewWeekBarBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWeekBarBinding(rootView);
  }
}
