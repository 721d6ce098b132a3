/*
 * Holds the root and four text views of the item_teacher_live_large_end layout. Inflation through
 * either inflate method ends in bind, which finds each text view by id in the order action, bottom
 * title, duration, subtitle. A missing child stops bind with a NullPointerException naming that
 * id, so a returned binding never has a null field.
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

public final class ItemTeacherLiveLargeEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActionEnd;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvDurationEnd;

  @NonNull
  public final TextView tvSubTitle;

  private ItemTeacherLiveLargeEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActionEnd, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvDurationEnd, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvActionEnd = tvActionEnd;
    this.tvBottomTitle = tvBottomTitle;
    this.tvDurationEnd = tvDurationEnd;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Gives back the ConstraintLayout root that bind stored, typed narrower than the interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ItemTeacherLiveLargeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attachment happens only through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemTeacherLiveLargeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_large_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveLargeEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and leaves id on the lookup
    // that returned null.
    missingId: {
      id = R.id.tv_action_end;
      TextView tvActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEnd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though all
      // four children were found.
      return new ItemTeacherLiveLargeEndBinding((ConstraintLayout) rootView, tvActionEnd,
          tvBottomTitle, tvDurationEnd, tvSubTitle);
    }
    // If tv_duration_end is the only absent view, the first two lookups pass, and the exception
    // message carries the resource name for tv_duration_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
