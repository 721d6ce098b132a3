/*
 * Binds the item_click_to_open_image_detail layout, which has a CornerConstraintLayout root, to
 * two ImageViews and a TextView. inflate builds the view tree and hands it to bind. bind resolves
 * each child by ID and either returns a binding holding all of them or throws, so callers never
 * receive a binding with a missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

public final class ItemClickToOpenImageDetailBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final ImageView clickSignImage;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView openTipText;

  private ItemClickToOpenImageDetailBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull ImageView clickSignImage, @NonNull ImageView introImage,
      @NonNull TextView openTipText) {
    this.rootView = rootView;
    this.clickSignImage = clickSignImage;
    this.introImage = introImage;
    this.openTipText = openTipText;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickToOpenImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickToOpenImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and is added by hand only when attachToParent is
    // true, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_click_to_open_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickToOpenImageDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup breaks out of the labeled block, id
    // names the missing view.
    int id;
    missingId: {
      id = R.id.iv_click_sign;
      ImageView clickSignImage = ViewBindings.findChildViewById(rootView, id);
      if (clickSignImage == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView openTipText = ViewBindings.findChildViewById(rootView, id);
      if (openTipText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class throws
      // ClassCastException instead of the missing-view error.
      return new ItemClickToOpenImageDetailBinding((CornerConstraintLayout) rootView, clickSignImage,
          introImage, openTipText);
    }
    // For example, if iv_introduction is absent, id still equals R.id.iv_introduction and the
    // exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
