/*
 * Exposes the eight child views of item_service_process_register_info_unlock_widget through final
 * fields, among them a LottieAnimationView and a LinearLayout that contains a TextView. inflate
 * inflates the layout and calls bind, which looks up each child by ID in a fixed order. The first
 * ID that resolves to nothing stops the lookups and becomes the subject of a NullPointerException.
 * Otherwise bind constructs the binding around the ConstraintLayout root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevex.fxvip.R;

public final class ItemServiceProcessRegisterInfoUnlockWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the Lottie library's LottieAnimationView, so callers can reach its animation
   * methods without a cast, and the layout must use that class under animate_down_icon.
   */
  @NonNull
  public final LottieAnimationView animateDownIcon;

  @NonNull
  public final ImageView ivSign;

  /**
   * Its resource ID is spelled showyTipRoot in camel case, unlike the snake-case IDs around it, so
   * bind refers to R.id.showyTipRoot; renaming the ID in the layout changes that constant.
   */
  @NonNull
  public final LinearLayout showyTipRoot;

  /**
   * A separate field from showyTipRoot; bind finds it by its own ID, showy_tv_tip, rather than
   * through the LinearLayout.
   */
  @NonNull
  public final TextView showyTvTip;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoInput;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * All eight children arrive already resolved and non-null from bind.
   */
  private ItemServiceProcessRegisterInfoUnlockWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animateDownIcon, @NonNull ImageView ivSign,
      @NonNull LinearLayout showyTipRoot, @NonNull TextView showyTvTip, @NonNull Space spaceBottom,
      @NonNull TextView tvContent, @NonNull TextView tvGoInput, @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.animateDownIcon = animateDownIcon;
    this.ivSign = ivSign;
    this.showyTipRoot = showyTipRoot;
    this.showyTvTip = showyTvTip;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvGoInput = tvGoInput;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached, and its root gets no container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; whether to attach is decided separately
    // below.
    View root = inflater.inflate(R.layout.item_service_process_register_info_unlock_widget, parent,
        false);
    // addView is called on parent, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoUnlockWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // animate_down_icon is checked first, so if it is missing none of the other seven lookups
      // run.
      id = R.id.animate_down_icon;
      LottieAnimationView animateDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (animateDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // This lookup uses the camel-case constant R.id.showyTipRoot.
      id = R.id.showyTipRoot;
      LinearLayout showyTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (showyTipRoot == null) {
        break missingId;
      }

      id = R.id.showy_tv_tip;
      TextView showyTvTip = ViewBindings.findChildViewById(rootView, id);
      if (showyTvTip == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_input;
      TextView tvGoInput = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInput == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and it is checked only after every child has
      // been found.
      return new ItemServiceProcessRegisterInfoUnlockWidgetBinding((ConstraintLayout) rootView,
          animateDownIcon, ivSign, showyTipRoot, showyTvTip, spaceBottom, tvContent, tvGoInput,
          tvMoreInfo);
    }
    // For example, if tv_go_input is missing, the six lookups before it succeed, tv_more_info is
    // never checked, and the message names tv_go_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
