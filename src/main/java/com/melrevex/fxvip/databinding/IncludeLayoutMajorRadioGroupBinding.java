/*
 * Wraps a LinearLayout that holds a radio group and two radio buttons, giving typed access to
 * each. Both inflate paths build the tree and pass it to bind. bind takes the root as the
 * container, then resolves rb_1, rb_2 and rg_mold in order, throwing at the first that is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeLayoutMajorRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root here instead of finding a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup moldGroup;

  private IncludeLayoutMajorRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup moldGroup) {
    this.rootView = rootView;
    this.container = container;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.moldGroup = moldGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutMajorRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutMajorRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is a separate explicit step.
    View root = inflater.inflate(R.layout.include_layout_major_radio_group, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutMajorRadioGroupBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes first and needs no lookup. It throws ClassCastException if the root is not
      // a LinearLayout, before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rb_1;
      // The buttons are searched beneath the root, not beneath the group, so the search does not
      // depend on how deeply they are nested.
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_mold;
      RadioGroup moldGroup = ViewBindings.findChildViewById(rootView, id);
      if (moldGroup == null) {
        break missingId;
      }

      return new IncludeLayoutMajorRadioGroupBinding((LinearLayout) rootView, container, rb1, rb2,
          moldGroup);
    }
    // Names the first id that failed; for example, with only rg_mold absent, both buttons resolve
    // and the message names rg_mold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
