/*
 * Binds the exercise banner item layout, a ConstraintLayout root holding one NiceImageView, to a
 * typed field. inflate inflates the layout and passes the root to bind, which checks for the
 * single image child directly. Since there is only one lookup, no labeled block is needed to track
 * which ID failed.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public final class ItemExerciseBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivContent;

  private ItemExerciseBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only sets layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exercise_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBannerBinding bind(@NonNull View rootView) {
    int id = R.id.iv_content;
    NiceImageView ivContent = ViewBindings.findChildViewById(rootView, id);
    if (ivContent == null) {
      // Converts the int ID into its resource name so the exception message reads as the layout ID
      // instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemExerciseBannerBinding((ConstraintLayout) rootView, ivContent);
  }
}
