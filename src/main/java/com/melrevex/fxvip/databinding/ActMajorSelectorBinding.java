/*
 * Gives typed access to the views of the act_major_selector layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and calls bind, which finds eight
 * views by id in a fixed order. It passes them to the private constructor, or throws at the first
 * id that cannot be found. The binding holds only final view references, so it adds no state
 * beyond the view tree it was given.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActMajorSelectorBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * A Group is a ConstraintLayout helper, but it is itself a View, so it is located and
   * null-checked like the others.
   */
  @NonNull
  public final Group groupNormalContent;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final RecyclerView rcvSearchContent;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * Held as a plain View, so no narrower type is required of the view with this id.
   */
  @NonNull
  public final View viewBreakLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind calls it only once every lookup has returned non-null.
   */
  private ActMajorSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull Group groupNormalContent, @NonNull ImageView ivDeleteContent,
      @NonNull RecyclerView rcvSearchContent, @NonNull CommonTabLayout tabLayout,
      @NonNull NormalTitleBar titleBar, @NonNull View viewBreakLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.groupNormalContent = groupNormalContent;
    this.ivDeleteContent = ivDeleteContent;
    this.rcvSearchContent = rcvSearchContent;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewBreakLine = viewBreakLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMajorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMajorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.act_major_selector, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMajorSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found;
    // lookups after it do not run.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.group_normal_content;
      Group groupNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_content;
      ImageView ivDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteContent == null) {
        break missingId;
      }

      id = R.id.rcv_search_content;
      RecyclerView rcvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_break_line;
      View viewBreakLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBreakLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Found under the id viewpager, while the field is named viewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActMajorSelectorBinding((ConstraintLayout) rootView, etContent, groupNormalContent,
          ivDeleteContent, rcvSearchContent, tabLayout, titleBar, viewBreakLine, viewPager);
    }
    // Example: with et_content and group_normal_content present but iv_delete_content absent, the
    // message ends with a name of the form package:id/iv_delete_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
