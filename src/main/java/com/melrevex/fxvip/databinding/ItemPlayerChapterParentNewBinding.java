/*
 * Binds the item_player_chapter_parent_new layout, a ConstraintLayout root holding an ImageView, a
 * title TextView and a divider View, to final public fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the three children by id in a fixed order and
 * either constructs the binding or throws naming the first id it could not find.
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

public final class ItemPlayerChapterParentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final View viewLine;

  private ItemPlayerChapterParentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpDown, @NonNull TextView tvParentTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivUpDown = ivUpDown;
    this.tvParentTitle = tvParentTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerChapterParentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerChapterParentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is false here so that the optional
    // addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.item_player_chapter_parent_new, parent, false);
    // A true flag with a null parent fails at addView, since the parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerChapterParentNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is assigned before every lookup so the break carries the failing id out of the block.
    // With iv_up_down present and tv_parent_title absent, id is R.id.tv_parent_title at the break,
    // and view_line is never searched.
    missingId: {
      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout. Another root type
      // throws a ClassCastException here.
      return new ItemPlayerChapterParentNewBinding((ConstraintLayout) rootView, ivUpDown,
          tvParentTitle, viewLine);
    }
    // Only a break reaches this line; the id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
