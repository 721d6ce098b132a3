/*
 * Binds the item_product_key_attribute_normal_text layout, exposing an arrow image and content and
 * title texts under a ConstraintLayout root. The one-argument inflate passes a null parent to the
 * three-argument one, which inflates and then defers to bind. bind can also be called on a view
 * already inflated from the same layout. It either returns a binding whose fields are all non-null
 * or throws.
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

public final class ItemProductKeyAttributeNormalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ItemProductKeyAttributeNormalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeyAttributeNormalTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeyAttributeNormalTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_key_attribute_normal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeyAttributeNormalTextBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order (arrow, content, title), and the first null skips the rest.
      // If both tv_content and tv_title are absent, the message names only tv_content.
      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose top element is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new ItemProductKeyAttributeNormalTextBinding((ConstraintLayout) rootView, arrowImage,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
