/*
 * Wraps the item_service_process_agreement_sign_widget layout in five typed view fields. inflate
 * produces the root, and bind resolves the five children by id in a fixed order, two of them typed
 * as app view classes. bind throws with the first missing id's resource name, or else builds the
 * instance around the root cast to ConstraintLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.IconFontTextView;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemServiceProcessAgreementSignWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivSign;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final RoundCornerTextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  private ItemServiceProcessAgreementSignWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivSign, @NonNull Space spaceBottom,
      @NonNull RoundCornerTextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.spaceBottom = spaceBottom;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessAgreementSignWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; with no container, layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessAgreementSignWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root; adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.item_service_process_agreement_sign_widget, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessAgreementSignWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null result breaks out to the throw after the block, so the constructor only sees five
    // non-null views.
    missingId: {
      id = R.id.iv_sign;
      // The lookup casts to IconFontTextView; a view of another class with id iv_sign throws
      // ClassCastException instead of breaking out.
      IconFontTextView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_action;
      RoundCornerTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemServiceProcessAgreementSignWidgetBinding((ConstraintLayout) rootView, ivSign,
          spaceBottom, tvAction, tvContent, tvTip);
    }
    // Example: a root containing all but tv_action passes two lookups, and the message ends in
    // id/tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
