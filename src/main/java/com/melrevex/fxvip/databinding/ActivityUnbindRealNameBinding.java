/*
 * Gives typed access to the views of the activity_unbind_real_name layout: a code entry field, a
 * send-code text, an unbind button, a title bar and several tip texts. inflate builds the tree and
 * passes its root to bind. bind resolves eight ids in order and builds the instance only when each
 * is found; otherwise it throws, naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityUnbindRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView although its id is R.id.button_send_code, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView buttonSendCode;

  /**
   * Bound from R.id.button_unbind, so search by that id, not by the field name, when tracing it to
   * the layout.
   */
  @NonNull
  public final MaterialButton unbindButton;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final View lineDivide;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvCodeTitle;

  /**
   * Bound from R.id.tv_phone_tip, not from an id that matches the field name.
   */
  @NonNull
  public final TextView phoneTipText;

  @NonNull
  public final TextView tvTip;

  private ActivityUnbindRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSendCode, @NonNull MaterialButton unbindButton,
      @NonNull EditText etInputCode, @NonNull View lineDivide, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvCodeTitle, @NonNull TextView phoneTipText, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.buttonSendCode = buttonSendCode;
    this.unbindButton = unbindButton;
    this.etInputCode = etInputCode;
    this.lineDivide = lineDivide;
    this.toolbar = toolbar;
    this.tvCodeTitle = tvCodeTitle;
    this.phoneTipText = phoneTipText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and root stays the
    // layout's own root; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_unbind_real_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindRealNameBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed. For example, if
    // button_send_code and button_unbind resolve but et_input_code does not, the message names
    // et_input_code.
    int id;
    missingId: {
      id = R.id.button_send_code;
      TextView buttonSendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = R.id.button_unbind;
      MaterialButton unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.line_divide;
      View lineDivide = ViewBindings.findChildViewById(rootView, id);
      if (lineDivide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView phoneTipText = ViewBindings.findChildViewById(rootView, id);
      if (phoneTipText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // follows the successful lookups.
      return new ActivityUnbindRealNameBinding((ConstraintLayout) rootView, buttonSendCode,
          unbindButton, etInputCode, lineDivide, toolbar, tvCodeTitle, phoneTipText, tvTip);
    }
    // The numeric id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
