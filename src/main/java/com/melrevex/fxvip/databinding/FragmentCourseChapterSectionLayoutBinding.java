/*
 * Inflates or wraps the fragment_course_chapter_section_layout layout: a LinearLayout root with
 * one RecyclerView, rv_list, exposed as rvList. It is the smallest form of the pattern. inflate
 * hands the inflated root to bind, which does one ID lookup and either constructs the binding or
 * throws naming rv_list.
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

public final class FragmentCourseChapterSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCourseChapterSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseChapterSectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The caller adds getRoot() to a container itself, if it
    // needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseChapterSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_chapter_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseChapterSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit, so id can only be rv_list when the
    // throw is reached.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCourseChapterSectionLayoutBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
