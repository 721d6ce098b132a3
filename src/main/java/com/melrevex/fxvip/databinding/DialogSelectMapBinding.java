/*
 * Binds the dialog_select_map layout and holds typed references to its five RoundCornerTextView
 * children under a ConstraintLayout root. An instance comes either from inflate, which builds the
 * view tree and then hands the root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks each child up once, so later access is a plain field read. If any
 * child is absent, it fails fast with a NullPointerException that names the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class DialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btAmap;

  @NonNull
  public final RoundCornerTextView btBaidu;

  @NonNull
  public final RoundCornerTextView btConfirm;

  @NonNull
  public final RoundCornerTextView btTencent;

  @NonNull
  public final RoundCornerTextView btWeb;

  private DialogSelectMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btAmap, @NonNull RoundCornerTextView btBaidu,
      @NonNull RoundCornerTextView btConfirm, @NonNull RoundCornerTextView btTencent,
      @NonNull RoundCornerTextView btWeb) {
    this.rootView = rootView;
    this.btAmap = btAmap;
    this.btBaidu = btBaidu;
    this.btConfirm = btConfirm;
    this.btTencent = btTencent;
    this.btWeb = btWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachment is
    // always false here. The branch below does the attaching, so the inflated root is returned in
    // both cases, never the parent.
    View root = inflater.inflate(R.layout.dialog_select_map, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first child that was
    // not found, and the children after it are never checked.
    missingId: {
      id = R.id.bt_amap;
      RoundCornerTextView btAmap = ViewBindings.findChildViewById(rootView, id);
      if (btAmap == null) {
        break missingId;
      }

      id = R.id.bt_baidu;
      RoundCornerTextView btBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btBaidu == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      RoundCornerTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_tencent;
      RoundCornerTextView btTencent = ViewBindings.findChildViewById(rootView, id);
      if (btTencent == null) {
        break missingId;
      }

      id = R.id.bt_web;
      RoundCornerTextView btWeb = ViewBindings.findChildViewById(rootView, id);
      if (btWeb == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectMapBinding((ConstraintLayout) rootView, btAmap, btBaidu, btConfirm,
          btTencent, btWeb);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
