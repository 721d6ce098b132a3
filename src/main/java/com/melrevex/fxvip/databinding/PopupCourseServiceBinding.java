/*
 * Wraps the popup_course_service layout: a FrameLayout root with a dismiss area, a close ImageView
 * and a LinearLayout container. The inflate overloads build the tree and delegate to bind. bind
 * resolves the three ids in order, breaks out at the first absent one and throws with its resource
 * name. A returned binding therefore always has all three fields set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCourseServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout popupAnimRoot;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private PopupCourseServiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull LinearLayout popupAnimRoot) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.popupAnimRoot = popupAnimRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and addView attaches afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_course_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      // iv_close is checked after click_to_dismiss, so a missing dismiss area is reported even if
      // the close icon is also gone.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.popup_anim_root;
      LinearLayout popupAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimRoot == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new PopupCourseServiceBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          popupAnimRoot);
    }
    // Example: if only popup_anim_root is absent, id still holds R.id.popup_anim_root and its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
