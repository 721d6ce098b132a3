/*
 * Binds item_order_button, whose whole layout is one RoundCornerTextView. The root itself is
 * therefore the only view exposed, and no child lookups happen. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemOrderButtonBinding implements ViewBinding {
  @NonNull
  private final RoundCornerTextView rootView;

  private ItemOrderButtonBinding(@NonNull RoundCornerTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params. Attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a RoundCornerTextView; any other view type throws
    // ClassCastException.
    return new ItemOrderButtonBinding((RoundCornerTextView) rootView);
  }
}
