/*
 * Gives typed access to the views of the act_living_search_new layout. Either inflate overload
 * builds the layout and passes its root to bind, which looks up eleven child views by id in a
 * fixed order and hands them to the private constructor. bind can also be called on a root that
 * was inflated elsewhere. The resulting object holds only view references and no other state, and
 * getRoot returns the LinearLayout that bind received.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;

public final class ActLivingSearchNewBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout fmAction;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActLivingSearchNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout fmAction, @NonNull ImageView ivContent,
      @NonNull ImageView ivDeleteContent, @NonNull LinearLayout llEmpty,
      @NonNull SlidingTabLayout tabs, @NonNull TextView tvAction, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvSubContent, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.fmAction = fmAction;
    this.ivContent = ivContent;
    this.ivDeleteContent = ivDeleteContent;
    this.llEmpty = llEmpty;
    this.tabs = tabs;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLivingSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLivingSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // build layout params suited to that parent.
    View root = inflater.inflate(R.layout.act_living_search_new, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLivingSearchNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it names exactly the view that was not
    // found; lookups stop at the first failure and later ids are not searched.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fm_action;
      FrameLayout fmAction = ViewBindings.findChildViewById(rootView, id);
      if (fmAction == null) {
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActLivingSearchNewBinding((LinearLayout) rootView, etContent, fmAction, ivContent,
          ivDeleteContent, llEmpty, tabs, tvAction, tvCancel, tvContent, tvSubContent, viewpager);
    }
    // Example: with et_content found but fm_action absent, id still holds R.id.fm_action, so the
    // message ends with a resource name of the form package:id/fm_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
