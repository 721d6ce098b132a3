/*
 * Exposes the FrameLayout and title bar of activity_file_open_online_layout as fields of one
 * object. inflate produces the tree and hands it to bind, which finds fl_group and then titlebar.
 * It builds the binding only if both are present; otherwise it throws a NullPointerException with
 * the missing id's name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityFileOpenOnlineLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.fl_group; only this container is looked up, not any views inside it.
   */
  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final NormalTitleBar titlebar;

  private ActivityFileOpenOnlineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGroup, @NonNull NormalTitleBar titlebar) {
    this.rootView = rootView;
    this.flGroup = flGroup;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileOpenOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileOpenOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent.
    // addView then attaches it once when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_open_online_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileOpenOnlineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_group;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.titlebar;
      NormalTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityFileOpenOnlineLayoutBinding((ConstraintLayout) rootView, flGroup,
          titlebar);
    }
    // Runs only after a break, with id naming the lookup that failed. If flGroup is found but
    // titlebar is not, the message ends in id/titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
