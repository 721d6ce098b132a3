/*
 * Binds the item_handouts_folder layout: a ConstraintLayout root with a CheckBox, two ImageViews
 * and two TextViews. Both inflate overloads end in bind, which looks up the five children by id in
 * order. It returns a binding through the private constructor only when all five exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Uses the same checkbox and tv_title ids as the file item binding, but each bind searches only
 * under the root it is given, so the two layouts do not pick up each other's views.
 */
public final class ItemHandoutsFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final TextView tvFilesNum;

  @NonNull
  public final TextView tvTitle;

  private ItemHandoutsFolderBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivEnter, @NonNull ImageView ivFolder, @NonNull TextView tvFilesNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivEnter = ivEnter;
    this.ivFolder = ivFolder;
    this.tvFilesNum = tvFilesNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoutsFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoutsFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_handouts_folder, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoutsFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // For a root that has checkbox, iv_enter and iv_folder but lacks tv_files_num, the fourth
    // check breaks out with id set to R.id.tv_files_num, and tv_title is never looked up.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tv_files_num;
      TextView tvFilesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemHandoutsFolderBinding((ConstraintLayout) rootView, checkBox, ivEnter, ivFolder,
          tvFilesNum, tvTitle);
    }
    // Reached only after a break; id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
