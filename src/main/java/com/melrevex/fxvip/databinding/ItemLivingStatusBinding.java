/*
 * Binds the item_living_status layout: its ConstraintLayout root, exposed both through getRoot and
 * as container, and one TextView found under id tv_txt. inflate inflates the layout and calls
 * bind. bind throws a NullPointerException naming tv_txt if that view is absent.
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

public final class ItemLivingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView statusText;

  private ItemLivingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_living_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast precedes the lookup, so a wrong root type surfaces as ClassCastException,
      // not the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_txt;
      // The statusText field is filled from id tv_txt. Renaming the id in the layout alone makes
      // this lookup fail and bind throw.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemLivingStatusBinding((ConstraintLayout) rootView, container, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
