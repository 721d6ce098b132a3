/*
 * Binds the item_two_menu layout, a FrameLayout root holding an image and a text view. inflate
 * builds the tree and passes it to bind, which finds both children once and throws with the
 * resource name of whichever one is missing first.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTwoMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.iv_select_2; the field name does not follow the id, so a text search for
   * iv_select_2 will not find this name.
   */
  @NonNull
  public final ImageView selectIcon;

  /**
   * Looked up by R.id.tv_content_2, another field whose name differs from its id.
   */
  @NonNull
  public final TextView contents;

  private ItemTwoMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView selectIcon,
      @NonNull TextView contents) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.contents = contents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoMenuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select_2;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new ItemTwoMenuBinding((FrameLayout) rootView, selectIcon, contents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
