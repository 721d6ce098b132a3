/*
 * Binds the dialog_signature_pad layout: two MaterialButtons, a close image, a SignaturePad from
 * the signatureview library and a title, under a ConstraintLayout root. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves every child in a fixed order and
 * returns a binding only when all of them exist. A missing child ends in a NullPointerException
 * carrying the resource name of that id.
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
import com.google.android.material.button.MaterialButton;

import se.warting.signatureview.views.SignaturePad;

public final class DialogSignaturePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvTitle;

  private DialogSignaturePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClear, @NonNull MaterialButton buttonConfirm,
      @NonNull ImageView ivClose, @NonNull SignaturePad signaturePad, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonConfirm = buttonConfirm;
    this.ivClose = ivClose;
    this.signaturePad = signaturePad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the branch below, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_signature_pad, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignaturePadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Once a lookup returns null, the lookups after it are skipped, and id stays at the value of
    // the child that failed.
    missingId: {
      id = R.id.button_clear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters. The two MaterialButtons share a
      // type, so swapping them would still compile but would mix up the clear and confirm fields.
      return new DialogSignaturePadBinding((ConstraintLayout) rootView, buttonClear, buttonConfirm,
          ivClose, signaturePad, tvTitle);
    }
    // Produces a message such as "Missing required view with ID: " followed by the package:id/name
    // form of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
