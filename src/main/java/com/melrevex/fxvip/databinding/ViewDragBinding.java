/*
 * Binds the drag layout, whose LinearLayout root holds a plain View with id view and a ViewPager.
 * inflate produces the tree, and bind checks that both children exist before building the binding,
 * throwing with the missing id otherwise.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;

public final class ViewDragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragView;

  @NonNull
  public final ViewPager viewPager;

  private ViewDragBinding(@NonNull LinearLayout rootView, @NonNull View dragView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand below,
    // which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.view;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Otherwise ClassCastException is thrown
      // after both lookups have succeeded.
      return new ViewDragBinding((LinearLayout) rootView, dragView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
