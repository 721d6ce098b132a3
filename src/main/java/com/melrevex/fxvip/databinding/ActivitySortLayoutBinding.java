/*
 * Binds the thirteen child views of the activity_sort_layout layout, rooted in a ConstraintLayout,
 * to typed final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks each view up by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Many field names differ from their ids, so the id constant used in bind, not the
 * field name, decides which layout view backs each field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.IndexBar;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivitySortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout multiChoiceLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final RecyclerView multiChoiceList;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvMultiChoiceTitle1;

  @NonNull
  public final TextView multiChoiceTitle2;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView sideBarHint;

  @NonNull
  public final TextView totalText;

  /**
   * Two RecyclerViews and five TextViews sit among the positional arguments; swapping two of one
   * type in the call from bind compiles and binds the wrong views.
   */
  private ActivitySortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout multiChoiceLayout, @NonNull EditText searchEditText,
      @NonNull IndexBar indexBar, @NonNull ImageView clearSearchIcon, @NonNull LinearLayout otherLayout,
      @NonNull RecyclerView multiChoiceList, @NonNull RecyclerView sortList,
      @NonNull NormalTitleBar titleBar, @NonNull TextView tvMultiChoiceTitle1,
      @NonNull TextView multiChoiceTitle2, @NonNull TextView otherText,
      @NonNull TextView sideBarHint, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.multiChoiceLayout = multiChoiceLayout;
    this.searchEditText = searchEditText;
    this.indexBar = indexBar;
    this.clearSearchIcon = clearSearchIcon;
    this.otherLayout = otherLayout;
    this.multiChoiceList = multiChoiceList;
    this.sortList = sortList;
    this.titleBar = titleBar;
    this.tvMultiChoiceTitle1 = tvMultiChoiceTitle1;
    this.multiChoiceTitle2 = multiChoiceTitle2;
    this.otherText = otherText;
    this.sideBarHint = sideBarHint;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself below; parent is still passed so the
    // root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_sort_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // multiChoiceLayout is filled from const_multi_choice; a view that exists under this id but
      // is not a ConstraintLayout throws ClassCastException on assignment instead of taking the
      // missing-id path.
      id = R.id.const_multi_choice;
      ConstraintLayout multiChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // indexBar, sortList and sideBarHint are camelCase ids while the rest are snake_case.
      // Each lookup must match the layout's id exactly.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // clearSearchIcon comes from iv_et_close and searchEditText from et_search, so searching the
      // layout file for the field names finds nothing.
      id = R.id.iv_et_close;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.rcv_multi_choice;
      RecyclerView multiChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceList == null) {
        break missingId;
      }

      // sortList is backed by the generic id recyclerView, not by an id carrying its own name.
      id = R.id.recyclerView;
      RecyclerView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      // titleBar is filled from the id toolbar, the same id ActivitySettingLayoutBinding stores in
      // a field named toolbar.
      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice_title_1;
      TextView tvMultiChoiceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoiceTitle1 == null) {
        break missingId;
      }

      // multiChoiceTitle2 drops the tv prefix that its sibling tvMultiChoiceTitle1 keeps, though
      // both ids follow the tv_multi_choice_title_N pattern.
      id = R.id.tv_multi_choice_title_2;
      TextView multiChoiceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView sideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (sideBarHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root, or throws ClassCastException after all lookups pass; the
      // argument order must mirror the constructor.
      return new ActivitySortLayoutBinding((ConstraintLayout) rootView, multiChoiceLayout, searchEditText,
          indexBar, clearSearchIcon, otherLayout, multiChoiceList, sortList, titleBar, tvMultiChoiceTitle1,
          multiChoiceTitle2, otherText, sideBarHint, totalText);
    }
    // The message names the failing id, for example one ending in tv_total when that last lookup
    // alone fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
