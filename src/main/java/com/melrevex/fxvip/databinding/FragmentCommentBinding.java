/*
 * Inflates or wraps the fragment_comment layout and exposes seven of its child views as typed
 * fields: a LinearLayout, a RecyclerView, a NestedScrollView, a SmartRefreshLayout, two TextViews
 * and a plain View. bind resolves them one at a time in a fixed order and builds the binding only
 * when all seven exist. The first ID that resolves to nothing stops the search and is named in the
 * thrown exception. The root is expected to be a LinearLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  /**
   * Typed as a plain View, so callers get only the base View API for it unless they cast.
   */
  @NonNull
  public final View vLine;

  private FragmentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddComment, @NonNull RecyclerView rcvContent,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvHot, @NonNull TextView tvNew, @NonNull View vLine) {
    this.rootView = rootView;
    this.llAddComment = llAddComment;
    this.rcvContent = rcvContent;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens just below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. When several views are absent, only the first one in this
    // sequence is reported; for example, if tv_hot and v_line are both missing, tv_hot is
    // reported.
    missingId: {
      id = R.id.ll_add_comment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The ID is R.id.scrollview while the field is scrollView. If either one is renamed, this
      // lookup must still match the ID the layout actually declares.
      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups pass. A wrong root type
      // therefore shows up as ClassCastException, not as the missing-view error.
      return new FragmentCommentBinding((LinearLayout) rootView, llAddComment, rcvContent,
          scrollView, smartRefresh, tvHot, tvNew, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
