/*
 * Binds the item_fragment_o2o layout, a ConstraintLayout root with a TextView and a plain View, to
 * typed fields. inflate inflates it, and bind looks up tv_professional and then view_line. If
 * either is absent, bind throws with the resource name of the first missing one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemFragmentO2oBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView professional;

  /**
   * Typed as a plain View, so the layout may use any view class for view_line without breaking the
   * binding.
   */
  @NonNull
  public final View line;

  private ItemFragmentO2oBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView professional, @NonNull View line) {
    this.rootView = rootView;
    this.professional = professional;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentO2oBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentO2oBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fragment_o2o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentO2oBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_professional;
      TextView professional = ViewBindings.findChildViewById(rootView, id);
      if (professional == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; passing another view type to bind throws
      // ClassCastException.
      return new ItemFragmentO2oBinding((ConstraintLayout) rootView, professional, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
