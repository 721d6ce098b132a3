/*
 * Binds the three children of activity_my_comment, whose root is a LinearLayout, to final fields:
 * a search row, a RecyclerView and a SmartRefreshLayout. inflate produces the tree and passes it
 * to bind. bind returns a binding only if all three ids are found, and otherwise throws naming the
 * first absent one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * searchLayout, commentList and refreshLayout come from ll_search, rv_comment and smart_refresh.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView commentList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Checks run ll_search, then rv_comment, then smart_refresh. If only smart_refresh is absent,
    // the first two lookups succeed and the message ends in id/smart_refresh.
    missingId: {
      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ActivityMyCommentBinding((LinearLayout) rootView, searchLayout, commentList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
