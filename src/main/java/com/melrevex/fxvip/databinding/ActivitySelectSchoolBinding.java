/*
 * Holds the school list RecyclerView and the NormalSearchView of the select-school layout, along
 * with its ConstraintLayout root. inflate builds the layout and passes its root to bind, and bind
 * refuses to build an instance unless both views are found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalSearchView;

public final class ActivitySelectSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSchool;

  @NonNull
  public final NormalSearchView searchView;

  private ActivitySelectSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSchool, @NonNull NormalSearchView searchView) {
    this.rootView = rootView;
    this.rcvSchool = rcvSchool;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams of the parent's type; a
    // true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // rcv_school is checked first, so if both ids are absent the error names rcv_school; if only
      // search_view is absent, id holds R.id.search_view at the break.
      id = R.id.rcv_school;
      RecyclerView rcvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rcvSchool == null) {
        break missingId;
      }

      id = R.id.search_view;
      NormalSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a root of another class fails here
      // with a ClassCastException.
      return new ActivitySelectSchoolBinding((ConstraintLayout) rootView, rcvSchool, searchView);
    }
    // getResourceName gives the failing id as a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
