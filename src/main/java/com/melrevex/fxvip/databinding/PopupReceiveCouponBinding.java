/*
 * Binds the popup_receive_coupon layout, a ConstraintLayout root with a close icon, a RecyclerView
 * for the content and a title text view. inflate creates the tree and delegates to bind. bind
 * looks up the three children by id and returns them wrapped with the root, or throws at the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupReceiveCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView titleText;

  private PopupReceiveCouponBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeImage, @NonNull RecyclerView contentRecycler,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.contentRecycler = contentRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root the parent's layout params.
    // The addView step below then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReceiveCouponBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each of the three lookups, so the exit path from the labeled block
      // always reports the lookup that failed.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RecyclerView is exposed as found, with no adapter or layout manager set here. The root
      // must be a ConstraintLayout for this cast to succeed.
      return new PopupReceiveCouponBinding((ConstraintLayout) rootView, closeImage, contentRecycler,
          titleText);
    }
    // Reports the missing view by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
