/*
 * Wraps a layout whose root is a single RadioButton, so the binding holds no child references and
 * getRoot returns that button. Both inflate overloads end in bind, which only rejects null and
 * casts the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ComponentPopupCancelOrderRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Private, so instances come only from bind, which has already cast the root to RadioButton.
   */
  private ComponentPopupCancelOrderRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPopupCancelOrderRadiobuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopupCancelOrderRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is not told to attach, so it returns the button itself;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_popup_cancel_order_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopupCancelOrderRadiobuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RadioButton.
    return new ComponentPopupCancelOrderRadiobuttonBinding((RadioButton) rootView);
  }
}
