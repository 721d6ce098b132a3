/*
 * Binds the dialog_select_subject layout to typed fields: a divider, a confirm MaterialButton, a
 * cancel image, a MaxHeightScrollView, a SelectSubjectView and a title, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves every child once up
 * front. The binding therefore either holds all six views or is never created. Callers reach the
 * children through the public final fields and the root through getRoot.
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
import com.melrevex.fxvip.widget.MaxHeightScrollView;
import com.melrevex.fxvip.widget.SelectSubjectView;
import com.google.android.material.button.MaterialButton;

public final class DialogSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final SelectSubjectView selectSubjectView;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton btConfirm, @NonNull ImageView ivCancel,
      @NonNull MaxHeightScrollView scrollView, @NonNull SelectSubjectView selectSubjectView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btConfirm = btConfirm;
    this.ivCancel = ivCancel;
    this.scrollView = scrollView;
    this.selectSubjectView = selectSubjectView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The inflater never attaches the view, so attaching
    // happens in one place, the branch below.
    View root = inflater.inflate(R.layout.dialog_select_subject, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order, and the first null one stops the sequence with id still holding
    // that child's id.
    missingId: {
      id = R.id.bottom_divider;
      // bottomDivider is typed as a plain View, so any view type carrying this id passes the
      // check.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_subject_view;
      SelectSubjectView selectSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new DialogSelectSubjectBinding((ConstraintLayout) rootView, bottomDivider, btConfirm,
          ivCancel, scrollView, selectSubjectView, tvTitle);
    }
    // Reached only through a break, and id then names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
