/*
 * Binds the act_my_major layout to typed fields: a NormalTitleBar and two TextViews under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and creates the object only when all of them are present, so the public fields are
 * never null.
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
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActMyMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvMajorContent1;

  @NonNull
  public final TextView tvMajorContent2;

  private ActMyMajorBinding(@NonNull ConstraintLayout rootView, @NonNull NormalTitleBar titleBar,
      @NonNull TextView tvMajorContent1, @NonNull TextView tvMajorContent2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvMajorContent1 = tvMajorContent1;
    this.tvMajorContent2 = tvMajorContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view lets parent supply layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_my_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMajorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_major_content_1;
      TextView tvMajorContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorContent1 == null) {
        break missingId;
      }

      id = R.id.tv_major_content_2;
      TextView tvMajorContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorContent2 == null) {
        break missingId;
      }

      return new ActMyMajorBinding((ConstraintLayout) rootView, titleBar, tvMajorContent1,
          tvMajorContent2);
    }
    // id holds the last id tried. If title_bar is found but tv_major_content_1 is not, the
    // exception names tv_major_content_1, and tv_major_content_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
