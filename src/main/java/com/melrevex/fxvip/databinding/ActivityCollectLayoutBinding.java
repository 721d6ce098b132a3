/*
 * Binds the activity_collect_layout resource: a refreshable list, a title bar and a no-result area
 * with two TextViews, all held in final fields beside the root. The inflate overloads build the
 * tree and pass the root to bind. bind looks up six descendants by id and creates an instance only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the smart_refresh id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * Bound from the tv_no_result id as a ConstraintLayout, not a TextView, so the layout must
   * declare that id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  private ActivityCollectLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NormalTitleBar titleBar, @NonNull ConstraintLayout emptyView,
      @NonNull TextView tvOval, @NonNull TextView tvResult) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.emptyView = emptyView;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Checks follow field order: if smart_refresh and tv_result are both missing, smart_refresh is
    // reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a ConstraintLayout for the cast
      // to hold.
      return new ActivityCollectLayoutBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, titleBar, emptyView, tvOval, tvResult);
    }
    // getResourceName gives the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
