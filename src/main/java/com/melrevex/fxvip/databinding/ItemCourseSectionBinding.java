/*
 * Binds the item_course_section layout, a FrameLayout holding three text views found under
 * tv_collected, tv_disable and tv_normal. inflate creates the tree and hands it to bind. bind
 * resolves the three children by id and throws naming the first missing one. No layout field is
 * exposed.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvNormal;

  private ItemCourseSectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCollected,
      @NonNull TextView tvDisable, @NonNull TextView tvNormal) {
    this.rootView = rootView;
    this.tvCollected = tvCollected;
    this.tvDisable = tvDisable;
    this.tvNormal = tvNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root rather than the
    // parent. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_collected;
      TextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so missing children are reported before a wrong
      // root type could raise ClassCastException.
      return new ItemCourseSectionBinding((FrameLayout) rootView, tvCollected, tvDisable, tvNormal);
    }
    // If only tv_disable is absent, tv_collected resolves, the search stops at tv_disable, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
