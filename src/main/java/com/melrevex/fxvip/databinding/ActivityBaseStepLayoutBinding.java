/*
 * Binds the activity_base_step_layout layout, which holds eleven views under a ConstraintLayout
 * root. These are list and scroll containers, a refresh layout, a network error view, custom check
 * and stick views, text, divider lines, and an included toolbar wrapped in
 * IncludeStepToolbarLayoutBinding. inflate and bind are the only ways to get an instance. bind
 * resolves every id in declaration order and constructs the object only after all are found, so
 * each public field is non-null. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AllCheckView;
import com.melrevex.fxvip.widget.StickView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBaseStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllCheckView allCheck;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StickView stickView;

  /**
   * A nested binding rather than a view: it wraps the included toolbar layout found under the
   * toolbar id.
   */
  @NonNull
  public final IncludeStepToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSee;

  /**
   * viewLine and viewTopLine are both plain Views, bound from separate ids, view_line and
   * view_top_line.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopLine;

  private ActivityBaseStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllCheckView allCheck, @NonNull NestedScrollView netScroll,
      @NonNull NetworkErrorView networkView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StickView stickView, @NonNull IncludeStepToolbarLayoutBinding toolbar,
      @NonNull TextView tvSee, @NonNull View viewLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.netScroll = netScroll;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.smartRefresh = smartRefresh;
    this.stickView = stickView;
    this.toolbar = toolbar;
    this.tvSee = tvSee;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs.
    // When attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_base_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseStepLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.all_check;
      AllCheckView allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stick_view;
      StickView stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only the container of the included layout; the
      // typed wrapper is made next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_see, view_line and view_top_line are checked. The nested bind therefore
      // gets the toolbar view even if a later required view turns out to be missing.
      IncludeStepToolbarLayoutBinding binding_toolbar = IncludeStepToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Argument order must match the constructor: binding_toolbar goes in the toolbar slot, not
      // the raw toolbar view.
      return new ActivityBaseStepLayoutBinding((ConstraintLayout) rootView, allCheck, netScroll,
          networkView, recyclerView, rlTop, smartRefresh, stickView, binding_toolbar, tvSee,
          viewLine, viewTopLine);
    }
    // For example, if every lookup up to view_line succeeds but view_top_line returns null, id is
    // view_top_line and the exception names it. The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
