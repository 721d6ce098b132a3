/*
 * Holds typed references to the sixteen views of the reserve layout, among them a calendar, two
 * RecyclerViews and a title bar, plus its ConstraintLayout root. inflate builds the layout and
 * passes the root to bind; bind can also be called on a tree that was inflated elsewhere. bind
 * fills a local for each id in a fixed order and builds the object only once all sixteen are
 * found. On the first absent id it throws a NullPointerException naming that id, so a caller never
 * sees a partly bound instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.haibin.calendarview.CalendarView;

public final class ActivityReserveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CalendarView from the com.haibin.calendarview library; the view under R.id.calendar must be
   * of that type, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvLeftClassTime;

  /**
   * Held as a ConstraintLayout, not a TextView, so callers get layout methods on it and the view
   * under tv_no_result must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout tvNoResult;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id and this field
   * and viewTopLine1 only expose View methods.
   */
  @NonNull
  public final View viewTopLine;

  @NonNull
  public final View viewTopLine1;

  /**
   * Private; only bind calls it, once every argument is known to be non-null.
   */
  private ActivityReserveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ImageView left, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView, @NonNull ImageView right,
      @NonNull RecyclerView rvTop, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvLeftClassTime, @NonNull ConstraintLayout tvNoResult,
      @NonNull TextView tvOrder, @NonNull TextView tvOval, @NonNull TextView tvResult,
      @NonNull TextView tvTime, @NonNull View viewTopLine, @NonNull View viewTopLine1) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.left = left;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rvTop = rvTop;
    this.toolbar = toolbar;
    this.tvLeftClassTime = tvLeftClassTime;
    this.tvNoResult = tvNoResult;
    this.tvOrder = tvOrder;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.viewTopLine = viewTopLine;
    this.viewTopLine1 = viewTopLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
    // type while keeping the attach step under this method's control.
    View root = inflater.inflate(R.layout.activity_reserve_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // With sixteen lookups in sequence, whichever absent id comes first in this order is the one
      // reported. Example: if calendar, left, ll_bottom and ll_top are found but recyclerView is
      // not, id holds R.id.recyclerView when the break runs and the rest are never looked up.
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left_class_time;
      TextView tvLeftClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClassTime == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.view_top_line1;
      View viewTopLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine1 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a tree whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivityReserveLayoutBinding((ConstraintLayout) rootView, calendar, left,
          llBottom, llTop, recyclerView, right, rvTop, toolbar, tvLeftClassTime, tvNoResult,
          tvOrder, tvOval, tvResult, tvTime, viewTopLine, viewTopLine1);
    }
    // Reached only through a break, so id always holds the id that failed, and getResourceName
    // turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
