/*
 * Gives typed, final references to four required child views of the view_has_send_layout resource,
 * found beneath a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the views up in order and builds the object through the private
 * constructor, or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewHasSendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvSeeProgress;

  /**
   * Declared as plain View, so a view of any type carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ViewHasSendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvParentTitle, @NonNull TextView tvSeeProgress,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvParentTitle = tvParentTitle;
    this.tvSeeProgress = tvSeeProgress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHasSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHasSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the inflated layout root for bind; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_has_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHasSendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check below skips the return and reaches the throw with id naming that
    // view.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_progress;
      TextView tvSeeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProgress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewHasSendLayoutBinding((ConstraintLayout) rootView, llTop, tvParentTitle,
          tvSeeProgress, viewLine);
    }
    // Example: if ll_top and tv_parent_title are found but tv_see_progress is not, id is
    // R.id.tv_see_progress and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
