/*
 * Binds the dialog_coupon_for_education_tour layout to typed references for its button, images,
 * Lottie animation, scroll view, guidelines and inner containers. Either inflate overload ends in
 * bind, which resolves eleven child IDs in a fixed order and stops at the first one that is
 * absent. The root view is stored twice, privately as rootView behind getRoot and publicly as
 * rootContainer. Both fields hold the same ConstraintLayout, so changing one changes what the
 * other sees.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.TopCropImageView;
import com.google.android.material.button.MaterialButton;

public final class DialogCouponForEducationTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout clTextRoot;

  @NonNull
  public final FrameLayout flBottomScrollTip;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final TopCropImageView ivBg;

  @NonNull
  public final ImageView ivBottomGradient;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTopGradient;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Arguments must follow this order, which places rootContainer right after button to match the
   * call in bind. The first two ConstraintLayout parameters always receive the same view.
   */
  private DialogCouponForEducationTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clTextRoot, @NonNull FrameLayout flBottomScrollTip,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull TopCropImageView ivBg, @NonNull ImageView ivBottomGradient,
      @NonNull ImageView ivText, @NonNull ImageView ivTopGradient,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.rootContainer = rootContainer;
    this.clTextRoot = clTextRoot;
    this.flBottomScrollTip = flBottomScrollTip;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivBg = ivBg;
    this.ivBottomGradient = ivBottomGradient;
    this.ivText = ivText;
    this.ivTopGradient = ivTopGradient;
    this.lottieAnimation = lottieAnimation;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponForEducationTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponForEducationTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens afterwards, and only
    // when asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_coupon_for_education_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponForEducationTourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id naming the child that was not found; falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast happens after the button lookup. If button is missing, the missing-ID error is
      // raised first. Otherwise a root that isn't a ConstraintLayout throws ClassCastException
      // here, before any other child is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_text_root;
      ConstraintLayout clTextRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTextRoot == null) {
        break missingId;
      }

      id = R.id.fl_bottom_scroll_tip;
      FrameLayout flBottomScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (flBottomScrollTip == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // The lookup's result type is inferred from this declaration. A view with this ID but
      // another class therefore throws ClassCastException instead of taking the missing-ID path.
      TopCropImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_gradient;
      ImageView ivBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGradient == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_top_gradient;
      ImageView ivTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGradient == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The first two arguments are the same instance, so the rootView and rootContainer fields
      // end up identical.
      return new DialogCouponForEducationTourBinding((ConstraintLayout) rootView, button,
          rootContainer, clTextRoot, flBottomScrollTip, guideLineEnd, guideLineStart, ivBg,
          ivBottomGradient, ivText, ivTopGradient, lottieAnimation, scrollView);
    }
    // The numeric ID left by the failed step is turned into its resource name, so the exception
    // names the view, for example lottie_animation, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
