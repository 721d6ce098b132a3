/*
 * Binds the item_course_chapter_list_myliving layout, a LinearLayout row with an expand-status
 * image and a chapter-name text view. inflate creates the view tree and passes it to bind. bind
 * resolves the two children by id, reuses the root as the layout field, and throws naming the
 * first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseChapterListMylivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandStatus;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvChapterName;

  private ItemCourseChapterListMylivingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandStatus, @NonNull LinearLayout layout,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivExpandStatus = ivExpandStatus;
    this.layout = layout;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterListMylivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterListMylivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate and done by addView, so the binding is built from the
    // row's own root rather than from the parent that LayoutInflater would return when attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_chapter_list_myliving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterListMylivingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_expand_status;
      ImageView ivExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStatus == null) {
        break missingId;
      }

      // The layout field and the root are one object, so changing layout also changes getRoot().
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      return new ItemCourseChapterListMylivingBinding((LinearLayout) rootView, ivExpandStatus,
          layout, tvChapterName);
    }
    // If iv_expand_status is missing, tv_chapter_name is never looked up and the message names
    // iv_expand_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
