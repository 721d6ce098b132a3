/*
 * Gives typed access to the dialog_toast_layout_center layout; the lookup matches
 * DialogToastLayoutBinding, tv_txt under a ConstraintLayout root, and only the inflated layout
 * resource differs. Callers get messageText only through bind, which throws rather than return an
 * instance with a missing view.
 */
package com.melrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.R;

public final class DialogToastLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  private DialogToastLayoutCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is created detached and without
    // layout params from any container, to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastLayoutCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_txt;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogToastLayoutCenterBinding((ConstraintLayout) rootView, messageText);
    }
    // Reached only by break, so id is always the one whose lookup returned null; here that can
    // only be R.id.tv_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
