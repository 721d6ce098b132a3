/*
 * Binds the major-name input layout. inflate builds the tree, and bind resolves five children
 * beneath the root before wrapping them with the root: the button, the name input, an inner
 * layout, the title bar and the name label. Fields do not always share their id's name:
 * majorNameInput comes from et_major_name and titleBar from toolbar. A missing child makes bind
 * throw, reporting the first absent id in lookup order.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityInputMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EditText majorNameInput;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvMajorNameTitle;

  private ActivityInputMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull EditText majorNameInput,
      @NonNull ConstraintLayout llRoot, @NonNull NormalTitleBar titleBar,
      @NonNull TextView tvMajorNameTitle) {
    this.rootView = rootView;
    this.button = button;
    this.majorNameInput = majorNameInput;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.tvMajorNameTitle = tvMajorNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. Attaching is then done by hand, only when asked, and requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_input_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputMajorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_major_name;
      EditText majorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (majorNameInput == null) {
        break missingId;
      }

      // llRoot is a nested ConstraintLayout found by id beneath the root, so it is a separate
      // object from rootView.
      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The title bar is found by the toolbar id, not a title_bar id. Renaming that id in the
      // layout must be matched here.
      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_major_name_title;
      TextView tvMajorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorNameTitle == null) {
        break missingId;
      }

      return new ActivityInputMajorBinding((ConstraintLayout) rootView, button, majorNameInput, llRoot,
          titleBar, tvMajorNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
