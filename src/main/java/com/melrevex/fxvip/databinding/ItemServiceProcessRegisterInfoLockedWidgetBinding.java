/*
 * Binds the four child views of item_service_process_register_info_locked_widget under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, which finds each
 * child by ID in order. A missing child ends the lookups with a NullPointerException naming its
 * ID, so a returned binding always has all four references.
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

public final class ItemServiceProcessRegisterInfoLockedWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView here, whereas the field of the same name in the normal-unlock binding is an
   * IconFontTextView; each layout must supply the class its own binding declares.
   */
  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private ItemServiceProcessRegisterInfoLockedWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSign, @NonNull Space spaceBottom, @NonNull TextView tvContent,
      @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoLockedWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoLockedWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but does not attach; attaching happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.item_service_process_register_info_locked_widget, parent,
        false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessRegisterInfoLockedWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      return new ItemServiceProcessRegisterInfoLockedWidgetBinding((ConstraintLayout) rootView,
          ivSign, spaceBottom, tvContent, tvMoreInfo);
    }
    // For example, if tv_content is absent, iv_sign and space_bottom are found first, the lookup
    // for tv_more_info never runs, and the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
