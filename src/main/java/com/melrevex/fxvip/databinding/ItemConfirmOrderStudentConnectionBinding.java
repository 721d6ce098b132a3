/*
 * Holds the ConstraintLayout root of the item_confirm_order_student_connection layout together
 * with two EditText inputs and two title TextViews. Either inflate overload loads the layout and
 * passes its root to bind, which can also be called directly on a view inflated elsewhere. bind
 * finds all four children once and stores them in final fields. A layout missing any of the four
 * ids makes bind throw instead of returning a partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderStudentConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text typed by the user is read through these EditText references; the binding keeps no text of
   * its own.
   */
  @NonNull
  public final EditText etStudentContact;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final TextView tvStudentContactTitle;

  @NonNull
  public final TextView tvStudentNameTitle;

  /**
   * Private; only bind creates instances, after all four lookups have succeeded.
   */
  private ItemConfirmOrderStudentConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etStudentContact, @NonNull EditText etStudentName,
      @NonNull TextView tvStudentContactTitle, @NonNull TextView tvStudentNameTitle) {
    this.rootView = rootView;
    this.etStudentContact = etStudentContact;
    this.etStudentName = etStudentName;
    this.tvStudentContactTitle = tvStudentContactTitle;
    this.tvStudentNameTitle = tvStudentNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderStudentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderStudentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_confirm_order_student_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderStudentConnectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in alphabetical order of the id names, and a break leaves id set to the one that
    // failed.
    missingId: {
      id = R.id.et_student_contact;
      EditText etStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (etStudentContact == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_contact_title;
      TextView tvStudentContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_name_title;
      TextView tvStudentNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemConfirmOrderStudentConnectionBinding((ConstraintLayout) rootView,
          etStudentContact, etStudentName, tvStudentContactTitle, tvStudentNameTitle);
    }
    // getResourceName converts the failing id into its full name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
