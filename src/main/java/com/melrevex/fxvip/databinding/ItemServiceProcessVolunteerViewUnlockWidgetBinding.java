/*
 * Holds typed references for the volunteer-unlock widget layout: a sign image, a bottom Space, and
 * action and content text views under a ConstraintLayout root. Inflation and binding follow one
 * path: inflate builds the tree and bind resolves the four children by id in order before
 * constructing the binding. Any missing child ends bind with a NullPointerException that names its
 * id, so a partially filled binding is never returned.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServiceProcessVolunteerViewUnlockWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSign;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private ItemServiceProcessVolunteerViewUnlockWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSign, @NonNull Space spaceBottom, @NonNull TextView tvAction,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.spaceBottom = spaceBottom;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessVolunteerViewUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessVolunteerViewUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added with
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.item_service_process_volunteer_view_unlock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessVolunteerViewUnlockWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // The space_bottom id is looked up under this root only, so the same id used in other
      // layouts does not clash.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemServiceProcessVolunteerViewUnlockWidgetBinding((ConstraintLayout) rootView,
          ivSign, spaceBottom, tvAction, tvContent);
    }
    // The failing id is turned into its resource name for the message; for example, a layout with
    // iv_sign and space_bottom but without tv_action reports tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
