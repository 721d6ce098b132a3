/*
 * Binds the item_live_reserve layout to three ImageViews and two TextViews, and also exposes its
 * ConstraintLayout root as container. Both inflate overloads inflate the layout and call bind.
 * bind casts the root first, then resolves ic_head, ic_head_play, iv_select, tv_teacher and
 * tv_time in that order, throwing a NullPointerException that names the first absent id. The
 * finished binding holds final references only.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemLiveReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView headPlayImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView timeText;

  /**
   * The three ImageView parameters are positional. bind must keep the headImage, headPlayImage,
   * selectImage order, or the fields point at the wrong images without any compile error.
   */
  private ItemLiveReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView headImage,
      @NonNull ImageView headPlayImage, @NonNull ImageView selectImage,
      @NonNull TextView teacherText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.headImage = headImage;
    this.headPlayImage = headPlayImage;
    this.selectImage = selectImage;
    this.teacherText = teacherText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveReserveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup. A root of another type therefore fails with
      // ClassCastException even when every child exists, and never reaches the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ic_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ic_head_play;
      ImageView headPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (headPlayImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ItemLiveReserveBinding((ConstraintLayout) rootView, container, headImage,
          headPlayImage, selectImage, teacherText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
