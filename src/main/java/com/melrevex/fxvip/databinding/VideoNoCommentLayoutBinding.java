/*
 * Binds the video_no_comment_layout layout: inflate builds the tree, and bind finds its one
 * required child, a TextView, under the root FrameLayout. If that child is absent, bind throws
 * rather than returning a binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class VideoNoCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ovalText;

  /**
   * Private; bind calls it only after ovalText was found, so both fields are non-null.
   */
  private VideoNoCommentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView ovalText) {
    this.rootView = rootView;
    this.ovalText = ovalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNoCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNoCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attach happens next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_no_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNoCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means tv_oval was not found, and the exception below
    // names it.
    missingId: {
      id = R.id.tv_oval;
      TextView ovalText = ViewBindings.findChildViewById(rootView, id);
      if (ovalText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new VideoNoCommentLayoutBinding((FrameLayout) rootView, ovalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
