/*
 * Gives typed, non-null access to the views of the item_live_list layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up each required child by id, casts
 * the root to ConstraintLayout and passes everything to the private constructor. The result holds
 * the root plus twelve public references, and one of them, container, is the root itself. All of
 * them are final and set once. If any required id is absent under the root, bind throws a
 * NullPointerException naming that id rather than returning a partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelReserveText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView courseDetailText;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final Group operationGroup;

  @NonNull
  public final View operationLine;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView waitClassText;

  /**
   * Parameter order differs from field declaration order. bind must pass arguments in exactly this
   * order. Since most of them are TextViews, a swap still compiles but wires the wrong views.
   */
  private ItemLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelReserveText, @NonNull ConstraintLayout container,
      @NonNull TextView contentText, @NonNull TextView courseDetailText,
      @NonNull LinearLayout operationLayout, @NonNull Group operationGroup,
      @NonNull View operationLine, @NonNull TextView teacherText, @NonNull TextView timeText,
      @NonNull TextView tipText, @NonNull TextView typeText, @NonNull TextView waitClassText) {
    this.rootView = rootView;
    this.cancelReserveText = cancelReserveText;
    this.container = container;
    this.contentText = contentText;
    this.courseDetailText = courseDetailText;
    this.operationLayout = operationLayout;
    this.operationGroup = operationGroup;
    this.operationLine = operationLine;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.typeText = typeText;
    this.waitClassText = waitClassText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // but leaves attachment to the next step. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block reports exactly
    // the id that failed. The lookups run in a fixed order, so with several views absent only the
    // first in this order is named.
    int id;
    missingId: {
      id = R.id.gp_operation;
      // findChildViewById searches beneath the root and returns null when no view has the id.
      // Assigning its generic result to Group inserts a cast, so a view of the wrong class fails
      // with ClassCastException rather than the missing-id error.
      Group operationGroup = ViewBindings.findChildViewById(rootView, id);
      if (operationGroup == null) {
        break missingId;
      }

      id = R.id.line_operation;
      View operationLine = ViewBindings.findChildViewById(rootView, id);
      if (operationLine == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      // Runs after the first three lookups. If reached with a root that is not a ConstraintLayout,
      // it throws ClassCastException here instead of a missing-id exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_cancel_reserve;
      TextView cancelReserveText = ViewBindings.findChildViewById(rootView, id);
      if (cancelReserveText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_course_detail;
      TextView courseDetailText = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailText == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_wait_class;
      TextView waitClassText = ViewBindings.findChildViewById(rootView, id);
      if (waitClassText == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded. The root is cast again for the
      // rootView parameter, giving the same object as container.
      return new ItemLiveListBinding((ConstraintLayout) rootView, cancelReserveText, container,
          contentText, courseDetailText, operationLayout, operationGroup, operationLine,
          teacherText, timeText, tipText, typeText, waitClassText);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.melrevex.fxvip:id/tv_tip", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with a null
    // field, matching the non-null declarations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
