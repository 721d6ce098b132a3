/*
 * Binds the item_subject_manage layout. Its root is a LinearLayout rather than a ConstraintLayout,
 * holding a visibility CheckBox, a drag icon and a title. Callers inflate through either inflate
 * overload or pass an inflated row to bind. bind looks up cb_visible, iv_drag_menu and tv_title in
 * that order and throws on the first one that is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemSubjectManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox visibleCheckBox;

  @NonNull
  public final ImageView dragMenuIcon;

  @NonNull
  public final TextView titleText;

  private ItemSubjectManageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox visibleCheckBox, @NonNull ImageView dragMenuIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.visibleCheckBox = visibleCheckBox;
    this.dragMenuIcon = dragMenuIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root starts with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate addView step, so the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_subject_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectManageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path below always knows which id returned
    // null.
    missingId: {
      id = R.id.cb_visible;
      // The result is assigned as CheckBox, so cb_visible must be declared with a compatible class
      // or a ClassCastException is thrown instead of the missing-view message.
      CheckBox visibleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (visibleCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_drag_menu;
      ImageView dragMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException only for a layout that has every child.
      return new ItemSubjectManageBinding((LinearLayout) rootView, visibleCheckBox, dragMenuIcon,
          titleText);
    }
    // If cb_visible and iv_drag_menu exist but tv_title does not, id still holds tv_title and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
