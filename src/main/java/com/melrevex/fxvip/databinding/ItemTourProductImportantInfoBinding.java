/*
 * Binds the item_tour_product_important_info layout: a FrameLayout root holding one
 * RoundCornerTextView with id tv, exposed as infoText. inflate builds the view tree and hands it
 * to bind, which finds the child and throws if it is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemTourProductImportantInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerTextView infoText;

  private ItemTourProductImportantInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerTextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourProductImportantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourProductImportantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater uses parent only for layout params; addView below attaches once when
    // asked.
    View root = inflater.inflate(R.layout.item_tour_product_important_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourProductImportantInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of the labeled block skips the return and falls through to the throw, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.tv;
      RoundCornerTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new ItemTourProductImportantInfoBinding((FrameLayout) rootView, infoText);
    }
    // For example, a layout lacking tv yields a message ending in id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
