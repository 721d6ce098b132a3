/*
 * Binds a layout with a ConstraintLayout root to three required children: a NestedScrollView, a
 * RecyclerView and a TextView. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks the children up in order and builds the holder only if all three
 * resolve. The first absent one ends the search and is named in a NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentOcrResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView llResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopLine;

  private FragmentOcrResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView llResult, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutParams from the root's XML attributes are not created
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root proper LayoutParams while keeping
    // the returned view the layout's root. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ocr_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrResultLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_result;
      // The lookup result is cast to NestedScrollView at this assignment. An ll_result of another
      // widget class fails with ClassCastException, not the missing-view error.
      NestedScrollView llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // If ll_result resolves but recyclerView does not, id now holds recyclerView's id, so the
      // error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only once all three children have been found.
      return new FragmentOcrResultLayoutBinding((ConstraintLayout) rootView, llResult, recyclerView,
          tvTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
