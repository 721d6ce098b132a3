/*
 * Gives typed access to the cancel-order popup. Inflate builds the tree and passes its root to
 * bind, which finds the close icon, scroll view, radio group, frame and save text by id and wraps
 * them with the root. The constructor is private, so bind is the only way to get an instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds popup_cancel_order: its root and each view with an id. A missing view makes bind throw.
 */
public final class PopupCancelOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout fmEtRoot;

  @NonNull
  public final TextView btSave;

  private PopupCancelOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull NestedScrollView scrollView, @NonNull RadioGroup radioGroup, @NonNull FrameLayout fmEtRoot, @NonNull TextView btSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.radioGroup = radioGroup;
    this.fmEtRoot = fmEtRoot;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater, so the parent only supplies layout params.
    // Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order iv_close, scroll_view, radio_group, fm_et_root, bt_save, and the
    // first null breaks out with id still set to it. With both radio_group and bt_save absent,
    // only radio_group is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.fm_et_root;
      FrameLayout fmEtRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmEtRoot == null) {
        break missingId;
      }

      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PopupCancelOrderBinding((ConstraintLayout) rootView, ivClose, scrollView, radioGroup, fmEtRoot, btSave);
    }
    // Reached only through a break. The thrown NullPointerException carries the missing view's
    // resource name, such as one ending in id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
