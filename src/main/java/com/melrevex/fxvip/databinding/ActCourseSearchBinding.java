/*
 * Wraps the act_course_search layout so callers get typed references to its search box, result and
 * school lists, history and hot sections, refresh container and an included pager section, with no
 * id lookups of their own. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required id beneath the root in declaration order and stops at the first one that
 * is absent. Every field is final and set only by the private constructor, so one binding always
 * describes exactly one view tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActCourseSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed LinearLayout because bind
   * casts the supplied view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout consTagsRoot;

  @NonNull
  public final EditText etContent;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * hiding this one hides the whole history section in a single call; groupHot works the same way.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupHot;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RecyclerView rcvHistory;

  /**
   * Typed as the app's MaxHeightRecyclerView, so the view under rcv_hot must be that class or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rcvHot;

  @NonNull
  public final RecyclerView rcvSchool;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Holds the binding object of an included layout, not a View; the views inside that layout are
   * reached through its fields.
   */
  @NonNull
  public final IncludeHomeViewpagerBinding viewPagerWrapper;

  /**
   * Private, so instances come only from bind, which passes a view only after confirming it
   * exists.
   */
  private ActCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull ConstraintLayout consTagsRoot,
      @NonNull EditText etContent, @NonNull Group groupHistory, @NonNull Group groupHot,
      @NonNull ImageView ivContent, @NonNull ImageView ivDeleteContent,
      @NonNull ImageView ivDeleteHistory, @NonNull RecyclerView rcvContent,
      @NonNull RecyclerView rcvHistory, @NonNull MaxHeightRecyclerView rcvHot,
      @NonNull RecyclerView rcvSchool, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvHistory,
      @NonNull TextView tvHot, @NonNull TextView tvSearch,
      @NonNull IncludeHomeViewpagerBinding viewPagerWrapper) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.consTagsRoot = consTagsRoot;
    this.etContent = etContent;
    this.groupHistory = groupHistory;
    this.groupHot = groupHot;
    this.ivContent = ivContent;
    this.ivDeleteContent = ivDeleteContent;
    this.ivDeleteHistory = ivDeleteHistory;
    this.rcvContent = rcvContent;
    this.rcvHistory = rcvHistory;
    this.rcvHot = rcvHot;
    this.rcvSchool = rcvSchool;
    this.smartRefresh = smartRefresh;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
    this.viewPagerWrapper = viewPagerWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the addView below then attaches it exactly once. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseSearchBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block reports.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, so the return is reached
    // only when all 19 lookups succeed. For example, if tv_hot is absent, id holds R.id.tv_hot at
    // the break, the views already found are dropped, and tv_search and view_pager_wrapper are
    // never searched.
    missingId: {
      id = R.id.cl_empty_view;
      // findChildViewById searches the root's descendants and infers the result type from the
      // variable. A view of another class under this id therefore throws ClassCastException here
      // instead of returning null.
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.cons_tags_root;
      ConstraintLayout consTagsRoot = ViewBindings.findChildViewById(rootView, id);
      if (consTagsRoot == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.group_hot;
      Group groupHot = ViewBindings.findChildViewById(rootView, id);
      if (groupHot == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_content;
      ImageView ivDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.rcv_hot;
      MaxHeightRecyclerView rcvHot = ViewBindings.findChildViewById(rootView, id);
      if (rcvHot == null) {
        break missingId;
      }

      id = R.id.rcv_school;
      RecyclerView rcvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rcvSchool == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager_wrapper;
      // Looked up as a plain View because it is the root of an included layout, whose own binding
      // resolves the views inside it.
      View viewPagerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWrapper == null) {
        break missingId;
      }
      // Runs only after the null check, so the include binding always receives a real view. An
      // exception thrown inside that bind propagates directly and does not pass through this
      // method's NullPointerException.
      IncludeHomeViewpagerBinding binding_viewPagerWrapper = IncludeHomeViewpagerBinding.bind(viewPagerWrapper);

      // The cast requires the supplied root to be a LinearLayout. Binding a different tree fails
      // here with ClassCastException even when every id is present.
      return new ActCourseSearchBinding((LinearLayout) rootView, clEmptyView, consTagsRoot,
          etContent, groupHistory, groupHot, ivContent, ivDeleteContent, ivDeleteHistory, rcvContent,
          rcvHistory, rcvHot, rcvSchool, smartRefresh, tvCancel, tvContent, tvHistory, tvHot,
          tvSearch, binding_viewPagerWrapper);
    }
    // getResourceName yields "package:type/entry", e.g. "com.melrevex.fxvip:id/tv_search" when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this line only through a break, because the block otherwise ends in a
    // return. Callers therefore get either a fully populated binding or this exception, never a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
