/*
 * Binds a poster image and a title text that this layout places directly inside a caller-supplied
 * parent. inflate adds the views to that parent and then runs bind on it, so getRoot returns the
 * parent rather than a layout-owned view. A parent is always required, because no inflate path
 * creates a detached tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeItemTeacherLiveSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final TextView title;

  private IncludeItemTeacherLiveSmallBinding(@NonNull View rootView,
      @NonNull ShapeableImageView poster, @NonNull TextView title) {
    // Holds the view bind was called with; through inflate, that view is the caller's parent.
    this.rootView = rootView;
    this.poster = poster;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemTeacherLiveSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent as a side effect; its return
    // value is discarded.
    inflater.inflate(R.layout.include_item_teacher_live_small, parent);
    // bind searches the parent, where the poster and title now sit.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemTeacherLiveSmallBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_poster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeItemTeacherLiveSmallBinding(rootView, poster, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
