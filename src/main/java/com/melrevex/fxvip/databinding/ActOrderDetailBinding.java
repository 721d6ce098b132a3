/*
 * Binds the act_order_detail layout, rooted in a ConstraintLayout, to eleven public fields: a
 * barrier, a divider, a bottom container, a network error view, a title bar, two RecyclerViews, a
 * SmartRefreshLayout and three action views. Both inflate overloads end in bind, which checks the
 * IDs in a fixed order. Only when every lookup succeeds does it call the private constructor.
 * Several field names differ from their IDs, for example titleBar for nl_title, buttonRecycler for
 * rcv_button_root and divideLine for bottom_divide_line, so match fields to the XML by the IDs
 * used in bind.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_order_detail} 布局文件
 */
public final class ActOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the ID barrier_bottom; a Barrier is a ConstraintLayout helper, so the layout must
   * declare it under a ConstraintLayout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final RecyclerView buttonRecycler;

  @NonNull
  public final RecyclerView orderDetailRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MaterialButton tvActionCancel;

  /**
   * Declared as a plain TextView, unlike the two MaterialButton actions beside it; each field's
   * type must accept the class the layout creates for its ID, or bind throws ClassCastException
   * when assigning the lookup result.
   */
  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final MaterialButton tvActionSubCancel;

  private ActOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divideLine, @NonNull ConstraintLayout clBottomRoot,
      @NonNull NetworkErrorView networkView, @NonNull NormalTitleBar titleBar,
      @NonNull RecyclerView buttonRecycler, @NonNull RecyclerView orderDetailRecycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MaterialButton tvActionCancel,
      @NonNull TextView tvActionConfirm, @NonNull MaterialButton tvActionSubCancel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divideLine = divideLine;
    this.clBottomRoot = clBottomRoot;
    this.networkView = networkView;
    this.titleBar = titleBar;
    this.buttonRecycler = buttonRecycler;
    this.orderDetailRecycler = orderDetailRecycler;
    this.smartRefresh = smartRefresh;
    this.tvActionCancel = tvActionCancel;
    this.tvActionConfirm = tvActionConfirm;
    this.tvActionSubCancel = tvActionSubCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the view detached, and the inflater drops the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects; a true
    // attachToParent therefore requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the labelled block with id still holding the ID that failed,
    // skipping the constructor. For example, if barrier_bottom and bottom_divide_line are found
    // but cl_bottom_root is not, control reaches the message below with id equal to
    // R.id.cl_bottom_root, and later IDs are never checked.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.nl_title;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rcv_button_root;
      RecyclerView buttonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecycler == null) {
        break missingId;
      }

      id = R.id.rcv_order_detail;
      RecyclerView orderDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      MaterialButton tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_action_sub_cancel;
      MaterialButton tvActionSubCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSubCancel == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes rootView is this layout's root; a different root type
      // fails here with ClassCastException.
      return new ActOrderDetailBinding((ConstraintLayout) rootView, barrier, divideLine,
          clBottomRoot, networkView, titleBar, buttonRecycler, orderDetailRecycler, smartRefresh,
          tvActionCancel, tvActionConfirm, tvActionSubCancel);
    }
    // The label and this local variable share a name, which Java permits because labels and
    // variables live in separate namespaces. getResourceName turns the integer into the
    // package:type/entry form for the message, and throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
