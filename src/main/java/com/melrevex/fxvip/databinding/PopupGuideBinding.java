/*
 * Binds the popup_guide layout, whose only bound view is its FrameLayout root. inflate builds the
 * tree and calls bind. bind checks the root for null, casts it and stores it both as the root and
 * as guideFrame, so the two fields always refer to the same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class PopupGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view again, not a child; changes made through guideFrame act on the whole popup.
   */
  @NonNull
  public final FrameLayout guideFrame;

  private PopupGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout guideFrame) {
    this.rootView = rootView;
    this.guideFrame = guideFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGuideBinding bind(@NonNull View rootView) {
    // An explicit guard, since no child lookup is made here that could report a missing view; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because guide_frame is the root; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout guideFrame = (FrameLayout) rootView;

    return new PopupGuideBinding((FrameLayout) rootView, guideFrame);
  }
}
