/*
 * Binds layout view_pay_type_old, whose root is a RelativeLayout with two ImageViews and a
 * TextView. The inflate overloads create the tree and call bind. bind looks up each child by id
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewPayTypeOldBinding implements ViewBinding {
  /**
   * This field is typed RelativeLayout, so getRoot returns a RelativeLayout and bind can accept
   * only a root of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView typeSignImage;

  @NonNull
  public final TextView typeNameText;

  /**
   * The constructor is called only from bind, after all three lookups have returned non-null
   * views.
   */
  private ViewPayTypeOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedImage,
      @NonNull ImageView typeSignImage, @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.typeSignImage = typeSignImage;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTypeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTypeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root; any attaching happens
    // in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_type_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTypeOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.iv_type_sign;
      ImageView typeSignImage = ViewBindings.findChildViewById(rootView, id);
      if (typeSignImage == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ViewPayTypeOldBinding((RelativeLayout) rootView, selectedImage, typeSignImage,
          typeNameText);
    }
    // For example, if iv_selected is found but iv_type_sign is not, id is R.id.iv_type_sign and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
