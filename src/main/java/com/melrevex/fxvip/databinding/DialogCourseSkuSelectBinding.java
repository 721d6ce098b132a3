/*
 * Binds the dialog_course_sku_select layout to typed references for its cover image, price view,
 * two recycler lists, nested scroll container, text views, dividers and row containers. Either
 * inflate overload ends in bind. bind first casts the root, then resolves sixteen child IDs in a
 * fixed order and throws at the first absent one. The root ConstraintLayout is held both privately
 * for getRoot and publicly as rootContainer, as one shared instance. Callers get either a fully
 * populated holder or an exception; a partial holder is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollRecyclerView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCourseSkuSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup; only its presence is
   * checked. line1 is handled the same way.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCourseCover;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReservationTip;

  @NonNull
  public final NormalPriceView normaPrice;

  @NonNull
  public final NoScrollRecyclerView rcvProvince;

  @NonNull
  public final NoScrollRecyclerView rcvYear;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrentSelection;

  @NonNull
  public final TextView tvNceeProvince;

  @NonNull
  public final TextView tvNceeYear;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReservationTip;

  /**
   * Points at the same ConstraintLayout as rootView. It comes from casting the root, not from an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The argument order differs from the field order: rootContainer comes second. It must match the
   * call at the end of bind, which passes the root view in both of the first two slots.
   */
  private DialogCourseSkuSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull View divideLine,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivCourseCover, @NonNull View line1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llReservationTip,
      @NonNull NormalPriceView normaPrice, @NonNull NoScrollRecyclerView rcvProvince,
      @NonNull NoScrollRecyclerView rcvYear, @NonNull NestedScrollView scrollRoot,
      @NonNull TextView tvBuy, @NonNull TextView tvCurrentSelection,
      @NonNull TextView tvNceeProvince, @NonNull TextView tvNceeYear,
      @NonNull TextView tvProductName, @NonNull TextView tvReservationTip) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivClose = ivClose;
    this.ivCourseCover = ivCourseCover;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.llReservationTip = llReservationTip;
    this.normaPrice = normaPrice;
    this.rcvProvince = rcvProvince;
    this.rcvYear = rcvYear;
    this.scrollRoot = scrollRoot;
    this.tvBuy = tvBuy;
    this.tvCurrentSelection = tvCurrentSelection;
    this.tvNceeProvince = tvNceeProvince;
    this.tvNceeYear = tvNceeYear;
    this.tvProductName = tvProductName;
    this.tvReservationTip = tvReservationTip;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and only on request, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_course_sku_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseSkuSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the first child not found. Only a full pass reaches
    // the return.
    missingId: {
      // The root is cast before any lookup. A root of another type throws ClassCastException at
      // once, so the missing-ID error below can only arise when the root is a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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
      // The lookup's type is inferred from the declared ShapeableImageView. A plain image view
      // under iv_course_cover would fail with ClassCastException rather than being reported as
      // missing.
      ShapeableImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reservation_tip;
      LinearLayout llReservationTip = ViewBindings.findChildViewById(rootView, id);
      if (llReservationTip == null) {
        break missingId;
      }

      id = R.id.norma_price;
      NormalPriceView normaPrice = ViewBindings.findChildViewById(rootView, id);
      if (normaPrice == null) {
        break missingId;
      }

      id = R.id.rcv_province;
      // Both lists are declared as NoScrollRecyclerView. A different class under rcv_province or
      // rcv_year throws at assignment, not on the missing-ID path.
      NoScrollRecyclerView rcvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rcvProvince == null) {
        break missingId;
      }

      id = R.id.rcv_year;
      NoScrollRecyclerView rcvYear = ViewBindings.findChildViewById(rootView, id);
      if (rcvYear == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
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

      id = R.id.tv_ncee_province;
      TextView tvNceeProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvNceeProvince == null) {
        break missingId;
      }

      id = R.id.tv_ncee_year;
      TextView tvNceeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNceeYear == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_reservation_tip;
      TextView tvReservationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTip == null) {
        break missingId;
      }

      // The cast here cannot fail, because the same cast already succeeded before the lookups.
      // rootView and rootContainer receive the same instance.
      return new DialogCourseSkuSelectBinding((ConstraintLayout) rootView, rootContainer,
          divideLine, ivClose, ivCourseCover, line1, llBottom, llReservationTip, normaPrice,
          rcvProvince, rcvYear, scrollRoot, tvBuy, tvCurrentSelection, tvNceeProvince, tvNceeYear,
          tvProductName, tvReservationTip);
    }
    // The numeric ID left by the failed step is turned into its resource name, such as
    // tv_reservation_tip, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
