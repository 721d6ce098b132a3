/*
 * Wraps the confirm-order pay-type layout and holds typed references to its LinearLayout root and
 * nine child views, two of them PayTypeView instances and one a ConstraintLayout Group. Both
 * inflate overloads hand the inflated root to bind, which resolves each child by id in the
 * declared order and constructs the binding only after all nine are found. A missing child stops
 * bind with a NullPointerException naming that id, so a partly filled binding cannot exist.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.order.widget.PayTypeView;

public final class ItemConfirmOrderPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupShowMorePayType;

  @NonNull
  public final PayTypeView legacyAlipayView;

  @NonNull
  public final PayTypeView legacyWechatView;

  /**
   * bind assigns this child to a ConstraintLayout local. If the layout declares a different class
   * under ll_dynamic_pay_type, that assignment throws a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout llDynamicPayType;

  @NonNull
  public final LinearLayout llLegacyPayType;

  @NonNull
  public final LinearLayout llMorePayType;

  @NonNull
  public final LinearLayout llPayTypeContainer;

  @NonNull
  public final TextView tvMorePayType;

  /**
   * Held as a plain View, so without a cast only View members such as visibility and layout params
   * are available.
   */
  @NonNull
  public final View viewPayTypeDivider;

  private ItemConfirmOrderPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupShowMorePayType, @NonNull PayTypeView legacyAlipayView,
      @NonNull PayTypeView legacyWechatView, @NonNull ConstraintLayout llDynamicPayType,
      @NonNull LinearLayout llLegacyPayType, @NonNull LinearLayout llMorePayType,
      @NonNull LinearLayout llPayTypeContainer, @NonNull TextView tvMorePayType,
      @NonNull View viewPayTypeDivider) {
    this.rootView = rootView;
    this.groupShowMorePayType = groupShowMorePayType;
    this.legacyAlipayView = legacyAlipayView;
    this.legacyWechatView = legacyWechatView;
    this.llDynamicPayType = llDynamicPayType;
    this.llLegacyPayType = llLegacyPayType;
    this.llMorePayType = llMorePayType;
    this.llPayTypeContainer = llPayTypeContainer;
    this.tvMorePayType = tvMorePayType;
    this.viewPayTypeDivider = viewPayTypeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that inflate returns the layout root and not parent. When
    // the caller passes true, the root is added afterward, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_confirm_order_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from group_show_more_pay_type down to view_pay_type_divider. If both
   * legacy_wechat_view and tv_more_pay_type are absent, the break happens at legacy_wechat_view,
   * so only that id appears in the message.
   */
  @NonNull
  public static ItemConfirmOrderPayTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_show_more_pay_type;
      Group groupShowMorePayType = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMorePayType == null) {
        break missingId;
      }

      id = R.id.legacy_alipay_view;
      PayTypeView legacyAlipayView = ViewBindings.findChildViewById(rootView, id);
      if (legacyAlipayView == null) {
        break missingId;
      }

      id = R.id.legacy_wechat_view;
      PayTypeView legacyWechatView = ViewBindings.findChildViewById(rootView, id);
      if (legacyWechatView == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_pay_type;
      ConstraintLayout llDynamicPayType = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicPayType == null) {
        break missingId;
      }

      id = R.id.ll_legacy_pay_type;
      LinearLayout llLegacyPayType = ViewBindings.findChildViewById(rootView, id);
      if (llLegacyPayType == null) {
        break missingId;
      }

      id = R.id.ll_more_pay_type;
      LinearLayout llMorePayType = ViewBindings.findChildViewById(rootView, id);
      if (llMorePayType == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_container;
      LinearLayout llPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_pay_type;
      TextView tvMorePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePayType == null) {
        break missingId;
      }

      id = R.id.view_pay_type_divider;
      View viewPayTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPayTypeDivider == null) {
        break missingId;
      }

      // The cast matches the LinearLayout type that getRoot returns. It runs only after all nine
      // lookups pass, so a root of the wrong class fails here with a ClassCastException.
      return new ItemConfirmOrderPayTypeBinding((LinearLayout) rootView, groupShowMorePayType,
          legacyAlipayView, legacyWechatView, llDynamicPayType, llLegacyPayType, llMorePayType,
          llPayTypeContainer, tvMorePayType, viewPayTypeDivider);
    }
    // id still holds the value assigned just before the failed lookup, which is why the message
    // names the first missing view and not the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
