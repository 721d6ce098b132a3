/*
 * Holds typed references to the views of the item_spell_member layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind can also wrap a
 * tree inflated elsewhere: it resolves each required child by ID and returns an immutable holder.
 * The root must be a ConstraintLayout, and rootView and rootLayout both refer to that same root
 * object.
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

public final class ItemSpellMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, exposed publicly; it is taken from the cast of the root in bind,
   * not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView leaderImage;

  @NonNull
  public final TextView memberName;

  private ItemSpellMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView headImage,
      @NonNull ImageView leaderImage, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.headImage = headImage;
    this.leaderImage = leaderImage;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_spell_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellMemberBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails here with ClassCastException
    // rather than with the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before looking it up, so a break leaves id naming the first
    // absent view. For example, if iv_head is found but iv_member_leader is not, the exception
    // message ends in id/iv_member_leader and tv_member_name is never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_member_leader;
      ImageView leaderImage = ViewBindings.findChildViewById(rootView, id);
      if (leaderImage == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new ItemSpellMemberBinding((ConstraintLayout) rootView, rootLayout, headImage,
          leaderImage, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
