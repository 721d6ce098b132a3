/*
 * Binds the item_rtc_message layout, exposing identity, message and user name texts under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up the three texts in turn and
 * builds the binding only when each is present, and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemRtcMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView userNameText;

  private ItemRtcMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView identityText,
      @NonNull TextView messageText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.identityText = identityText;
    this.messageText = messageText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRtcMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRtcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts.
    // Attachment, when asked for, happens by hand just below.
    View root = inflater.inflate(R.layout.item_rtc_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRtcMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing tv_identity and tv_message reports only tv_identity.
      id = R.id.tv_identity;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root cast is unchecked, so the layout's top element must be a LinearLayout.
      return new ItemRtcMessageBinding((LinearLayout) rootView, identityText, messageText,
          userNameText);
    }
    // Reached only by a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
