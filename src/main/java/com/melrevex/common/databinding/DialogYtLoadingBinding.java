/*
 * Gives typed access to the dialog_yt_loading layout: a LinearLayout root holding an ImageView
 * under iv_animator and a TextView under tv_desc. bind resolves both before constructing anything,
 * so a binding exists only when both views were found; the inflate overloads just create the view
 * tree and hand it to bind.
 */
package com.melrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.R;

public final class DialogYtLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animatorView;

  @NonNull
  public final TextView descText;

  private DialogYtLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView animatorView,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.animatorView = animatorView;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYtLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYtLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true, addView adds it as
    // the parent's last child.
    View root = inflater.inflate(R.layout.dialog_yt_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYtLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_animator;
      ImageView animatorView = ViewBindings.findChildViewById(rootView, id);
      if (animatorView == null) {
        break missingId;
      }

      // This lookup runs only after iv_animator was found; if both ids are missing, the exception
      // names iv_animator, not tv_desc.
      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new DialogYtLoadingBinding((LinearLayout) rootView, animatorView, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
