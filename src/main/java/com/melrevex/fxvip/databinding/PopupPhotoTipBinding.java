/*
 * Binds the popup_photo_tip layout, whose root is itself a single ImageView. No child lookup is
 * needed, and bind just checks and casts the given view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class PopupPhotoTipBinding implements ViewBinding {
  @NonNull
  private final ImageView rootImage;

  @NonNull
  public final ImageView image;

  private PopupPhotoTipBinding(@NonNull ImageView rootImage, @NonNull ImageView image) {
    this.rootImage = rootImage;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static PopupPhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_photo_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoTipBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException before the cast, since there are
    // no child lookups that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and the root are the same ImageView object, so getRoot and the image field both reach
    // one view. A root that is not an ImageView fails this cast with ClassCastException.
    ImageView image = (ImageView) rootView;

    return new PopupPhotoTipBinding((ImageView) rootView, image);
  }
}
