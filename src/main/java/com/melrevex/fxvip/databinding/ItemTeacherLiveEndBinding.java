/*
 * Binds the item_teacher_live_end layout to a poster image, five text views and a line view, each
 * held in a public final field. The inflate overloads inflate that layout and pass its root to
 * bind. bind checks the seven required children in a fixed order (poster, action, duration,
 * subtitle, title, user count, line) and stops at the first one missing with a
 * NullPointerException naming it. The constructor is private and is called only from bind, so a
 * binding exists only once every field has been filled with a non-null view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTeacherLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final TextView tvActionEnd;

  @NonNull
  public final TextView tvDurationEnd;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final View viewLine;

  private ItemTeacherLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull TextView tvActionEnd,
      @NonNull TextView tvDurationEnd, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUserCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvActionEnd = tvActionEnd;
    this.tvDurationEnd = tvDurationEnd;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ConstraintLayout that bind was given, so callers can add it to a container or use
   * it as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until some code adds
   * it to one.
   */
  @NonNull
  public static ItemTeacherLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView separately keeps the parent's layout params
   * while letting the caller decide whether to attach; a null parent with attachToParent true
   * makes addView throw.
   */
  @NonNull
  public static ItemTeacherLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.iv_poster;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under iv_poster throws ClassCastException rather than reaching the missing-id path.
      ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_action_end;
      TextView tvActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEnd == null) {
        break missingId;
      }

      id = R.id.tv_duration_end;
      TextView tvDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEnd == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still requires the layout's top
      // view to be a ConstraintLayout.
      return new ItemTeacherLiveEndBinding((ConstraintLayout) rootView, ivPoster, tvActionEnd,
          tvDurationEnd, tvSubTitle, tvTitle, tvUserCount, viewLine);
    }
    // When only view_line is absent, six lookups pass, id holds R.id.view_line, and
    // getResourceName puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
