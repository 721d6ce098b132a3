/*
 * Wraps the include_result_type_layout view tree, whose only required view is its LinearLayout
 * root. No child is looked up by ID, so bind can fail only on a null or wrongly typed root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class IncludeResultTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  private IncludeResultTypeLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeResultTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to the parent afterwards only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_result_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResultTypeLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else here would dereference rootView, and casting null
    // succeeds silently. This check makes a null argument fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootLayout end up as the same object. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new IncludeResultTypeLayoutBinding((LinearLayout) rootView, container);
  }
}
