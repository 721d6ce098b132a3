/*
 * Binds the item_question_option_header layout, giving typed fields for two radio buttons and a
 * radio group under a LinearLayout root. Inflation defers to bind. bind finds rb_1, rb_2 and
 * rg_mold in that order and builds the binding only when all three exist. Otherwise it throws with
 * the first missing id's resource name.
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

public final class ItemQuestionOptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  /**
   * Looked up by its own id, independent of the two buttons, so the binding does not rely on how
   * the buttons are nested.
   */
  @NonNull
  public final RadioGroup moldGroup;

  private ItemQuestionOptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup moldGroup) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.moldGroup = moldGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.item_question_option_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons come before the group, so a layout missing rb_2 and rg_mold reports rb_2.
      id = R.id.rb_1;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.rg_mold;
      RadioGroup moldGroup = ViewBindings.findChildViewById(rootView, id);
      if (moldGroup == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top element is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemQuestionOptionHeaderBinding((LinearLayout) rootView, firstRadio, secondRadio,
          moldGroup);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
