/*
 * Binds the popup_notification_layout layout, whose root must be a ConstraintLayout, to four typed
 * fields. inflate builds the view tree and passes it to bind. bind finds go_setting,
 * notification_content, notification_mask and pause_start in that order and builds the binding
 * only when all four exist; otherwise it throws, naming the first missing id.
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

public final class PopupNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final ConstraintLayout notificationContent;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View notificationMask;

  @NonNull
  public final TextView pauseStart;

  private PopupNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goSetting, @NonNull ConstraintLayout notificationContent,
      @NonNull View notificationMask, @NonNull TextView pauseStart) {
    this.rootView = rootView;
    this.goSetting = goSetting;
    this.notificationContent = notificationContent;
    this.notificationMask = notificationMask;
    this.pauseStart = pauseStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_setting;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // of another class under go_setting throws a ClassCastException instead of being reported as
      // missing.
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.notification_content;
      ConstraintLayout notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_mask;
      View notificationMask = ViewBindings.findChildViewById(rootView, id);
      if (notificationMask == null) {
        break missingId;
      }

      id = R.id.pause_start;
      TextView pauseStart = ViewBindings.findChildViewById(rootView, id);
      if (pauseStart == null) {
        break missingId;
      }

      return new PopupNotificationLayoutBinding((ConstraintLayout) rootView, goSetting,
          notificationContent, notificationMask, pauseStart);
    }
    // Only a break leads here; the root's resources resolve the failing id to its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
