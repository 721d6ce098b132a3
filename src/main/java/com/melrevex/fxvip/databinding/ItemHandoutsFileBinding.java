/*
 * Binds the item_handouts_file layout: a ConstraintLayout root with a CheckBox, a
 * CircleActionProgressBar, a plain divider View and three TextViews. inflate creates the view tree
 * and delegates to bind, which fetches the six children by id in a fixed order. It calls the
 * private constructor only when all six were found. The id variable shared across the lookups
 * records which one failed, so the thrown message names the first missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.progressbar.CircleActionProgressBar;

public final class ItemHandoutsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as CircleActionProgressBar, so the view found under progress_bar must be that class or a
   * subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleActionProgressBar progressBar;

  /**
   * Held as a plain View, so any view type under rule_line passes the lookup.
   */
  @NonNull
  public final View ruleLine;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemHandoutsFileBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull CircleActionProgressBar progressBar, @NonNull View ruleLine,
      @NonNull TextView tvMemory, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.ruleLine = ruleLine;
    this.tvMemory = tvMemory;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoutsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoutsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_handouts_file, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoutsFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If checkbox is absent, the very first lookup breaks out, so id stays R.id.checkbox and none
    // of the five remaining lookups run.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleActionProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemHandoutsFileBinding((ConstraintLayout) rootView, checkBox, progressBar,
          ruleLine, tvMemory, tvStatus, tvTitle);
    }
    // The resource name of the failed id is appended to the message, so the log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
