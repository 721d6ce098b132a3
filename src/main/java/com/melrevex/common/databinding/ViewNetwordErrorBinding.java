/*
 * Gives typed access to the view_netword_error layout: a ConstraintLayout root holding an oval
 * ImageView, two MaterialButtons under try_again and tv_go_setting, and a result TextView. bind
 * fills five public fields from four lookups, because container is not searched for but taken from
 * the root itself, so getRoot() and container return the same object. As in the other bindings,
 * the first missing id stops the lookups and is named in a NullPointerException.
 */
package com.melrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.R;
import com.google.android.material.button.MaterialButton;

public final class ViewNetwordErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ovalView;

  /**
   * Same object as rootView; set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton tryAgainButton;

  @NonNull
  public final MaterialButton goSettingButton;

  @NonNull
  public final TextView resultText;

  private ViewNetwordErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ovalView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton tryAgainButton, @NonNull MaterialButton goSettingButton,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.ovalView = ovalView;
    this.container = container;
    this.tryAgainButton = tryAgainButton;
    this.goSettingButton = goSettingButton;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetwordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetwordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then calling addView only on request, lets the parent's
    // layout params apply while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.view_netword_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetwordErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_oval;
      ImageView ovalView = ViewBindings.findChildViewById(rootView, id);
      if (ovalView == null) {
        break missingId;
      }

      // The container is the root layout itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even when the remaining ids are missing, but only after iv_oval was
      // found.
      id = R.id.try_again;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      MaterialButton goSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goSettingButton == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // container fills both the rootView and container parameters, which is what makes the two
      // fields identical.
      return new ViewNetwordErrorBinding(container, ovalView, container,
          tryAgainButton, goSettingButton, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
