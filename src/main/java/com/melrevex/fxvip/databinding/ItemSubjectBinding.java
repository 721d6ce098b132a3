/*
 * Binds the item_subject layout: a ConstraintLayout root with a check icon found by iv_check and a
 * subject label found by tv_subject. Both inflate overloads route to bind. bind resolves the two
 * children and returns them, together with the root, in a holder of final fields.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Same object as rootView, exposed publicly because rootView is only reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView subjectText;

  private ItemSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.containerLayout = containerLayout;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching, when requested, is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view that was not found.
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root is cast only after iv_check is found. A missing iv_check is therefore reported as
      // a missing view even when the root has the wrong type; otherwise a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new ItemSubjectBinding((ConstraintLayout) rootView, checkIcon, containerLayout,
          subjectText);
    }
    // Reached only through a break. If the icon exists but the label does not, id is tv_subject
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
