/*
 * Binds the activity_one_to_one_layout layout to typed fields. inflate loads the layout without
 * attaching it, can add it to a parent, and then passes it to bind. bind looks up eleven required
 * children by id and builds the object through the private constructor. Because every field is
 * final and set once, a binding either holds every view or is never created. A missing view ends
 * in a NullPointerException that names its id, and a root that is not a ConstraintLayout fails at
 * the cast in bind.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AllCheckView;

public final class ActivityOneToOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllCheckView allCheck;

  @NonNull
  public final CommonTabLayout commTablayout;

  @NonNull
  public final ConstraintLayout conTab;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivSwitchGuide;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding for the included toolbar layout rather than a view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeOtoToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final View viewLine3;

  private ActivityOneToOneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllCheckView allCheck, @NonNull CommonTabLayout commTablayout,
      @NonNull ConstraintLayout conTab, @NonNull ImageView ivGuide, @NonNull ImageView ivSwitchGuide,
      @NonNull NestedScrollView netScroll, @NonNull NetworkErrorView networkView,
      @NonNull RecyclerView recyclerView, @NonNull IncludeOtoToolbarLayoutBinding toolbar,
      @NonNull TextView tvNoResult, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.commTablayout = commTablayout;
    this.conTab = conTab;
    this.ivGuide = ivGuide;
    this.ivSwitchGuide = ivSwitchGuide;
    this.netScroll = netScroll;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoResult = tvNoResult;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneToOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneToOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while any add is done
    // in the next step. Passing attachToParent true with a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_to_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneToOneLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    // Labelled block: each lookup stores its id first, so after a break, id holds the one that
    // failed. The return at the end of the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.all_check;
      AllCheckView allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.comm_tablayout;
      CommonTabLayout commTablayout = ViewBindings.findChildViewById(rootView, id);
      if (commTablayout == null) {
        break missingId;
      }

      id = R.id.con_tab;
      ConstraintLayout conTab = ViewBindings.findChildViewById(rootView, id);
      if (conTab == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_switch_guide;
      ImageView ivSwitchGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchGuide == null) {
        break missingId;
      }

      id = R.id.net_scroll;
      NestedScrollView netScroll = ViewBindings.findChildViewById(rootView, id);
      if (netScroll == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and handed straight to
      // IncludeOtoToolbarLayoutBinding.bind, so that nested bind runs before tv_no_result and
      // view_line_3 are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeOtoToolbarLayoutBinding binding_toolbar = IncludeOtoToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityOneToOneLayoutBinding((ConstraintLayout) rootView, allCheck,
          commTablayout, conTab, ivGuide, ivSwitchGuide, netScroll, networkView, recyclerView,
          binding_toolbar, tvNoResult, viewLine3);
    }
    // Reached only by a break. For example, if all_check is found but comm_tablayout is not, id is
    // R.id.comm_tablayout and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
