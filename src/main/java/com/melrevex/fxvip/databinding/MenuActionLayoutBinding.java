/*
 * Wraps the menu_action_layout view tree in an object that holds typed references to its views.
 * Both inflate methods build the tree and pass it to bind. bind can also take a tree that already
 * exists: it checks the one required child and constructs the instance. The root ConstraintLayout
 * is kept twice, as rootView for getRoot and as the public rootLayoutId, so both refer to one
 * object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class MenuActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conChildAbababa;

  @NonNull
  public final ConstraintLayout rootLayoutId;

  private MenuActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conChildAbababa, @NonNull ConstraintLayout rootLayoutId) {
    this.rootView = rootView;
    this.conChildAbababa = conChildAbababa;
    this.rootLayoutId = rootLayoutId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attach is false, the call returns the root itself rather than the parent, and attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the layout exposed as rootLayoutId.
    ConstraintLayout rootLayoutId = (ConstraintLayout) rootView;

    ImageView conChildAbababa = ViewBindings.findChildViewById(rootView, R.id.con_child_abababa);
    if (conChildAbababa == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.con_child_abababa);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new MenuActionLayoutBinding(rootLayoutId, conChildAbababa, rootLayoutId);
  }
}
