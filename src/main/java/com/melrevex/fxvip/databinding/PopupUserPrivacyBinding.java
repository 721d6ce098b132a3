/*
 * Binds the popup_user_privacy layout to typed fields: inflate builds the tree, and bind looks up
 * six child views in a fixed order and stores them with the root LinearLayout. Either a complete
 * binding is returned, or a NullPointerException names the first id that could not be found.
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

public final class PopupUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView cancelActionText;

  @NonNull
  public final TextView confirmActionText;

  @NonNull
  public final TextView protocolText1;

  @NonNull
  public final TextView protocolText2;

  /**
   * Private; instances come only from bind after all six views were found.
   */
  private PopupUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView protocolText,
      @NonNull LinearLayout privacyLayout, @NonNull TextView cancelActionText,
      @NonNull TextView confirmActionText, @NonNull TextView protocolText1,
      @NonNull TextView protocolText2) {
    this.rootView = rootView;
    this.protocolText = protocolText;
    this.privacyLayout = privacyLayout;
    this.cancelActionText = cancelActionText;
    this.confirmActionText = confirmActionText;
    this.protocolText1 = protocolText1;
    this.protocolText2 = protocolText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view. For example, if
    // tv_action_cancel is absent, cb_protocol and lin_privacy were found, the block exits there,
    // and tv_action_confirm is never looked up.
    missingId: {
      id = R.id.cb_protocol;
      // The view under cb_protocol must be a TextView or a subclass of it, since the generic
      // result is cast on assignment.
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.lin_privacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      TextView cancelActionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionText == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView confirmActionText = ViewBindings.findChildViewById(rootView, id);
      if (confirmActionText == null) {
        break missingId;
      }

      id = R.id.tv_protocol_1;
      TextView protocolText1 = ViewBindings.findChildViewById(rootView, id);
      if (protocolText1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol_2;
      TextView protocolText2 = ViewBindings.findChildViewById(rootView, id);
      if (protocolText2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new PopupUserPrivacyBinding((LinearLayout) rootView, protocolText, privacyLayout,
          cancelActionText, confirmActionText, protocolText1, protocolText2);
    }
    // Only reached through a break; converts the failed numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
