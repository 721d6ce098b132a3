/*
 * Turns an input dialog layout into an object with typed fields: a title, an EditText, clear and
 * close icons, a save button and a decorative view. inflate builds the tree and passes it to bind.
 * bind finds each child by ID and throws on the first one absent. The root ConstraintLayout is
 * also stored in the public layout field, so layout and getRoot() are the same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;

public final class DialogInfoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton found by R.id.bt_save. The layout must declare this class, or a subclass, for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton btSave;

  /**
   * A plain View bound from R.id.decoration_current_location_background. R IDs are shared across
   * layouts, but this lookup searches only this dialog's tree.
   */
  @NonNull
  public final View decorationCurrentLocationBackground;

  /**
   * Not looked up: bind assigns the root itself, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * bind only finds this EditText. It neither reads nor changes its text, so the content is
   * whatever the layout declares until a caller sets it.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the root twice: as rootView and as layout.
   */
  private DialogInfoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSave, @NonNull View decorationCurrentLocationBackground,
      @NonNull ConstraintLayout layout, @NonNull EditText etInput, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.decorationCurrentLocationBackground = decorationCurrentLocationBackground;
    this.layout = layout;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.decoration_current_location_background;
      View decorationCurrentLocationBackground = ViewBindings.findChildViewById(rootView, id);
      if (decorationCurrentLocationBackground == null) {
        break missingId;
      }

      // The cast runs after bt_save and the decoration view are found. A non-ConstraintLayout root
      // throws ClassCastException here, before et_input is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in layout.
      return new DialogInfoInputBinding((ConstraintLayout) rootView, btSave,
          decorationCurrentLocationBackground, layout, etInput, ivClear, ivClose, tvTitle);
    }
    // id still names the failed lookup. For example, a missing iv_clear yields a message ending in
    // package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
