/*
 * Binds the item_collect_child layout, a LinearLayout root that holds two title TextViews, a point
 * TextView and an up/down ImageView. Both inflate overloads lead into bind, which checks the four
 * child IDs one after another and stops at the first one that is absent.
 */
package com.melrevex.fxvip.databinding;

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

import com.melrevex.fxvip.R;

public final class ItemCollectChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView childSubtitle;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final ImageView upDownImage;

  private ItemCollectChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childTitle,
      @NonNull TextView childSubtitle, @NonNull TextView pointText,
      @NonNull ImageView upDownImage) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.childSubtitle = childSubtitle;
    this.pointText = pointText;
    this.upDownImage = upDownImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params derived from parent; attaching
    // is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.item_collect_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // missing ID in place for the error below.
    missingId: {
      id = R.id.iv_up_down;
      ImageView upDownImage = ViewBindings.findChildViewById(rootView, id);
      if (upDownImage == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      // The view with ID tv_child_title1 is bound to the childSubtitle field, not to a field named
      // after the ID.
      id = R.id.tv_child_title1;
      TextView childSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (childSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemCollectChildBinding((LinearLayout) rootView, childTitle, childSubtitle,
          pointText, upDownImage);
    }
    // If both iv_up_down and tv_point are missing, only iv_up_down is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
