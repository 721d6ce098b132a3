/*
 * Binds the item_main_page_service layout's ConstraintLayout root to a FrameLayout, an ImageView
 * and two TextViews. inflate inflates the layout and passes its root to bind. bind resolves
 * fm_action, iv_avatar, tv_nickname and tv_title in that order and throws a NullPointerException
 * naming the first id it cannot find. On success, the private constructor stores the final
 * references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMainPageServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  /**
   * nicknameText and titleText are adjacent TextView parameters, so their order must match the
   * call in bind. A swap compiles but shows each text in the other's view.
   */
  private ItemMainPageServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added to it
    // explicitly.
    View root = inflater.inflate(R.layout.item_main_page_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageServiceBinding bind(@NonNull View rootView) {
    // If fm_action and tv_title were both absent, the error would name fm_action, since it is
    // looked up first.
    int id;
    missingId: {
      id = R.id.fm_action;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root that has all four children fails
      // with ClassCastException.
      return new ItemMainPageServiceBinding((ConstraintLayout) rootView, actionLayout, avatarImage,
          nicknameText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
