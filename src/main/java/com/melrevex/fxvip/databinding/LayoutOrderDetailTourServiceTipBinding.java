/*
 * Binds the tour service tip card from layout_order_detail_tour_service_tip to seven typed child
 * views plus its ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * resolves the ids one at a time. The instance is built only when all seven are found. The fields
 * are final, so a binding keeps the views it was built with.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class LayoutOrderDetailTourServiceTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btAction;

  @NonNull
  public final ConstraintLayout consResult;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final LinearLayout llStageRoot;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget. The assignment in bind casts
   * to it, so a view of another class under space_divide would throw ClassCastException.
   */
  @NonNull
  public final Space spaceDivide;

  private LayoutOrderDetailTourServiceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btAction, @NonNull ConstraintLayout consResult,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivBgTop, @NonNull ImageView ivDashLine,
      @NonNull LinearLayout llStageRoot, @NonNull Space spaceDivide) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.consResult = consResult;
    this.ivBgBottom = ivBgBottom;
    this.ivBgTop = ivBgTop;
    this.ivDashLine = ivDashLine;
    this.llStageRoot = llStageRoot;
    this.spaceDivide = spaceDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailTourServiceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailTourServiceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_order_detail_tour_service_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailTourServiceTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step overwrites id before its lookup, so when the block is left early, id names exactly
    // the view that was missing. For example, if everything up to iv_dash_line is present but that
    // view is absent, the message names iv_dash_line and the later ids are never looked up.
    missingId: {
      id = R.id.bt_action;
      RoundCornerTextView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.cons_result;
      // cons_result is a nested ConstraintLayout found below the root, distinct from the root that
      // is cast on return.
      ConstraintLayout consResult = ViewBindings.findChildViewById(rootView, id);
      if (consResult == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.ll_stage_root;
      LinearLayout llStageRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStageRoot == null) {
        break missingId;
      }

      id = R.id.space_divide;
      Space spaceDivide = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivide == null) {
        break missingId;
      }

      return new LayoutOrderDetailTourServiceTipBinding((ConstraintLayout) rootView, btAction,
          consResult, ivBgBottom, ivBgTop, ivDashLine, llStageRoot, spaceDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
