/*
 * Binds R.layout.fragment_has_send_layout to typed fields for four required child views under a
 * ConstraintLayout root: a ListViewForScrollView, a ConstraintLayout and two TextViews. inflate
 * creates the view tree and passes its root to bind. bind finds each child by id in field order
 * and throws NullPointerException naming the first one absent, so a returned binding has every
 * field set.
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

public final class FragmentHasSendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.expand_list1.
   */
  @NonNull
  public final ListViewForScrollView exListview;

  /**
   * Bound from R.id.no_result. Despite the tv prefix, this is a ConstraintLayout, not a TextView.
   */
  @NonNull
  public final ConstraintLayout tvNothing;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  private FragmentHasSendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListViewForScrollView exListview, @NonNull ConstraintLayout tvNothing,
      @NonNull TextView tvOval, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.exListview = exListview;
    this.tvNothing = tvNothing;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHasSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHasSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_has_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHasSendLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The ids are checked in the order expand_list1, no_result, tv_oval, tv_result. A break leaves
    // id on the first one not found, and the code after the block reports it.
    missingId: {
      id = R.id.expand_list1;
      ListViewForScrollView exListview = ViewBindings.findChildViewById(rootView, id);
      if (exListview == null) {
        break missingId;
      }

      id = R.id.no_result;
      ConstraintLayout tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHasSendLayoutBinding((ConstraintLayout) rootView, exListview, tvNothing,
          tvOval, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
