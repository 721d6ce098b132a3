/*
 * Inflates or binds the popup_choose_discount layout and holds typed references to its
 * LinearLayout root and ten named child views. Both inflate overloads end in bind, which looks up
 * every required child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. Callers read the public final fields directly, and the references
 * never change, so a holder stays tied to the one view tree it was bound from.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.EmptyView;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class PopupChooseDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final LinearLayout popupAnimRoot;

  @NonNull
  public final RecyclerView recCanUseDiscount;

  @NonNull
  public final RecyclerView recNoUseDiscount;

  @NonNull
  public final RelativeLayout rlNotUsable;

  @NonNull
  public final RelativeLayout rlUsable;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvHasGetNum;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before storing it.
   */
  private PopupChooseDiscountBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NestedScrollView netScroll, @NonNull LinearLayout popupAnimRoot,
      @NonNull RecyclerView recCanUseDiscount, @NonNull RecyclerView recNoUseDiscount,
      @NonNull RelativeLayout rlNotUsable, @NonNull RelativeLayout rlUsable,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvHasGetNum, @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.netScroll = netScroll;
    this.popupAnimRoot = popupAnimRoot;
    this.recCanUseDiscount = recCanUseDiscount;
    this.recNoUseDiscount = recNoUseDiscount;
    this.rlNotUsable = rlNotUsable;
    this.rlUsable = rlUsable;
    this.toolbar = toolbar;
    this.tvHasGetNum = tvHasGetNum;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without layout params from a
   * container; the caller must add it somewhere.
   */
  @NonNull
  public static PopupChooseDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not handed to the inflater because attaching there would return the parent
    // instead of the layout root. The parent is still passed so the inflater can build matching
    // layout params. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_choose_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is absent, and ClassCastException from the
   * final cast if rootView is not a LinearLayout.
   */
  @NonNull
  public static PopupChooseDiscountBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first view that was not found.
    int id;
    // Ids are checked one at a time in this order. If both rec_can_use_discount and toolbar are
    // missing, only rec_can_use_discount is reported, because the break happens before toolbar is
    // looked up.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById searches below rootView, so each id must belong to a descendant, not to
      // the root itself.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.net_scroll;
      NestedScrollView netScroll = ViewBindings.findChildViewById(rootView, id);
      if (netScroll == null) {
        break missingId;
      }

      id = R.id.popup_anim_root;
      LinearLayout popupAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimRoot == null) {
        break missingId;
      }

      id = R.id.rec_can_use_discount;
      RecyclerView recCanUseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recCanUseDiscount == null) {
        break missingId;
      }

      id = R.id.rec_no_use_discount;
      RecyclerView recNoUseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recNoUseDiscount == null) {
        break missingId;
      }

      id = R.id.rl_not_usable;
      RelativeLayout rlNotUsable = ViewBindings.findChildViewById(rootView, id);
      if (rlNotUsable == null) {
        break missingId;
      }

      id = R.id.rl_usable;
      RelativeLayout rlUsable = ViewBindings.findChildViewById(rootView, id);
      if (rlUsable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_has_get_num;
      TextView tvHasGetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHasGetNum == null) {
        break missingId;
      }

      id = R.id.tv_use_num;
      TextView tvUseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new PopupChooseDiscountBinding((LinearLayout) rootView, emptyView, netScroll,
          popupAnimRoot, recCanUseDiscount, recNoUseDiscount, rlNotUsable, rlUsable, toolbar,
          tvHasGetNum, tvUseNum);
    }
    // id still holds the value assigned just before the failing lookup, so its package:type/entry
    // name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
