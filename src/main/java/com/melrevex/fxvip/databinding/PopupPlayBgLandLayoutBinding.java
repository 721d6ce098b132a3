/*
 * Binds the popup_play_bg_land_layout layout, whose root must be a ConstraintLayout. It exposes
 * that root twice, as getRoot and as rootLayout, plus three descendants. The inflate overloads
 * inflate the layout and pass the tree to bind, which returns a binding only if con_anim, sw_btn
 * and tv_play_bg are all found.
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
import com.melrevex.fxvip.widget.SwitchButton;

public final class PopupPlayBgLandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, but is public, whereas rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout conAnim;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvPlayBg;

  private PopupPlayBgLandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout conAnim,
      @NonNull SwitchButton switchButton, @NonNull TextView tvPlayBg) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.conAnim = conAnim;
    this.switchButton = switchButton;
    this.tvPlayBg = tvPlayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlayBgLandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayBgLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_play_bg_land_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayBgLandLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a search, because findChildViewById only looks
      // below the root; this is also why no id is assigned before it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.con_anim;
      ConstraintLayout conAnim = ViewBindings.findChildViewById(rootView, id);
      if (conAnim == null) {
        break missingId;
      }

      id = R.id.sw_btn;
      // The field name differs from the id: the view with id sw_btn is stored as switchButton.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_play_bg;
      TextView tvPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBg == null) {
        break missingId;
      }

      return new PopupPlayBgLandLayoutBinding((ConstraintLayout) rootView, rootLayout, conAnim,
          switchButton, tvPlayBg);
    }
    // Only reached through a break, so id is one of the three looked-up ids and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
