/*
 * Keeps direct references to the views of the fragment_live_list_layout resource. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up each required child by
 * id and either returns a filled holder or throws, naming the first view it could not find. The
 * holder's fields never change after construction.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLiveListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * rvContent and rvTop are both RecyclerViews, so swapping their order in the constructor call
   * would still compile and silently bind each field to the other list.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * tvNoResult is a ConstraintLayout here, not a TextView, and the lookup casts to that class.
   */
  @NonNull
  public final ConstraintLayout tvNoResult;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  private FragmentLiveListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTop,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull ConstraintLayout tvNoResult,
      @NonNull TextView tvOval, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.rvTop = rvTop;
    this.smartRefresh = smartRefresh;
    this.tvNoResult = tvNoResult;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below. A true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_live_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the break leaves id on the failing view. For example,
    // with ll_top and rv_content present but rv_top absent, the loop exits holding R.id.rv_top and
    // no later view is searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // R.id.smart_refresh is one app-wide constant, so this lookup uses the same integer as other
      // layouts that declare smart_refresh; it only searches under this rootView.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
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

      // This cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentLiveListLayoutBinding((ConstraintLayout) rootView, llTop, rvContent,
          rvTop, smartRefresh, tvNoResult, tvOval, tvResult);
    }
    // The resource name, in "package:id/name" form, makes the exception message name the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
