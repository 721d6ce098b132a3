/*
 * Binds the item_spell_member_invite layout, whose ConstraintLayout root holds an invite avatar
 * image and a title text. Either inflate overload inflates the tree and calls bind, which looks up
 * both children by ID and wraps them with the root in a final holder. If a required child is
 * absent, bind throws a NullPointerException that names the missing resource.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemSpellMemberInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same root object as rootView, not to a nested layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView inviteHeadImage;

  @NonNull
  public final TextView title;

  private ItemSpellMemberInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView inviteHeadImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.inviteHeadImage = inviteHeadImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellMemberInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellMemberInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching happens
    // separately, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spell_member_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellMemberInviteBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Lookups run in order and id is overwritten before each one: if iv_head_invite is absent, the
    // error names it and tv_title is never looked up.
    missingId: {
      id = R.id.iv_head_invite;
      ImageView inviteHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpellMemberInviteBinding((ConstraintLayout) rootView, rootLayout,
          inviteHeadImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
