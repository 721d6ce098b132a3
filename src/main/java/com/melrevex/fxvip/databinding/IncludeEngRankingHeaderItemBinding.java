/*
 * Wraps the ranking header layout: a ConstraintLayout root holding an avatar image, a crown image
 * and two text views. Callers get typed references instead of calling findViewById themselves.
 * Both inflate overloads build the view tree and pass it to bind, which resolves each child once
 * and throws as soon as one is absent. The resulting object only holds those references and hands
 * back the root from getRoot.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeEngRankingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  private IncludeEngRankingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView crown, @NonNull TextView name,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.crown = crown;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEngRankingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout is built standalone, without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEngRankingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout params from it; attaching is done
    // separately below, so both cases share one path.
    View root = inflater.inflate(R.layout.include_eng_ranking_header_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEngRankingHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_user_crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IncludeEngRankingHeaderItemBinding((ConstraintLayout) rootView, avatar, crown,
          name, rank);
    }
    // id still holds the first id that failed to resolve. For example, if only the crown is
    // absent, avatar resolves, then id becomes R.id.iv_user_crown and the message ends with its
    // entry name, id/iv_user_crown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
