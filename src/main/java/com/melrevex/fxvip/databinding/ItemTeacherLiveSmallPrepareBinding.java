/*
 * Binds the item_teacher_live_small_prepare layout and gives typed access to four text views under
 * a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind looks up
 * tv_action_prepare, tv_action_prepare_cancel, tv_sub_title and tv_title in that order and throws
 * on the first one that is absent, naming it.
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

public final class ItemTeacherLiveSmallPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActionPrepare;

  @NonNull
  public final TextView tvActionPrepareCancel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it calls this only after all four lookups have returned
   * non-null views.
   */
  private ItemTeacherLiveSmallPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActionPrepare, @NonNull TextView tvActionPrepareCancel,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvActionPrepare = tvActionPrepare;
    this.tvActionPrepareCancel = tvActionPrepareCancel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherLiveSmallPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment: the root is returned detached,
    // and the root's own layout parameters from the XML are not applied because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherLiveSmallPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself; attaching here with true
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.item_teacher_live_small_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherLiveSmallPrepareBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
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

      return new ItemTeacherLiveSmallPrepareBinding((ConstraintLayout) rootView, tvActionPrepare,
          tvActionPrepareCancel, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
