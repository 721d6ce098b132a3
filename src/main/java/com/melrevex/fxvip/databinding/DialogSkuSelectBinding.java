/*
 * Binds the dialog_sku_select layout and holds typed references to sixteen views: a ComposeView,
 * layout helpers such as Space and Barrier, images, a RecyclerView, a NestedScrollView, a
 * NormalPriceView and three TextViews. One more field, constraintLayout, refers to the root
 * itself. inflate creates the view tree and delegates to bind. bind resolves each child once and
 * builds the binding only when all of them are found; otherwise it throws, naming the first absent
 * id. Barriers and Spaces are looked up and checked like every other child, so the layout must
 * contain them as well.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogSkuSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeCartNumberStepper;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Space distributionTipNormalTopSpace;

  @NonNull
  public final Barrier distributionTopBarrier;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCourseCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NormalPriceView normalPrice;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceDivide;

  @NonNull
  public final Barrier topInfoBarrier;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrentSelection;

  @NonNull
  public final TextView tvDistributionTip;

  private DialogSkuSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeCartNumberStepper, @NonNull ConstraintLayout constraintLayout,
      @NonNull Space distributionTipNormalTopSpace, @NonNull Barrier distributionTopBarrier,
      @NonNull View divideLine, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivCourseCover, @NonNull LinearLayout llBottom,
      @NonNull NormalPriceView normalPrice, @NonNull RecyclerView rcvProduct,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceDivide,
      @NonNull Barrier topInfoBarrier, @NonNull TextView tvBuy, @NonNull TextView tvCurrentSelection,
      @NonNull TextView tvDistributionTip) {
    this.rootView = rootView;
    this.composeCartNumberStepper = composeCartNumberStepper;
    this.constraintLayout = constraintLayout;
    this.distributionTipNormalTopSpace = distributionTipNormalTopSpace;
    this.distributionTopBarrier = distributionTopBarrier;
    this.divideLine = divideLine;
    this.ivClose = ivClose;
    this.ivCourseCover = ivCourseCover;
    this.llBottom = llBottom;
    this.normalPrice = normalPrice;
    this.rcvProduct = rcvProduct;
    this.scrollView = scrollView;
    this.spaceDivide = spaceDivide;
    this.topInfoBarrier = topInfoBarrier;
    this.tvBuy = tvBuy;
    this.tvCurrentSelection = tvCurrentSelection;
    this.tvDistributionTip = tvDistributionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below, so the returned binding
    // always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_sku_select, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the first missing child in this
    // order. The ComposeView is checked before the root is cast.
    missingId: {
      id = R.id.compose_cart_number_stepper;
      // The ComposeView is only located here. Whatever it displays has to be set through this
      // field afterwards.
      ComposeView composeCartNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (composeCartNumberStepper == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root cast to ConstraintLayout, so it is the
      // same object getRoot returns. It throws ClassCastException if the root is another type, and
      // it cannot cause a missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.distribution_tip_normal_top_space;
      Space distributionTipNormalTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (distributionTipNormalTopSpace == null) {
        break missingId;
      }

      id = R.id.distribution_top_barrier;
      Barrier distributionTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (distributionTopBarrier == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ShapeableImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The field normalPrice is bound to the id norma_price. Because the names differ, renaming
      // either the layout id or the field means editing this line by hand.
      id = R.id.norma_price;
      NormalPriceView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.rcv_product;
      RecyclerView rcvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvProduct == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_divide;
      Space spaceDivide = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivide == null) {
        break missingId;
      }

      id = R.id.top_info_barrier;
      Barrier topInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topInfoBarrier == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_current_selection;
      TextView tvCurrentSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSelection == null) {
        break missingId;
      }

      id = R.id.tv_distribution_tip;
      TextView tvDistributionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTip == null) {
        break missingId;
      }

      // The arguments follow the constructor parameter order. Several share a type (two Space, two
      // Barrier, three TextView), so a swap here would compile but put the wrong view in a field.
      // The root appears twice, once as rootView and once as constraintLayout.
      return new DialogSkuSelectBinding((ConstraintLayout) rootView, composeCartNumberStepper,
          constraintLayout, distributionTipNormalTopSpace, distributionTopBarrier, divideLine,
          ivClose, ivCourseCover, llBottom, normalPrice, rcvProduct, scrollView, spaceDivide,
          topInfoBarrier, tvBuy, tvCurrentSelection, tvDistributionTip);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
