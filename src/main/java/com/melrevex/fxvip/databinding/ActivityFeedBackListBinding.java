/*
 * Wraps the views of the activity_feed_back_list layout so callers get typed fields instead of
 * repeated lookups. Either inflate overload produces the root view and hands it to bind. bind
 * resolves every required child and throws a NullPointerException naming the first absent id;
 * otherwise it builds an instance whose fields never change afterwards. A caller can skip
 * inflation and call bind directly on a tree it already has, as long as that tree's root is a
 * LinearLayout.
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

public final class ActivityFeedBackListBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind casts the passed view to
   * LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntTitle;

  /**
   * Found under R.id.rcv_my_feedback; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView feedbackRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Typed as a ConstraintLayout, though its id is R.id.tv_no_result.
   */
  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView resultText;

  /**
   * Private so that instances come only from bind, after every child has passed its null check.
   */
  private ActivityFeedBackListBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntTitle, @NonNull RecyclerView feedbackRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ConstraintLayout noResultLayout, @NonNull TextView tvOval, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.ntTitle = ntTitle;
    this.feedbackRecyclerView = feedbackRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.noResultLayout = noResultLayout;
    this.tvOval = tvOval;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so attachment happens at most once,
    // below, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_feed_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.nt_title;
      NormalTitleBar ntTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntTitle == null) {
        break missingId;
      }

      id = R.id.rcv_my_feedback;
      RecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; returning here skips the error code after the
      // block.
      return new ActivityFeedBackListBinding((LinearLayout) rootView, ntTitle, feedbackRecyclerView,
          smartRefreshLayout, tv1, tv2, noResultLayout, tvOval, resultText);
    }
    // Runs only after a break, with id still set to the lookup that failed. For example, a missing
    // rcv_my_feedback yields "Missing required view with ID: <package>:id/rcv_my_feedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
