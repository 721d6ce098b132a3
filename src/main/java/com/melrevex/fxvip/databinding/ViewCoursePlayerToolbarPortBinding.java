/*
 * Binds the portrait course-player toolbar layout. inflate builds the tree from the layout
 * resource, and bind finds the collection icon and the back text by id, failing fast with the id
 * of the first one absent. The container field and the private root refer to the same
 * RelativeLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewCoursePlayerToolbarPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView backText;

  private ViewCoursePlayerToolbarPortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionIcon, @NonNull RelativeLayout container,
      @NonNull TextView backText) {
    this.rootView = rootView;
    this.collectionIcon = collectionIcon;
    this.container = container;
    this.backText = backText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoursePlayerToolbarPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoursePlayerToolbarPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. Attaching is done below when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_course_player_toolbar_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoursePlayerToolbarPortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // This is checked before tv_back, so if both are missing the error names iv_collection.
      id = R.id.iv_collection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      // Reuses the root as container. A root of another type throws ClassCastException here rather
      // than reaching the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      return new ViewCoursePlayerToolbarPortBinding((RelativeLayout) rootView, collectionIcon,
          container, backText);
    }
    // Reached only through a break, so id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
