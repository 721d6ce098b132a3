/*
 * Binds the dialog_customer_service_wechat layout to typed references for a save button, a close
 * icon, a background image and a title. Both inflate overloads end in bind. bind checks the four
 * child IDs in order and builds the holder only when all of them exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class DialogCustomerServiceWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBackground;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomerServiceWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSave, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBackground,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.ivDialogBackground = ivDialogBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and only on request, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_customer_service_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceWechatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still naming the child that failed; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_background;
      ImageView ivDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new DialogCustomerServiceWechatBinding((ConstraintLayout) rootView, btSave, ivClose,
          ivDialogBackground, tvTitle);
    }
    // Converts the leftover numeric ID into its resource name, for example bt_save, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
