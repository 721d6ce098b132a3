/*
 * Binds the item_teacher_live_large_prepare layout to its ConstraintLayout root and four text
 * views. Either inflate method inflates that layout and hands the root to bind. bind fetches each
 * text view by id, in the order their fields are declared, and throws a NullPointerException with
 * the resource name of the first one it does not find, so a binding is only ever built with all
 * four views present.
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

public final class ItemTeacherLiveLargePrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActionPrepare;

  @NonNull
  public final TextView tvActionPrepareCancel;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvSubTitle;

  private ItemTeacherLiveLargePrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActionPrepare, @NonNull TextView tvActionPrepareCancel,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvActionPrepare = tvActionPrepare;
    this.tvActionPrepareCancel = tvActionPrepareCancel;
    this.tvBottomTitle = tvBottomTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the root stored by the constructor, which is the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller adds the returned root wherever
   * it belongs.
   */
  @NonNull
  public static ItemTeacherLiveLargePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so attaching stays under attachToParent; when that is true,
   * parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemTeacherLiveLargePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_live_large_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveLargePrepareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks to the code after this block with id naming that view;
    // only a full pass reaches the constructor.
    missingId: {
      id = R.id.tv_action_prepare;
      TextView tvActionPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPrepare == null) {
        break missingId;
      }

      id = R.id.tv_action_prepare_cancel;
      TextView tvActionPrepareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPrepareCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast needs the top view of the layout to be a ConstraintLayout, otherwise
      // ClassCastException follows a fully successful lookup pass.
      return new ItemTeacherLiveLargePrepareBinding((ConstraintLayout) rootView, tvActionPrepare,
          tvActionPrepareCancel, tvBottomTitle, tvSubTitle);
    }
    // With tv_action_prepare_cancel as the only absent view, the first lookup passes, id stops at
    // that view, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
