/*
 * Binds the activity_mine_focus_class layout, whose root is a LinearLayout, to three typed fields.
 * inflate builds the tree and passes its root to bind, which finds ivBack and the two MultiTagView
 * children by id and only then builds an instance. If any id is absent, bind throws a
 * NullPointerException naming that id, so callers never get a partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MultiTagView;

public final class ActivityMineFocusClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiTagView tgMajorClass;

  @NonNull
  public final MultiTagView tgPublicClass;

  private ActivityMineFocusClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MultiTagView tgMajorClass, @NonNull MultiTagView tgPublicClass) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tgMajorClass = tgMajorClass;
    this.tgPublicClass = tgPublicClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFocusClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFocusClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout parameters. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_mine_focus_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFocusClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tg_major_class;
      MultiTagView tgMajorClass = ViewBindings.findChildViewById(rootView, id);
      if (tgMajorClass == null) {
        break missingId;
      }

      id = R.id.tg_public_class;
      MultiTagView tgPublicClass = ViewBindings.findChildViewById(rootView, id);
      if (tgPublicClass == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMineFocusClassBinding((LinearLayout) rootView, ivBack, tgMajorClass,
          tgPublicClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
