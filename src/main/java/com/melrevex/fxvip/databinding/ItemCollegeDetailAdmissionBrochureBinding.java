/*
 * Binds the item_college_detail_admission_brochure layout, a ConstraintLayout root with a
 * RecyclerView list and a title TextView. Inflation hands the view tree to bind, which finds both
 * children by ID and throws if either one is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCollegeDetailAdmissionBrochureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list is bound from the ID rcv; this class finds the RecyclerView but gives it no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemCollegeDetailAdmissionBrochureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeDetailAdmissionBrochureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeDetailAdmissionBrochureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lends parent's layout params; attaching happens below only when asked,
    // and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_college_detail_admission_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeDetailAdmissionBrochureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the title, so if both are missing the error names rcv.
      id = R.id.rcv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollegeDetailAdmissionBrochureBinding((ConstraintLayout) rootView, list,
          title);
    }
    // getResourceName expands the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
