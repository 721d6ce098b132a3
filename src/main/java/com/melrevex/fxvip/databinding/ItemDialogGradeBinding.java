/*
 * Wraps item_dialog_grade, a LinearLayout root holding a NoScrollRecyclerView and a TextView,
 * exposed as rcvGrades and tvTitle. The single-argument inflate delegates with no parent, and the
 * three-argument one builds the tree and hands its root to bind. Bind resolves both children by ID
 * and throws before any binding exists if one is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollRecyclerView;
import com.melrevex.fxvip.R;

public final class ItemDialogGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rcvGrades;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogGradeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView rcvGrades, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvGrades = rcvGrades;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // findChildViewById returns the view typed to this variable. A view with this ID that is not
      // a NoScrollRecyclerView would therefore fail with a ClassCastException rather than the
      // missing-view message.
      NoScrollRecyclerView rcvGrades = ViewBindings.findChildViewById(rootView, R.id.rcv_grades);
      if (rcvGrades == null) {
        id = R.id.rcv_grades;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemDialogGradeBinding((LinearLayout) rootView, rcvGrades, tvTitle);
    }
    // The message is built from the resource name of the first missing ID, so rcv_grades is
    // reported ahead of tv_title when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
