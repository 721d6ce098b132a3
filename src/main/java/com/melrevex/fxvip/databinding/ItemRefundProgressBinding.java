/*
 * Binds the item_refund_progress layout, giving typed fields for a status image, a line view and
 * time and title texts under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves the four ids in a set order and returns the binding only once all are found. Otherwise
 * it throws with the resource name of the first missing view.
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

public final class ItemRefundProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  /**
   * Declared as a plain View, so any view class with id lineView satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemRefundProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusImage, @NonNull View lineView, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.lineView = lineView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below is the sole attach, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is status, line, time, title. A break at any step skips the remaining lookups, and
      // id keeps the failing value.
      id = R.id.iv_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a type check, so a top element other than ConstraintLayout throws
      // ClassCastException.
      return new ItemRefundProgressBinding((ConstraintLayout) rootView, statusImage, lineView,
          timeText, titleText);
    }
    // Turns the numeric id into its package:type/entry name for the message. For example, a
    // missing tv_time yields com.melrevex.fxvip:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
