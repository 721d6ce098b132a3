/*
 * Wraps the intent-tmall layout, which binds no child views: inflate builds the tree, and bind
 * only casts the root to ConstraintLayout and stores it for getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ActivityIntentTmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIntentTmallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentTmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntentTmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intent_tmall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentTmallBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check bind would return a binding whose getRoot gives
    // null. There are no child lookups that would catch a null root instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityIntentTmallBinding((ConstraintLayout) rootView);
  }
}
