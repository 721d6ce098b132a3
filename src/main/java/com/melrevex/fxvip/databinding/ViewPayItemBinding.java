/*
 * Binds layout view_pay_item: a ConstraintLayout root plus four children, one of them the project
 * widget DXMView. inflate builds the tree and calls bind. bind casts the root, looks up the four
 * children, and throws a NullPointerException naming the first id it cannot find. contentLayout
 * and the root returned by getRoot are the same object.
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
import com.melrevex.fxvip.widget.DXMView;

public final class ViewPayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the root view itself, not from a child lookup, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DXMView dxmView;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView nameText;

  private ViewPayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DXMView dxmView,
      @NonNull ImageView payIcon, @NonNull ImageView checkIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dxmView = dxmView;
    this.payIcon = payIcon;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root itself; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ViewPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.dxm_view;
      DXMView dxmView = ViewBindings.findChildViewById(rootView, id);
      if (dxmView == null) {
        break missingId;
      }

      id = R.id.ic_pay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ViewPayItemBinding((ConstraintLayout) rootView, contentLayout, dxmView, payIcon,
          checkIcon, nameText);
    }
    // id holds the last id assigned before the break. For example, a missing tv_name leaves it at
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
