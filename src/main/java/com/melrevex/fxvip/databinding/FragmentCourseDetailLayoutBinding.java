/*
 * Gives typed access to the course detail layout, which holds a NestedScrollView and a
 * LinearLayout below a ConstraintLayout root. inflate builds
 * R.layout.fragment_course_detail_layout and hands it to bind, which looks up net_scroll and then
 * web_container. bind fails with a NullPointerException naming the first id it cannot find.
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

public final class FragmentCourseDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final LinearLayout webContainer;

  private FragmentCourseDetailLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Passing attachToParent as true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_course_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // net_scroll is checked first, so if both views are absent the error names net_scroll.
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

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentCourseDetailLayoutBinding((ConstraintLayout) rootView, netScroll,
          webContainer);
    }
    // Reached only when a lookup breaks out. id then holds the failed lookup's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
