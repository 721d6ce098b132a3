/*
 * Holds typed references to the views of the item_course_chapter_list layout: a LinearLayout root,
 * an expand-status image and two text views. Both inflate overloads lead into bind. bind looks up
 * each required child by id and then either builds the holder or throws, naming the first id it
 * could not find. The layout field and getRoot return the same root object, so either one reaches
 * the row container.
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

public final class ItemCourseChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandStatus;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvConfirmedHours;

  private ItemCourseChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandStatus, @NonNull LinearLayout layout,
      @NonNull TextView tvChapterName, @NonNull TextView tvConfirmedHours) {
    this.rootView = rootView;
    this.ivExpandStatus = ivExpandStatus;
    this.layout = layout;
    this.tvChapterName = tvChapterName;
    this.tvConfirmedHours = tvConfirmedHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // separately below, which means a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.item_course_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_expand_status;
      ImageView ivExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStatus == null) {
        break missingId;
      }

      // This is not a lookup: the root itself serves as the layout view. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_hours;
      TextView tvConfirmedHours = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedHours == null) {
        break missingId;
      }

      return new ItemCourseChapterListBinding((LinearLayout) rootView, ivExpandStatus, layout,
          tvChapterName, tvConfirmedHours);
    }
    // Only the first missing id in lookup order is reported. For example, if both tv_chapter_name
    // and tv_confirmed_hours are absent, the message names tv_chapter_name and the later lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
