/*
 * Binds include_act_order_detail_dxm_fq, a layout whose binding exposes no child views, only its
 * RelativeLayout root. inflate creates the tree, and bind wraps the root after a null check.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class IncludeActOrderDetailDxmFqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private IncludeActOrderDetailDxmFqBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeActOrderDetailDxmFqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActOrderDetailDxmFqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_act_order_detail_dxm_fq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActOrderDetailDxmFqBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is the only test rootView gets before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout; any other view type throws ClassCastException.
    return new IncludeActOrderDetailDxmFqBinding((RelativeLayout) rootView);
  }
}
