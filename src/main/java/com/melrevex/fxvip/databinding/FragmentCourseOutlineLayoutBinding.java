/*
 * Binds the fragment_course_outline_layout layout, exposing its ConstraintLayout root, the
 * netScroll NestedScrollView and the webContainer LinearLayout. inflate builds the tree and always
 * hands it to bind. bind looks up both children by id and builds the binding only when both exist;
 * otherwise it throws with the missing id's name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentCourseOutlineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final LinearLayout webContainer;

  private FragmentCourseOutlineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView netScroll, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.netScroll = netScroll;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseOutlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseOutlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_course_outline_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseOutlineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If net_scroll is missing, web_container is never looked up and the error names net_scroll;
    // both must exist for a binding.
    missingId: {
      id = R.id.net_scroll;
      NestedScrollView netScroll = ViewBindings.findChildViewById(rootView, id);
      if (netScroll == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentCourseOutlineLayoutBinding((ConstraintLayout) rootView, netScroll,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
