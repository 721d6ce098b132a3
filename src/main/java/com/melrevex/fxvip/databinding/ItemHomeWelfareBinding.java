/*
 * Holds typed references to the seven child views of the item_home_welfare layout under a
 * ConstraintLayout root: two images, four text views and one plain View. The inflate overloads
 * create the layout and hand its root to bind. bind resolves the children one at a time by id and
 * builds the binding only when every child is present. Otherwise it stops at the first absent id
 * and throws with that id's resource name, so a caller gets either a fully populated binding or an
 * exception, never a partial one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ShapeableImageView ivWelfareBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountBottomTip;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as a plain View, so without a cast only View-level operations are available, such as
   * visibility or layout params.
   */
  @NonNull
  public final View viewTipBottomSpace;

  private ItemHomeWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ShapeableImageView ivWelfareBg,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountBottomTip,
      @NonNull TextView tvHotTitle, @NonNull TextView tvTip, @NonNull View viewTipBottomSpace) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivWelfareBg = ivWelfareBg;
    this.tvAmount = tvAmount;
    this.tvAmountBottomTip = tvAmountBottomTip;
    this.tvHotTitle = tvHotTitle;
    this.tvTip = tvTip;
    this.viewTipBottomSpace = viewTipBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that parent; the root is
    // not attached here, so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_home_welfare, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWelfareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the one currently being tried; if the
      // first five are found and tv_tip is absent, the break leaves id as R.id.tv_tip.
      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_welfare_bg;
      // The lookup's result is typed by the receiving variable, so a child with this id that is
      // not a ShapeableImageView fails with ClassCastException rather than taking the missing-view
      // path.
      ShapeableImageView ivWelfareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareBg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_bottom_tip;
      TextView tvAmountBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_tip_bottom_space;
      View viewTipBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTipBottomSpace == null) {
        break missingId;
      }

      // Only reachable after all seven lookups return non-null; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemHomeWelfareBinding((ConstraintLayout) rootView, ivDecoration, ivWelfareBg,
          tvAmount, tvAmountBottomTip, tvHotTitle, tvTip, viewTipBottomSpace);
    }
    // The id left in place by the break is converted to its resource name and put into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
