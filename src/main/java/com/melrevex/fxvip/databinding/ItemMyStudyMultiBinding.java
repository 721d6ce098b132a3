/*
 * Binds the item_my_study_multi layout: a top container, a type icon, a LinearLayout, two text
 * views and a line view, plus the root itself exposed as rootLayout. inflate creates the layout
 * and delegates to bind. bind looks up the six children in order beneath the root and returns a
 * new object only when every one is found, throwing with the first absent id otherwise.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMyStudyMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView ivType;

  /**
   * Looked up by id beneath the root, so it is a child view and not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Filled by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final View viewLine;

  private ItemMyStudyMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView ivType, @NonNull LinearLayout llRoot,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCourseName,
      @NonNull TextView tvLeftTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.ivType = ivType;
    this.llRoot = llRoot;
    this.rootLayout = rootLayout;
    this.tvCourseName = tvCourseName;
    this.tvLeftTime = tvLeftTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStudyMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call and done afterwards by addView, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMyStudyMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_study_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStudyMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with a ClassCastException
      // before any child is searched for.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; rootView and rootLayout refer
      // to the same object here.
      return new ItemMyStudyMultiBinding((ConstraintLayout) rootView, conTop, ivType, llRoot,
          rootLayout, tvCourseName, tvLeftTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With ll_root and view_line both absent, the break happens at ll_root, so that is the name
    // put into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
