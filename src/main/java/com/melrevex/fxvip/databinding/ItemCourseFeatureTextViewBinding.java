/*
 * Wraps the item_course_feature_text_view layout, whose root is a single TextView, so the holder
 * needs no child lookups.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemCourseFeatureTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, exposed under a second name.
   */
  @NonNull
  public final TextView textView;

  private ItemCourseFeatureTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFeatureTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFeatureTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_feature_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFeatureTextViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds; without it, a null root would
    // give a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemCourseFeatureTextViewBinding((TextView) rootView, textView);
  }
}
