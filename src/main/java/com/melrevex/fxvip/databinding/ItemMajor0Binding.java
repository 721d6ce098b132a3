/*
 * Binds the item_major_0 layout, whose root is itself a RadioButton. rootView and button are
 * therefore the same object, and bind performs no child lookups.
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

public final class ItemMajor0Binding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton button;

  private ItemMajor0Binding(@NonNull RadioButton rootView, @NonNull RadioButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajor0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajor0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajor0Binding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. This check is one failure case, and the other
    // is the cast below, which throws ClassCastException if the root is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton button = (RadioButton) rootView;

    // Passes the same view twice, so getRoot and button always refer to one RadioButton.
    return new ItemMajor0Binding((RadioButton) rootView, button);
  }
}
