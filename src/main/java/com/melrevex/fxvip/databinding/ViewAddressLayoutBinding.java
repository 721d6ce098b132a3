/*
 * Binds the view_address_layout layout to typed fields: inflate builds the tree, and bind looks up
 * four child views in a fixed order and stores them with the ConstraintLayout root. The first id
 * that cannot be found stops bind with a NullPointerException naming it, so callers never see a
 * partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTipText;

  private ViewAddressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameEdit,
      @NonNull ImageView rightIcon, @NonNull TextView nameText, @NonNull TextView nameTipText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.rightIcon = rightIcon;
    this.nameText = nameText;
    this.nameTipText = nameTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; a true attachToParent adds the root by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first view not found. For example,
    // if ic_right is missing, et_name was found, the block exits at ic_right, and tv_name and
    // tv_name_tip are never searched.
    missingId: {
      id = R.id.et_name;
      // The generic lookup is cast on assignment, so the view under et_name must be an EditText or
      // this throws ClassCastException.
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ic_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView nameTipText = ViewBindings.findChildViewById(rootView, id);
      if (nameTipText == null) {
        break missingId;
      }

      return new ViewAddressLayoutBinding((ConstraintLayout) rootView, nameEdit, rightIcon,
          nameText, nameTipText);
    }
    // Reached only by a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
