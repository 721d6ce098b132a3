/*
 * Binds R.layout.activity_has_overtime_layout, a ConstraintLayout root, to seven typed fields: a
 * ConstraintLayout, a LinearLayout, a RecyclerView, a SmartRefreshLayout, a NormalTitleBar and two
 * TextViews. inflate creates the tree detached and hands it to bind. bind resolves each id in
 * order and throws a NullPointerException naming the first missing one. A returned binding
 * therefore has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHasOvertimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conResult;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvOval;

  /**
   * Private; only bind constructs it, after checking each of the seven views.
   */
  private ActivityHasOvertimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conResult, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvGoHome, @NonNull TextView tvOval) {
    this.rootView = rootView;
    this.conResult = conResult;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvGoHome = tvGoHome;
    this.tvOval = tvOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHasOvertimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHasOvertimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView does the attaching, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_has_overtime_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHasOvertimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.con_result;
      ConstraintLayout conResult = ViewBindings.findChildViewById(rootView, id);
      if (conResult == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // This id is spelled recyclerView, unlike the snake_case ids around it; the lookup must
      // match the layout's spelling exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityHasOvertimeLayoutBinding((ConstraintLayout) rootView, conResult, llEmpty,
          recyclerView, smartRefresh, toolbar, tvGoHome, tvOval);
    }
    // A layout lacking tv_oval passes six lookups and leaves id at R.id.tv_oval, so the message
    // ends with id/tv_oval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
