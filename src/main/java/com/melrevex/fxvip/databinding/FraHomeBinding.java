/*
 * Binds the fra_home layout's content RecyclerView, its SmartRefreshLayout and a top gradient view
 * to typed fields. The inflate overloads create the tree and delegate to bind, which resolves the
 * three ids in order. bind returns a binding only when all three are present and otherwise throws
 * naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FraHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is typed as a plain View, so any view carrying view_top_gradient satisfies the lookup.
   */
  @NonNull
  public final View topGradientView;

  /**
   * The constructor is private, so instances come only from bind after all three lookups succeed.
   */
  private FraHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHomeContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View topGradientView) {
    this.rootView = rootView;
    this.rvHomeContent = rvHomeContent;
    this.refreshLayout = refreshLayout;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's root rather than the
    // parent. Attaching is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fra_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      // The id is smart_refresh while the field is refreshLayout, so a failure message names
      // smart_refresh.
      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FraHomeBinding((ConstraintLayout) rootView, rvHomeContent, refreshLayout,
          topGradientView);
    }
    // For example, if rv_home_content is missing, the lookups stop there and only that id is
    // named, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
