/*
 * Binds one inflated item_bottom_chapter_select layout with a single text view, tvItem, under a
 * ConstraintLayout root. inflate creates the view and passes it to bind, which looks up tvItem and
 * throws with its resource name if the layout has none.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemBottomChapterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemBottomChapterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomChapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so root layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_bottom_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomChapterSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBottomChapterSelectBinding((ConstraintLayout) rootView, tvItem);
    }
    // With tv_item missing, id is R.id.tv_item and the message ends with id/tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
