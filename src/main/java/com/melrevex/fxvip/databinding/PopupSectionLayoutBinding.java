/*
 * Gives typed access to the section popup. Inflate builds the tree and hands its root to bind,
 * which looks up the dismiss frame, the section name text, the close icon and the recycler view
 * and keeps them with the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds popup_section_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class PopupSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final TextView sectionNameView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupSectionLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickToDismiss, @NonNull TextView sectionNameView, @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.sectionNameView = sectionNameView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent lends layout params only.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below the root, so a root that itself carries
    // click_to_dismiss would not satisfy the first lookup. Each id is stored before its lookup so
    // a break knows which view was absent.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.section_name_view;
      TextView sectionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new PopupSectionLayoutBinding((FrameLayout) rootView, clickToDismiss, sectionNameView, closeIcon, recyclerView);
    }
    // With only recycler_view absent, id is R.id.recycler_view here and the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
