/*
 * Inflates or wraps the fra_open_course layout, whose root is itself a SmartRefreshLayout holding
 * a RecyclerView. bind looks up only rcv_content by ID. The refresh layout is the root view, so
 * getRoot() and smartRefresh return the same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FraOpenCourseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FraOpenCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rcvContent, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, addView runs on the parent, so callers that attach must pass a
    // container.
    View root = inflater.inflate(R.layout.fra_open_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraOpenCourseBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so when the throw is reached id can only be rcv_content.
    missingId: {
      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The refresh layout is not looked up; the root is cast instead. If the root is of any other
      // type, this cast throws ClassCastException rather than the missing-ID error below.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;
      return new FraOpenCourseBinding((SmartRefreshLayout) rootView, rcvContent, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
