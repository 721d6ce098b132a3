/*
 * Binds the popup_exam_gift_course_gift layout to typed fields: a frame, an already-got image, a
 * price row, an arrow image and nine text views. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind runs thirteen lookups in a fixed order and stops at the
 * first that fails. Only a fully resolved tree produces a binding; otherwise a
 * NullPointerException names the failing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupExamGiftCourseGiftBinding implements ViewBinding {
  /**
   * Filled by casting the given root in bind; a root of another type throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameView;

  @NonNull
  public final ImageView ivGiftAlreadyGet;

  /**
   * A container rather than a text view; its children are not bound individually here.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvGiftArea;

  /**
   * Bound as an ImageView despite the tv prefix; the layout must declare an ImageView under
   * tv_gift_area_arrow or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvGiftAreaArrow;

  @NonNull
  public final TextView tvGiftAreaNull;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftGotoGet;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftOff;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftType;

  @NonNull
  public final TextView tvLabel1;

  private PopupExamGiftCourseGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frameView, @NonNull ImageView ivGiftAlreadyGet,
      @NonNull LinearLayout llPrice, @NonNull TextView tvGiftArea,
      @NonNull ImageView tvGiftAreaArrow, @NonNull TextView tvGiftAreaNull,
      @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftGotoGet, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftOff, @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftType,
      @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.ivGiftAlreadyGet = ivGiftAlreadyGet;
    this.llPrice = llPrice;
    this.tvGiftArea = tvGiftArea;
    this.tvGiftAreaArrow = tvGiftAreaArrow;
    this.tvGiftAreaNull = tvGiftAreaNull;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftGotoGet = tvGiftGotoGet;
    this.tvGiftName = tvGiftName;
    this.tvGiftOff = tvGiftOff;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftType = tvGiftType;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamGiftCourseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamGiftCourseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually means the same code path serves both
    // cases; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_exam_gift_course_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamGiftCourseGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Thirteen lookups follow; if, say, tv_gift_desc, the seventh, is missing, the six views
      // already found are dropped and the exception names tv_gift_desc.
      id = R.id.frame_view;
      RelativeLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.iv_gift_already_get;
      ImageView ivGiftAlreadyGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAlreadyGet == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_area;
      TextView tvGiftArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftArea == null) {
        break missingId;
      }

      id = R.id.tv_gift_area_arrow;
      ImageView tvGiftAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAreaArrow == null) {
        break missingId;
      }

      id = R.id.tv_gift_area_null;
      TextView tvGiftAreaNull = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAreaNull == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_goto_get;
      TextView tvGiftGotoGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGotoGet == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_off;
      TextView tvGiftOff = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOff == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_type;
      TextView tvGiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftType == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // Nine of these arguments are TextViews passed by position, so swapping two still compiles
      // but binds the wrong widgets to fields; the order must match the constructor's parameter
      // list.
      return new PopupExamGiftCourseGiftBinding((LinearLayout) rootView, frameView,
          ivGiftAlreadyGet, llPrice, tvGiftArea, tvGiftAreaArrow, tvGiftAreaNull, tvGiftDesc,
          tvGiftGotoGet, tvGiftName, tvGiftOff, tvGiftPrice, tvGiftType, tvLabel1);
    }
    // id holds the value set just before the failing lookup, so getResourceName returns that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
