/*
 * Binds the item_teacher_live_small_end layout and exposes its two text views under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which looks up both
 * children once and fails fast with the resource name of the missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTeacherLiveSmallEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActionEnd;

  @NonNull
  public final TextView tvDurationEnd;

  private ItemTeacherLiveSmallEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActionEnd, @NonNull TextView tvDurationEnd) {
    this.rootView = rootView;
    this.tvActionEnd = tvActionEnd;
    this.tvDurationEnd = tvDurationEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherLiveSmallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherLiveSmallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, which bind needs; a
    // requested attachment is made by addView below.
    View root = inflater.inflate(R.layout.item_teacher_live_small_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveSmallEndBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // tv_action_end is checked before tv_duration_end, so if both are absent the message names
    // tv_action_end.
    missingId: {
      id = R.id.tv_action_end;
      TextView tvActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEnd == null) {
        break missingId;
      }

      id = R.id.tv_duration_end;
      TextView tvDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEnd == null) {
        break missingId;
      }

      // Casting the root fixes getRoot's return type; a root of any other class throws
      // ClassCastException.
      return new ItemTeacherLiveSmallEndBinding((ConstraintLayout) rootView, tvActionEnd,
          tvDurationEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
