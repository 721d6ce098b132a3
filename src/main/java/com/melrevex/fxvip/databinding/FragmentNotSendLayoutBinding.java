/*
 * Binds a layout with a ConstraintLayout root to five required children: a list widget, a nested
 * ConstraintLayout and three text views. inflate creates the view tree from the layout resource
 * and forwards the root to bind. bind resolves the children in a fixed order, stopping at the
 * first missing one. The holder is built only when all five are found. Otherwise a
 * NullPointerException carries the name of the failing id.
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
import com.melrevex.fxvip.widget.ListViewForScrollView;

public final class FragmentNotSendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListViewForScrollView expandList;

  @NonNull
  public final ConstraintLayout noResult;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  private FragmentNotSendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListViewForScrollView expandList, @NonNull ConstraintLayout noResult,
      @NonNull TextView tvAddressTip, @NonNull TextView tvOval, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.expandList = expandList;
    this.noResult = noResult;
    this.tvAddressTip = tvAddressTip;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching is done separately, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_not_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotSendLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If expand_list and tv_result were both
      // absent, only expand_list would be reported.
      id = R.id.expand_list;
      ListViewForScrollView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.no_result;
      // findChildViewById searches every descendant below the root but not the root itself. This
      // nested ConstraintLayout is therefore a separate view from the root, even though both have
      // the same type.
      ConstraintLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast runs last, after all five lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentNotSendLayoutBinding((ConstraintLayout) rootView, expandList, noResult,
          tvAddressTip, tvOval, tvResult);
    }
    // The message carries the full resource name, e.g. "com.melrevex.fxvip:id/tv_oval".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
