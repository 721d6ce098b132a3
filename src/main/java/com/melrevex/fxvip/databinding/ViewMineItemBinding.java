/*
 * Binds the view_mine_item tree: a ConstraintLayout root with three images and three text views as
 * final public fields. Both inflate overloads pass the new tree to bind. Bind looks up the six ids
 * in a fixed order and either builds the binding or throws, naming the first id without a view.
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

public final class ViewMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvImportantTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTxt;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private ViewMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRight, @NonNull TextView tvImportantTag,
      @NonNull TextView tvName, @NonNull TextView tvSubTxt) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.tvImportantTag = tvImportantTag;
    this.tvName = tvName;
    this.tvSubTxt = tvSubTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached by the inflater. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it holds the failing id. If both iv_logo and
    // tv_name are absent, the second check breaks and only iv_logo is reported.
    missingId: {
      id = R.id.iv_dot;
      // A null result means no view under the root has this id. A view of another class with this
      // id fails the cast with ClassCastException.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_important_tag;
      TextView tvImportantTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt;
      TextView tvSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt == null) {
        break missingId;
      }

      // Runs only once all six children were found. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ViewMineItemBinding((ConstraintLayout) rootView, ivDot, ivLogo, ivRight,
          tvImportantTag, tvName, tvSubTxt);
    }
    // Resolves the numeric id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
