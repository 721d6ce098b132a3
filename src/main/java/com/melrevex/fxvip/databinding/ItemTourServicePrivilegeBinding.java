/*
 * Wraps the item_tour_service_privilege layout: a ConstraintLayout root with two decoration
 * images, a tip LinearLayout, a buy RoundCornerTextView and an introduction TextView. inflate
 * creates the tree and bind looks each child up by id, returning a binding only when all five are
 * found. Lookups follow id order rather than field order, and the first missing id ends the search
 * with a NullPointerException naming it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemTourServicePrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView buyText;

  @NonNull
  public final ImageView decorationIcon1;

  @NonNull
  public final ImageView decorationIcon2;

  /**
   * Typed as a LinearLayout container; its own children are not bound by this class.
   */
  @NonNull
  public final LinearLayout tipRoot;

  @NonNull
  public final TextView introductionText;

  /**
   * Parameters follow bind's lookup order, not field order, so buyText arrives fourth although it
   * is declared first.
   */
  private ItemTourServicePrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decorationIcon1, @NonNull ImageView decorationIcon2,
      @NonNull LinearLayout tipRoot, @NonNull RoundCornerTextView buyText,
      @NonNull TextView introductionText) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.decorationIcon1 = decorationIcon1;
    this.decorationIcon2 = decorationIcon2;
    this.tipRoot = tipRoot;
    this.introductionText = introductionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourServicePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourServicePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; attaching waits for attachToParent.
    View root = inflater.inflate(R.layout.item_tour_service_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourServicePrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each step must succeed before the next runs; a break leaves id at the view that failed.
    missingId: {
      id = R.id.iv_decoration_1;
      ImageView decorationIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (decorationIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_decoration_2;
      ImageView decorationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (decorationIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_tip_root;
      LinearLayout tipRoot = ViewBindings.findChildViewById(rootView, id);
      if (tipRoot == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      RoundCornerTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      // Arguments are passed in lookup order to match the constructor; the root cast needs a
      // ConstraintLayout root.
      return new ItemTourServicePrivilegeBinding((ConstraintLayout) rootView, decorationIcon1,
          decorationIcon2, tipRoot, buyText, introductionText);
    }
    // For example, with ll_tip_root absent after both decorations are found, the message ends in
    // id/ll_tip_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
