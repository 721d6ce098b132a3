/*
 * Wraps the item_teacher_info_code layout, a LinearLayout root holding a profile image and a name
 * text. The inflate overloads build the tree and call bind. bind finds both children by ID in
 * order and returns the holder, or throws with the name of the first missing one.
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

public final class ItemTeacherInfoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to iv_profile; the name text beside it comes from tv_name.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView name;

  private ItemTeacherInfoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherInfoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherInfoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout parameters without
    // adding it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_teacher_info_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherInfoCodeBinding bind(@NonNull View rootView) {
    int id;
    // If iv_profile is missing, id still holds its ID when the block exits, so the message names
    // iv_profile and tv_name is never searched.
    missingId: {
      id = R.id.iv_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another layout type passes
      // the lookups and then fails here with ClassCastException.
      return new ItemTeacherInfoCodeBinding((LinearLayout) rootView, profileImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
