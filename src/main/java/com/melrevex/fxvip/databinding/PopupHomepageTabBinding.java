package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * {@link ViewBinding} class to inflate {@link R.layout#popup_homepage_tab}.
 * Provides access to the views of the binded class.
 */
public final class PopupHomepageTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTabItem;

  @NonNull
  public final TextView tvTitle;

  private PopupHomepageTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTabItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTabItem = rvTabItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout for the binding class without a parent.
   *
   * @param inflater The inflater for this binding.
   */
  @NonNull
  public static PopupHomepageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout for the binding class.
   *
   * @param inflater The inflater for this binding.
   * @param parent The parent to inflate into.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   */
  @NonNull
  public static PopupHomepageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the inflated root rather than the parent. A
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.popup_homepage_tab, parent, false);
    if (attachToParent) {
      // Attaching is a separate step. Passing attachToParent as true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to the binding class.
   *
   * @param rootView The root view of the inflated layout. Must not be {@code null}.
   * @return The binding for the provided layout view.
   */
  @NonNull
  public static PopupHomepageTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. A break therefore reports the first missing view,
    // and later views are never looked up.
    missingId: {
      id = R.id.rv_tab_item;
      RecyclerView rvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTabItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopupHomepageTabBinding((ConstraintLayout) rootView, rvTabItem, tvTitle);
    }
    // The message names the id in full, such as "com.melrevex.fxvip:id/tv_title" when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
