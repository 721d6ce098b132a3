/*
 * Binds the service stage tab item layout, a ConstraintLayout root with a bottom-arrow image, a
 * centre icon image and a RoundCornerTextView for the tab name. inflate turns the layout resource
 * into views and hands the root to bind. bind resolves the three children in declared order and
 * returns the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemServiceStageTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final RoundCornerTextView tvTabName;

  /**
   * Private, so the only way to get an instance is bind or inflate, which guarantee the non-null
   * fields.
   */
  private ItemServiceStageTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomArrow, @NonNull ImageView ivCenterIcon,
      @NonNull RoundCornerTextView tvTabName) {
    this.rootView = rootView;
    this.ivBottomArrow = ivBottomArrow;
    this.ivCenterIcon = ivCenterIcon;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceStageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceStageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; it is then consulted only for layout
    // params, which are skipped when it is null.
    View root = inflater.inflate(R.layout.item_service_stage_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceStageTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bottom_arrow;
      ImageView ivBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomArrow == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      // The found view must be a RoundCornerTextView; the generic lookup is cast to the declared
      // type, so a different view class under this id fails with ClassCastException.
      RoundCornerTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemServiceStageTabBinding((ConstraintLayout) rootView, ivBottomArrow, ivCenterIcon,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
