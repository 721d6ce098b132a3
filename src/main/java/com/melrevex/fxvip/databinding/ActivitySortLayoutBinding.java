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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.IndexBar;
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * Holds a typed reference to every view with an id in activity_sort_layout, including the IndexBar
 * and two RecyclerViews. Every field is non-null after bind succeeds.
 */
public final class ActivitySortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constMultiChoice;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivEtClose;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView rcvMultiChoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvMultiChoiceTitle1;

  @NonNull
  public final TextView tvMultiChoiceTitle2;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSideBarHint;

  @NonNull
  public final TextView tvTotal;

  private ActivitySortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constMultiChoice, @NonNull EditText etSearch,
      @NonNull IndexBar indexBar, @NonNull ImageView ivEtClose, @NonNull LinearLayout llOther,
      @NonNull RecyclerView rcvMultiChoice, @NonNull RecyclerView recyclerView,
      @NonNull NormalTitleBar toolbar, @NonNull TextView tvMultiChoiceTitle1,
      @NonNull TextView tvMultiChoiceTitle2, @NonNull TextView tvOther,
      @NonNull TextView tvSideBarHint, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.constMultiChoice = constMultiChoice;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.ivEtClose = ivEtClose;
    this.llOther = llOther;
    this.rcvMultiChoice = rcvMultiChoice;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvMultiChoiceTitle1 = tvMultiChoiceTitle1;
    this.tvMultiChoiceTitle2 = tvMultiChoiceTitle2;
    this.tvOther = tvOther;
    this.tvSideBarHint = tvSideBarHint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root, because attaching during inflation
    // would return parent instead. The attach step is therefore done separately below.
    View root = inflater.inflate(R.layout.activity_sort_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The first id not found ends the search, so only that id appears in the exception even if
    // others are missing too.
    missingId: {
      id = R.id.const_multi_choice;
      ConstraintLayout constMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (constMultiChoice == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // indexBar, recyclerView and tvSideBarHint are camelCase ids while the rest are snake_case.
      // Each lookup must match the layout's id exactly.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_et_close;
      ImageView ivEtClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEtClose == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rcv_multi_choice;
      RecyclerView rcvMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (rcvMultiChoice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice_title_1;
      TextView tvMultiChoiceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoiceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice_title_2;
      TextView tvMultiChoiceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoiceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivitySortLayoutBinding((ConstraintLayout) rootView, constMultiChoice, etSearch,
          indexBar, ivEtClose, llOther, rcvMultiChoice, recyclerView, toolbar, tvMultiChoiceTitle1,
          tvMultiChoiceTitle2, tvOther, tvSideBarHint, tvTotal);
    }
    // The resource name makes the exception name the missing view instead of showing a raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
