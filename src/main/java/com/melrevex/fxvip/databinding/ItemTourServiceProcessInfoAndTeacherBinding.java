/*
 * Binds the item_tour_service_process_info_and_teacher layout, whose ConstraintLayout root holds
 * three included sub-layouts and a bottom Space. bind finds each include by id and at once wraps
 * it in that layout's own binding class, so callers reach nested views through infoCheckLayout,
 * infoInputLayout and teacherLayout rather than raw views. The first id not found stops binding
 * with a NullPointerException naming it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemTourServiceProcessInfoAndTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space infoBottomSpace;

  /**
   * Nested binding built from the view with id layout_info_check; that layout's children are
   * reached through it.
   */
  @NonNull
  public final ItemServiceProcessNormalUnlockWidgetBinding infoCheckLayout;

  @NonNull
  public final ItemServiceProcessAgreementSignWidgetBinding infoInputLayout;

  @NonNull
  public final ItemServiceProcessConnectTeacherBinding teacherLayout;

  private ItemTourServiceProcessInfoAndTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemServiceProcessNormalUnlockWidgetBinding infoCheckLayout,
      @NonNull ItemServiceProcessAgreementSignWidgetBinding infoInputLayout,
      @NonNull ItemServiceProcessConnectTeacherBinding teacherLayout,
      @NonNull Space infoBottomSpace) {
    this.rootView = rootView;
    this.infoCheckLayout = infoCheckLayout;
    this.infoInputLayout = infoInputLayout;
    this.teacherLayout = teacherLayout;
    this.infoBottomSpace = infoBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourServiceProcessInfoAndTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourServiceProcessInfoAndTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_service_process_info_and_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourServiceProcessInfoAndTeacherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each include is looked up, null-checked, then handed to its own bind before the next id is
    // tried, so nested layouts are bound in order.
    missingId: {
      id = R.id.layout_info_check;
      View infoCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckLayout == null) {
        break missingId;
      }
      // The found view is passed on as is; this binding keeps the returned nested binding, not the
      // raw view.
      ItemServiceProcessNormalUnlockWidgetBinding binding_infoCheckLayout = ItemServiceProcessNormalUnlockWidgetBinding.bind(infoCheckLayout);

      id = R.id.layout_info_input;
      View infoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoInputLayout == null) {
        break missingId;
      }
      ItemServiceProcessAgreementSignWidgetBinding binding_infoInputLayout = ItemServiceProcessAgreementSignWidgetBinding.bind(infoInputLayout);

      id = R.id.layout_teacher;
      View teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }
      ItemServiceProcessConnectTeacherBinding binding_teacherLayout = ItemServiceProcessConnectTeacherBinding.bind(teacherLayout);

      // The Space is a plain view, not an include, so it is stored without a nested bind.
      id = R.id.space_info_bottom;
      Space infoBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomSpace == null) {
        break missingId;
      }

      return new ItemTourServiceProcessInfoAndTeacherBinding((ConstraintLayout) rootView,
          binding_infoCheckLayout, binding_infoInputLayout, binding_teacherLayout, infoBottomSpace);
    }
    // For example, with layout_teacher absent, the first two nested bindings are already built and
    // then dropped, and the message ends in id/layout_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
