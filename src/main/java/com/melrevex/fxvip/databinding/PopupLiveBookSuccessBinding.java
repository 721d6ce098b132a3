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

/**
 * {@link ViewBinding} class to inflate {@link R.layout#popup_live_book_success}.
 * Provides access to the views of the binded class.
 */
public final class PopupLiveBookSuccessBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final TextView ivOrigin2;

  @NonNull
  public final TextView tvAction;

  private PopupLiveBookSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOrigin, @NonNull TextView ivOrigin2,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrigin = ivOrigin;
    this.ivOrigin2 = ivOrigin2;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout for the binding class without a parent.
   *
   * @param inflater The inflater for this binding.
   */
  @NonNull
  public static PopupLiveBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout for the binding class.
   *
   * @param inflater The inflater for this binding.
   * @param parent The parent to inflate into.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   */
  @NonNull
  public static PopupLiveBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here, so the result is the layout's own root and not the parent.
    // A non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.popup_live_book_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to the binding class.
   *
   * @param rootView The root view of the inflated layout. Must not be {@code null}.
   * @return The binding for the provided layout view.
   */
  @NonNull
  public static PopupLiveBookSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. On a miss, the break leaves id naming the first
    // absent view, and later ones go unchecked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      // The field for this id is typed TextView. Changing the view's type in the layout requires
      // changing the field type too.
      id = R.id.iv_origin_2;
      TextView ivOrigin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this throws ClassCastException instead of
      // the missing-view error.
      return new PopupLiveBookSuccessBinding((ConstraintLayout) rootView, ivClose, ivOrigin,
          ivOrigin2, tvAction);
    }
    // For example, with only tv_action absent, the message ends with
    // "com.melrevex.fxvip:id/tv_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
