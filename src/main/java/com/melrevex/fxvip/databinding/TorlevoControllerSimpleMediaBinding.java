/*
 * Binds the torlevo_controller_simple_media layout, for which bind looks up a single child by id,
 * the small seek bar. Both inflate overloads end in bind, which either returns a binding over the
 * root or throws naming alivc_info_small_bar.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds torlevo_controller_simple_media. The root RelativeLayout is returned by getRoot and is also
 * exposed as alivcMediaController.
 */
public final class TorlevoControllerSimpleMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alivcMediaController;

  @NonNull
  public final SeekBar alivcInfoSmallBar;

  private TorlevoControllerSimpleMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alivcMediaController, @NonNull SeekBar alivcInfoSmallBar) {
    this.rootView = rootView;
    this.alivcMediaController = alivcMediaController;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoControllerSimpleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoControllerSimpleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root. When
    // attachToParent is true, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.torlevo_controller_simple_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoControllerSimpleMediaBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is always reported as alivc_info_small_bar.
      id = R.id.alivc_info_small_bar;
      SeekBar alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, R.id.alivc_info_small_bar);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // descendants. The cast throws ClassCastException if the root is not a RelativeLayout, and
      // this field is the same object as rootView.
      RelativeLayout alivcMediaController = (RelativeLayout) rootView;

      return new TorlevoControllerSimpleMediaBinding((RelativeLayout) rootView,
          alivcMediaController, alivcInfoSmallBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
