/*
 * Binds the confirm layout to typed fields: inflate builds R.layout.activity_confirm_layout and
 * passes it to bind, which looks up thirteen child views by id and hands them, plus the root, to
 * the private constructor. The root appears twice, as the private rootView returned by getRoot and
 * as the public confirmLayout field, and both hold the same ConstraintLayout. Every public field
 * of an instance is non-null, since bind returns one only after all lookups succeed.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ActivityConfirmLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as confirmLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id cb_agreement_check and typed ImageView, which has no checked state of its own.
   */
  @NonNull
  public final ImageView checkAgreement;

  @NonNull
  public final ConstraintLayout clAgreementRoot;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not looked up by id; bind sets it by casting the root, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rcvAgreement;

  @NonNull
  public final RecyclerView rvModules;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar, so code expecting the platform
   * class will not accept it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvToolbarTitle;

  /** Holds the module list and the floating tip above it. */
  @NonNull
  public final ConstraintLayout layoutContainer;

  /** The price detail panel, drawn over the page. */
  @NonNull
  public final ComposeView viewOverlay;

  /**
   * Receives the root twice, as rootView and as confirmLayout; bind passes the same object for
   * both.
   */
  private ActivityConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkAgreement, @NonNull ConstraintLayout clAgreementRoot,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout confirmLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivTopBg, @NonNull RecyclerView rcvAgreement,
      @NonNull RecyclerView rvModules, @NonNull Toolbar toolbar, @NonNull TextView tvAgree,
      @NonNull TextView tvGoBuy, @NonNull TextView tvToolbarTitle,
      @NonNull ConstraintLayout layoutContainer, @NonNull ComposeView viewOverlay) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.clAgreementRoot = clAgreementRoot;
    this.clBottom = clBottom;
    this.confirmLayout = confirmLayout;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.rcvAgreement = rcvAgreement;
    this.rvModules = rvModules;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvGoBuy = tvGoBuy;
    this.tvToolbarTitle = tvToolbarTitle;
    this.layoutContainer = layoutContainer;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not applied until it
   * is added to a container.
   */
  @NonNull
  public static ActivityConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so bind gets the new root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_confirm_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order below; layout_container and view_overlay come last,
   * so a missing one is reported only when all earlier ids exist.
   */
  @NonNull
  public static ActivityConfirmLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block
    // with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.cb_agreement_check;
      ImageView checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement_root;
      ConstraintLayout clAgreementRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAgreementRoot == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only below the root. id is
      // not reassigned here, and a root that is not a ConstraintLayout throws ClassCastException
      // at this point, after just three lookups.
      ConstraintLayout confirmLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rcv_agreement;
      RecyclerView rcvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rcvAgreement == null) {
        break missingId;
      }

      id = R.id.rv_modules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      ComposeView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // This cast cannot fail, since the same object already passed the cast to ConstraintLayout
      // above.
      return new ActivityConfirmLayoutBinding((ConstraintLayout) rootView, checkAgreement,
          clAgreementRoot, clBottom, confirmLayout, ivBack, ivTopBg, rcvAgreement, rvModules,
          toolbar, tvAgree, tvGoBuy, tvToolbarTitle, layoutContainer, viewOverlay);
    }
    // Only a break reaches here, so id names the failed lookup, for example a name ending in
    // id/view_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
