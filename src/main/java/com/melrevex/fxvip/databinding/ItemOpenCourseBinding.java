/*
 * Binds the item_open_course layout to typed public fields, so a caller reaches each child without
 * doing its own id lookups. Inflation goes through either inflate overload into bind. Bind
 * resolves thirteen children by id and stops at the first one that is absent, so the private
 * constructor runs only after all of them are found. The root view serves twice, as the private
 * rootView behind getRoot and as the public conRoot field. A layout that lacks any of these ids,
 * or gives one a different view type, makes bind throw instead of returning.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final and assigned once, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ItemOpenCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  /**
   * Typed as the Material ShapeableImageView, and findChildViewById's result is cast to the
   * declared type on assignment, so a plain view at iv_avatar throws ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCouponSymbol;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes each argument only after that argument's lookup
   * has succeeded.
   */
  private ItemOpenCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCouponSymbol, @NonNull LinearLayout llStudy,
      @NonNull TextView tvAudition, @NonNull TextView tvCurPrice, @NonNull TextView tvCustomize,
      @NonNull TextView tvFreeTag, @NonNull TextView tvGoStudy, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvUserNum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.ivAvatar = ivAvatar;
    this.ivCouponSymbol = ivCouponSymbol;
    this.llStudy = llStudy;
    this.tvAudition = tvAudition;
    this.tvCurPrice = tvCurPrice;
    this.tvCustomize = tvCustomize;
    this.tvFreeTag = tvFreeTag;
    this.tvGoStudy = tvGoStudy;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUserNum = tvUserNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container supplies layout params for the root and the view is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, because inflating with attachToRoot true would
    // return parent, not the item root that bind must receive.
    View root = inflater.inflate(R.layout.item_open_course, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the argument by cast before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException ahead of any missing-id check.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coupon_symbol;
      ImageView ivCouponSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSymbol == null) {
        break missingId;
      }

      id = R.id.ll_study;
      LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView tvAudition = ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_free_tag;
      TextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every one of the thirteen lookups has succeeded by this point.
      return new ItemOpenCourseBinding((ConstraintLayout) rootView, conRoot, ivAvatar,
          ivCouponSymbol, llStudy, tvAudition, tvCurPrice, tvCustomize, tvFreeTag, tvGoStudy,
          tvOriginPrice, tvTag, tvTitle, tvUserNum, viewLine);
    }
    // The full resource name is used in the message. For example, a missing price label gives
    // "com.melrevex.fxvip:id/tv_cur_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, and id is set just before each lookup, so the message names
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
