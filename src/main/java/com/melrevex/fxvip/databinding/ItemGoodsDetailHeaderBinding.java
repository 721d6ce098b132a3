/*
 * Binds the goods-detail header from item_goods_detail_header. Its root is a
 * CornerConstraintLayout holding a bottom Space and two text views. inflate builds the tree and
 * passes it to bind, which checks the three children in order. bind then either returns a binding
 * with all of them set or throws naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

public final class ItemGoodsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  /**
   * The Space draws nothing but is still required, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvAll and tvTitle share a type and sit side by side, so their order must match the call in
   * bind.
   */
  private ItemGoodsDetailHeaderBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull Space spaceBottom, @NonNull TextView tvAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as CornerConstraintLayout, so callers reach that type without a cast.
   */
  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. The view is added to it only when attachToParent
   * is true, always before bind.
   */
  @NonNull
  public static ItemGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Example: with space_bottom present and tv_all missing, the second check breaks out, the
    // message names tv_all, and tv_title is not looked up.
    missingId: {
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a CornerConstraintLayout.
      return new ItemGoodsDetailHeaderBinding((CornerConstraintLayout) rootView, spaceBottom, tvAll,
          tvTitle);
    }
    // getResourceName gives the readable id name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
